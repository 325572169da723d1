/*
 * Converts dp to pixels through the display density, so 10dp at density 2.0 gives 20.0, unrounded.
 */
package com.welrozo.Utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixels, as a float.
 */
public class DpDxUtil {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
