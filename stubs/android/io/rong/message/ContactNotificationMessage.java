package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib 2.x ContactNotificationMessage (a friend-request notice). The
 * in-process stand-in never receives one; the app only tests a latest message against this type.
 */
public class ContactNotificationMessage extends MessageContent {
}
