package io.rong.imkit;

/**
 * Stand-in for RongCloud IMKit 2.x IExtensionModule: a module of the conversation screen's input
 * area. The stand-in's conversation screen has only a text box, so modules add nothing to it.
 */
public interface IExtensionModule {
}
