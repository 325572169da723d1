/*
 * Subclasses the push library's message receiver to hook notification arrival and clicks; both
 * callbacks ignore their arguments and return false.
 */
package com.welrozo.messageReceiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class IMNotificationReceiver extends PushMessageReceiver {
  /**
   * Arrival hook: nothing is read from the message, so the false return is its only effect.
   */
  @Override
  public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
//    通知到达
    return false;
  }

  /**
   * Click hook, handled the same way as arrival.
   */
  @Override
  public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
//    通知点击
    return false;
  }
}
