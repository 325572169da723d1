package io.rong.imkit;

/**
 * Stand-in for RongCloud IMKit 2.x DefaultExtensionModule: the module RongIM.init registers.
 */
public class DefaultExtensionModule implements IExtensionModule {
}
