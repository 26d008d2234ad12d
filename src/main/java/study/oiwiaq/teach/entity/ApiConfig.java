/*
 * Holds the server base address and the endpoint paths; baseUrl is read from the api.baseUrl
 * system property when the class loads, falling back to a default that ends in a slash, and each
 * path starts without one so it can be appended directly.
 */
package study.oiwiaq.teach.entity;

/**
 * 接口以及服务器环境地址进行配置
 */
public class ApiConfig {
    //TODO:配置服务器环境
    public static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public static final String login = "api/dologin" ;//登录获取账号数据
    public static final String modifyPw = "api/updatePsw" ;//修改密码接口
    public static final String register = "api/doRegister" ;//注册账号
    public static final String delAccount = "api/delAccount" ;//删除账号
    public static final String modifyVip = "api/updateVip" ;//修改VIP接口
    public static final String queryConfigByKey = "api/queryConfigByKey" ;//按key查询配置接口
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey" ;//按key查询VIP价格接口

}
