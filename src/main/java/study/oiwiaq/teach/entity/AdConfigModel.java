/*
 * Carries an ad-settings response: an int status code with constants for three known values, a
 * message, a string map and two int flags, closeAd and vacation, each with a plain getter and
 * setter.
 */
package study.oiwiaq.teach.entity;

import java.util.Map;

//广告配置
public class AdConfigModel {

    private int code;

    /**
     * getObj hands back this same map instance rather than a copy, and it is null until setObj is
     * called.
     */
    private Map<String,String> obj;

    private String msg;

    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    public static final int USEREXISTCODE = 1;
    private int closeAd;//是否关闭广告
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
