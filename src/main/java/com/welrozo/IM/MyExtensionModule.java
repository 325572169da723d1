package com.welrozo.IM;

import io.rong.imkit.DefaultExtensionModule;

/**
 * The app's IM extension module; MyApp registers it in place of the default one.
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
