/*
 * Broadcast receiver for a push library's intents that branches on the intent action. It logs
 * registration IDs, notifications, opens, rich-push extras and connection changes under tag
 * "1000", and also shows custom messages as a toast. Unmatched actions are logged as unhandled.
 */
package com.app.wz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peltetor.collectionlibrary.utils.LogUtils;
import com.peltetor.collectionlibrary.utils.ToastUtils;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception during handling is caught and logged with a generic message. This includes
        // the NullPointerException raised when getExtras returns null because the intent carried
        // no extras.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.info("1000", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

                LogUtils.info("1000", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The message text is read again from the bundle for the toast, and only this
                // branch produces output the user can see.
                ToastUtils.showToast(context, bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                LogUtils.info("1000", "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.info("1000", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.info("1000", "[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

                LogUtils.info("1000", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

                // The connection state comes from the intent extra directly and defaults to false
                // if it is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.info("1000",
                        "[MyReceiver]" + intent.getAction() + " connected state change to "
                                + connected);
            } else {
                LogUtils.info("1000", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.info("1000", "MyReceiver error");
        }
    }
}
