package com.welrozo.mokehome;

import com.facebook.soloader.SoLoader;
import com.welrozo.Utils.MainUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric instantiates Test&lt;AppName&gt; in place of the manifest's MyApp, once a test: Fresco's
 * SoLoader needs its test mode on the JVM (no native library dir; ShadowFresco gives its pipeline Java
 * memory), and the click guards that are
 * static (ButterKnife's debouncer, MainUtil's last click) start each test open, as on a fresh start.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = MainUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
