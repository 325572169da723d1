/*
 * Resolves both IM push actions against the app's manifest and expects exactly one receiver for
 * each, IMNotificationReceiver, so a duplicate or missing registration fails.
 */
package com.welrozo.messageReceiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMNotificationReceiverTest {

    @Test
    public void manifestRegistersItForTheImPushBroadcasts() {
        for (String action : new String[]{"io.rong.push.intent.MESSAGE_ARRIVED", "io.rong.push.intent.MESSAGE_CLICKED"}) {
            // setPackage limits the lookup to this app, so receivers from other packages never
            // count.
            Intent push = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(push, 0);
            assertEquals(1, receivers.size());
            assertEquals(IMNotificationReceiver.class.getName(), receivers.get(0).activityInfo.name);
        }
    }
}
