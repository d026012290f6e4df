/*
 * Stand-in for the OneSignal push SDK, whose servers and Google's push delivery can't run here.
 * It keeps the tags the app sends (values as strings) in memory for as long as the app that called init()
 * runs, logs what the app sends under the tag "OneSignal", and tapNotification plays a tap
 * on a notification by handing its additional data to the opened handler given to init().
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {
    private static final String TAG = "OneSignal";
    private static NotificationOpenedHandler openedHandler;
    private static JSONObject tags = new JSONObject();

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        // Starts the app's session with an empty store, as on a fresh install.
        public void init() {
            openedHandler = handler;
            tags = new JSONObject();
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void sendTags(JSONObject keyValues) {
        try {
            Iterator<String> keys = keyValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tags.put(key, String.valueOf(keyValues.get(key)));
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendTags", e);
        }
        Log.d(TAG, "sendTags: " + tags);
    }

    public static void getTags(GetTagsHandler getTagsHandler) {
        try {
            getTagsHandler.tagsAvailable(new JSONObject(tags.toString()));
        } catch (JSONException e) {
            Log.e(TAG, "getTags", e);
        }
    }

    public static void setExternalUserId(String externalId) {
        Log.d(TAG, "setExternalUserId: " + externalId);
    }

    public static void removeExternalUserId() {
        Log.d(TAG, "removeExternalUserId");
    }

    public static void tapNotification(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        openedHandler.notificationOpened(result);
    }
}
