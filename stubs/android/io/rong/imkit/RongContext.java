package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for RongCloud IMKit 2.x RongContext: the kit's context, wrapping the application
 * context given to RongIM.init.
 */
public class RongContext extends ContextWrapper {
    private static RongContext sContext;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sContext = new RongContext(context);
    }

    public static RongContext getInstance() {
        return sContext;
    }
}
