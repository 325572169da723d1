package com.welrozo.mokehome;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric instantiates Test&lt;AppName&gt; in place of the manifest's MyApp: Fresco's SoLoader needs
 * its test mode on the JVM (no native library dir).
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
