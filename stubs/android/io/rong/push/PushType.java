package io.rong.push;

/**
 * Stand-in for RongCloud push 2.x PushType: the channel a push came through. The in-process
 * stand-in has only its own channel.
 */
public enum PushType {
    RONG
}
