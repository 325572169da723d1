package io.rong.push.notification;

/**
 * Stand-in for RongCloud push 2.x PushNotificationMessage: the notice handed to a
 * PushMessageReceiver. The stand-in has no push server, so it carries nothing.
 */
public class PushNotificationMessage {
}
