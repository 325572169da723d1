/*
 * Converts dp to whole pixels using screen density, rounding up: 10.1 dp at density 1.5 gives 16.
 */
package com.elrara.library.utils;

import android.content.Context;

public class Dev {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(density * dp);
    }
}
