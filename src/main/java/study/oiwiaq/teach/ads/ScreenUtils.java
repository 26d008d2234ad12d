/*
 * Reads the screen size from the display metrics, in pixels or in dp, and turns pixels into dp by
 * dividing by the density.
 */
package study.oiwiaq.teach.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers for sizing the splash ad.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080 px wide at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
