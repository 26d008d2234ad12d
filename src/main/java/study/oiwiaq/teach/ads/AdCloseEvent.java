package study.oiwiaq.teach.ads;

/** 广告关闭事件 */
public class AdCloseEvent {}
