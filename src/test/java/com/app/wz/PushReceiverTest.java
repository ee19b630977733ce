/*
 * Sends the JPush message-received broadcast to the app and checks the receiver's response. With a
 * message extra, it shows the text as a toast and logs it under tag "1000". Without extras, it
 * logs "MyReceiver error" and shows no toast.
 */
package com.app.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static final String MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /**
     * Takes the newest entry for tag "1000"; throws IndexOutOfBoundsException if nothing was
     * logged under it.
     */
    private static String lastLog() {
        return ShadowLog.getLogsForTag("1000").get(ShadowLog.getLogsForTag("1000").size() - 1).msg;
    }

    @Test
    public void customMessageIsLoggedAndShownAndOneWithoutExtrasOnlyLogged() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(MESSAGE_RECEIVED).putExtra("cn.jpush.android.MESSAGE", "你好"));
        // Robolectric delivers the broadcast on the main looper, so idling it runs the receiver
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertTrue(lastLog().endsWith("你好"));

        // Clearing the toast record makes the null check below concern only the second broadcast.
        ShadowToast.reset();
        context.sendBroadcast(new Intent(MESSAGE_RECEIVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("MyReceiver error", lastLog());
    }
}
