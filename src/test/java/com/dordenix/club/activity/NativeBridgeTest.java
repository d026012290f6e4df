package com.dordenix.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordenix.club.R;
import com.onesignal.OneSignal;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

// The page's native:// links, as they reach MainActivity through its ClubPassWebViewClient.
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    private void open(String query) {
        // The app scheme is neither http nor https, so the client must hand the link on and return
        // true. Its host, native, reaches MainActivity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "app://native?" + query));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject tags() {
        // A one-slot array lets the anonymous handler pass the tags out. The read after the call
        // relies on getTags calling back before it returns.
        final JSONObject[] tags = new JSONObject[1];
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject available) {
                tags[0] = available;
            }
        });
        return tags[0];
    }

    @Test
    public void pageLinksLoadInViewAndOtherLinksAreNotLoaded() {
        assertEquals(false, shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/a"));
        // The tel link is not loaded by the view but handed to the activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:0212345678"));
    }

    @Test
    public void setConsentStoresTagsShowsAdDialogAndAnswersTrue() throws Exception {
        // flag=true stores tag ad as the string true. The reply's true reports the call's success,
        // not the flag, since flag=no below also answers true.
        open("action=setAdNotificationStatus&flag=true&callback=onAd");
        assertEquals("true", tags().getString("ad"));
        assertEquals("s3app.handleCallback(\"onAd\", true);", shadowOf(webView).getLastEvaluatedJavascript());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog text holds a date and time and the consent result. The regex accepts any
        // date, so the check does not depend on the clock.
        String content = ((MaterialDialog) dialog).getContentView().getText().toString();
        assertTrue(content, content.matches("(?s).*일시: \\d{4}년 \\d{2}월 \\d{2}일 .*처리결과: 광고성 푸시알림 수신 동의\\(동의\\)"));

        // The callback's name reaches the page as one string, quotes and all.
        open("action=setGeneralNotificationStatus&flag=no&callback=on'General");
        // flag=no stores general as false.
        assertEquals("false", tags().getString("general"));
        assertEquals("s3app.handleCallback(\"on'General\", true);", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void readConsentAnswersStoredValueOrFalse() {
        // A read before anything is set answers false. Read replies call window.s3app, while set
        // replies call s3app directly.
        open("action=generalNotificationStatus&callback=cb");
        assertEquals("window.s3app.handleCallback(\"cb\", false);", shadowOf(webView).getLastEvaluatedJavascript());
        open("action=setGeneralNotificationStatus&flag=true&callback=set");
        open("action=generalNotificationStatus&callback=cb");
        assertEquals("window.s3app.handleCallback(\"cb\", true);", shadowOf(webView).getLastEvaluatedJavascript());
        // Setting general leaves ad unset, so reading ad still answers false.
        open("action=adNotificationStatus&callback=ad");
        assertEquals("window.s3app.handleCallback(\"ad\", false);", shadowOf(webView).getLastEvaluatedJavascript());

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // systemNotificationStatus follows the system setting, not the stored tags, and answers
        // each way.
        shadowOf(manager).setNotificationsEnabled(false);
        open("action=systemNotificationStatus&callback=sys");
        assertEquals("window.s3app.handleCallback(\"sys\", false);", shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(manager).setNotificationsEnabled(true);
        open("action=systemNotificationStatus&callback=sys");
        assertEquals("window.s3app.handleCallback(\"sys\", true);", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void openLinksInBrowserOrTabAndOpenNotificationSettings() {
        // The url parameter arrives percent-encoded and is decoded before use. openBrowser starts
        // a view intent bound to one browser package.
        open("action=openBrowser&url=https%3A%2F%2Fshop.example%2F1");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("com.android.chrome", browser.getPackage());
        assertEquals("https://shop.example/1", browser.getDataString());

        // openInAppBrowser opens a custom tab, recognised by the session extra.
        open("action=openInAppBrowser&url=https%3A%2F%2Fshop.example%2F2");
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.example/2", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // The notification settings screen opens for result, with request code 3000 and this app's
        // package.
        open("action=openNotificationPreference");
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3000, settings.requestCode);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.getAction());
        assertEquals("com.dordenix.club", settings.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void setClipboardCopiesText() {
        // The text parameter is copied as the first item of the primary clip.
        open("action=setClipboard&text=COUPON-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("COUPON-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushUserIsSetOrClearedForEmptyAndNull() {
        // Each set is logged under the OneSignal tag. An empty userId, or the text null, removes
        // the user instead of setting it.
        open("action=setPushNotificationUser&userId=member7");
        assertEquals("setExternalUserId: member7", lastPushLog());
        // member8 is set first, so the following empty value has a user to remove.
        open("action=setPushNotificationUser&userId=member8");
        open("action=setPushNotificationUser&userId=");
        assertEquals("removeExternalUserId", lastPushLog());
        open("action=setPushNotificationUser&userId=member9");
        open("action=setPushNotificationUser&userId=null");
        assertEquals("removeExternalUserId", lastPushLog());
    }

    /**
     * Returns the newest OneSignal log message; an empty log list throws
     * IndexOutOfBoundsException.
     */
    private static String lastPushLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignal");
        return logs.get(logs.size() - 1).msg;
    }
}
