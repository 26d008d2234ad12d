package study.oiwiaq.teach.ads;

/** 广告弹窗关闭事件 */
public class AdDialogCloseEvent {}
