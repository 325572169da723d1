// Stand-in for LitePal (org.litepal.guolindev:core): the Application base that keeps the context LitePal uses.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
