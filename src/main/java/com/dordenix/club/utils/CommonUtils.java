/*
 * Lazily created shared helper that reports whether the system allows this app's notifications.
 */
package com.dordenix.club.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class CommonUtils {

    private static volatile CommonUtils instance;

    public static CommonUtils getInstance() {
        if (instance == null)
            synchronized (CommonUtils.class) {
                instance = new CommonUtils();
            }
        return instance;
    }

    // 시스템 설정에서 앱 알림이 켜져 있는지
    public boolean isNotificationSystemEnabled(Context context) {
        // NativeBridgeTest's systemNotificationStatus checks this answer with the setting both on
        // and off.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
