package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit 2.x RongExtensionManager: the list of registered extension
 * modules; RongIM.init starts it with a DefaultExtensionModule.
 */
public class RongExtensionManager {
    private static RongExtensionManager sInstance;
    private final List<IExtensionModule> modules = new ArrayList<>();

    static void init() {
        sInstance = new RongExtensionManager();
        sInstance.modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return sInstance;
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
