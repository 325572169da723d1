package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib 2.x MessageContent: the base type of a message's content.
 */
public abstract class MessageContent {
}
