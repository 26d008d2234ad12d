package app.res.icons;

/**
 * Holds four icon resource ids as fixed integer constants.
 */
public final class IconIds {
    public static final int firstIconId = 2131231067;
    public static final int secondIconId = 2131231068;
    public static final int thirdIconId = 2131231157;
    public static final int fourthIconId = 2131231158;
}
