package app.res.ids;

/**
 * Holds three image resource ids as fixed integer constants.
 */
public final class ImageIds {
    public static final int firstResId = 2131230896;
    public static final int secondResId = 2131231103;
    public static final int thirdResId = 2131231206;
}
