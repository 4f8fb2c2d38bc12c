/*
 * Reads the current display metrics, so width and height follow the present orientation.
 */
package com.norvabex.sspsdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getShortSide(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Rounds to the nearest pixel. Example: 10 dp at density 2.75 is 27.5, which gives 28.
     */
    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension, and gives 0 when the id is not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
