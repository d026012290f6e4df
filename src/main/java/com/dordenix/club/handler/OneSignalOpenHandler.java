/*
 * Turns a tapped push notification into a start of MainActivity from the held context. It reads
 * url and target from the notification's extra data and picks the intent to build from them.
 */
package com.dordenix.club.handler;

import android.content.Context;
import android.content.Intent;

import com.dordenix.club.activity.MainActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneSignalOpenHandler implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    public OneSignalOpenHandler(Context context) {
        this.context = context;
    }

    // 푸시 알림을 눌렀을 때: url 은 인앱 브라우저로, target 은 포털에서 실행할 스크립트로 넘긴다
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        // optString with a null fallback keeps missing keys null. When both keys are present, url
        // wins and target is dropped.
        String url = data != null ? data.optString("url", null) : null;
        String target = data != null ? data.optString("target", null) : null;

        Intent intent;
        if (url != null) {
            intent = MainActivity.buildIntent(context);
            intent.putExtra("url", url);
        } else if (target != null) {
            intent = MainActivity.buildIntent(context, target);
        } else {
            intent = MainActivity.buildIntent(context);
        }
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, and BaseApplicationTest checks that this flag is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
