/*
 * Multiplies dp by the screen density and rounds half up: 3 dp at density 1.5 gives (int) 5.0 = 5.
 */
package com.welrozo.Utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class PixelUtils {

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
