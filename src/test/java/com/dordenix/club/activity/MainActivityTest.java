/*
 * Drives MainActivity under Robolectric through start-up, deep links, notification intents, popup
 * windows, the file chooser and the back button. Each test checks the web view through its shadow.
 * Every test builds its own activity. Main-looper idling runs posted or delayed work, such as
 * script evaluation after a page load or a 300 ms slide, before the assertions read the result.
 */
package com.dordenix.club.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.widget.RelativeLayout;

import com.dordenix.club.R;
import com.dordenix.club.databinding.ActivityMainBinding;
import com.dordenix.club.webview.ClubPassChromeClient;
import com.dordenix.club.webview.ClubPassWebView;
import com.dordenix.club.webview.ClubPassWebViewClient;
import com.dordenix.club.webview.ClubPassWindowChromeClient;
import com.onesignal.OneSignal;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The address that MainActivity is expected to load when nothing else asks for a page.
     */
    private static final String PORTAL = "https://portal.example";

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    /**
     * Runs every task queued on the main looper, for example the work posted when a page finishes
     * loading.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenIsBoundAndLoadsPortalWithAppUserAgent() {
        // Starts with a 1.5 font scale and cookies turned off, so the test can see MainActivity
        // reset the scale to 1.0 and turn cookies on.
        RuntimeEnvironment.setFontScale(1.5f);
        CookieManager.getInstance().setAcceptCookie(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webView(activity);

        // The binding is found from the root view, so MainActivity must have bound activity_main
        // and run its pending bindings by the end of setup.
        ActivityMainBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.rootLayout));
        assertSame(webView, binding.webview);
        assertFalse(binding.hasPendingBindings());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof ClubPassWebViewClient);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof ClubPassChromeClient);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.supportMultipleWindows());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, settings.getMixedContentMode());
        // Text zoom stays at 100 even though the test set a 1.5 font scale before start.
        assertEquals(100, settings.getTextZoom());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(1.0f, activity.getResources().getConfiguration().fontScale, 0f);
        assertEquals(PORTAL, shadowOf(webView).getLastLoadedUrl());
        // The user agent keeps the platform's own string and appends the app's suffix after a
        // semicolon.
        assertTrue(settings.getUserAgentString().endsWith("; Brightway/3.0.56"));
    }

    @Test
    public void deepLinkLoadsItsUrlOrRunsItsTarget() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("iamporttest://https://portal.example/pay/done"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        WebView webView = webView(controller.get());
        assertEquals("https://portal.example/pay/done", shadowOf(webView).getLastLoadedUrl());

        // An activity that is already running takes the next link through onNewIntent and loads it
        // in the same web view.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("iamporttest://https://portal.example/pay/fail")));
        assertEquals("https://portal.example/pay/fail", shadowOf(webView).getLastLoadedUrl());

        Intent withTarget = MainActivity.buildIntent(RuntimeEnvironment.getApplication(), "openPay()")
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("iamporttest://x"));
        MainActivity targeted = Robolectric.buildActivity(MainActivity.class, withTarget).setup().get();
        assertEquals("javascript:openPay()", shadowOf(webView(targeted)).getLastLoadedUrl());

        // A target that another app puts on the link is not run; the link loads as any other.
        Intent outside = new Intent(Intent.ACTION_VIEW, Uri.parse("iamporttest://https://portal.example/pay/done"))
                .putExtra("target", "openPay()");
        WebView outsideView = webView(Robolectric.buildActivity(MainActivity.class, outside).setup().get());
        assertEquals("https://portal.example/pay/done", shadowOf(outsideView).getLastLoadedUrl());
        // An intent that holds only a target extra and no link changes nothing; the last loaded
        // page stays pay/fail.
        controller.newIntent(new Intent().putExtra("target", "openPay()"));
        assertEquals("https://portal.example/pay/fail", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void openedNotificationOpensBrowserTabOrRunsTargetOnPortal() throws Exception {
        // A notification with a url starts MainActivity. MainActivity opens that address in a
        // custom tab and still loads the portal in its own view.
        OneSignal.tapNotification(new JSONObject().put("url", "https://event.example/1"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, opened).setup();
        WebView webView = webView(controller.get());
        // The next started activity is the tab. The support library's session extra marks it as a
        // custom tab intent rather than a plain browser view.
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://event.example/1", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(PORTAL, shadowOf(webView).getLastLoadedUrl());

        OneSignal.tapNotification(new JSONObject().put("target", "openNotice(7)"));
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // On a fresh start with a target, the portal loads first, and no script runs until the
        // page finishes.
        WebView pushed = webView(Robolectric.buildActivity(MainActivity.class, opened).setup().get());
        assertEquals(PORTAL, shadowOf(pushed).getLastLoadedUrl());
        assertNull(shadowOf(pushed).getLastEvaluatedJavascript());
        // Finishing the page posts the script. After idling, the target has been evaluated as
        // openNotice(7).
        shadowOf(pushed).getWebViewClient().onPageFinished(pushed, PORTAL);
        idle();
        assertEquals("openNotice(7)", shadowOf(pushed).getLastEvaluatedJavascript());
        // Only the app's own notification handler hands a target: another app's is not run.
        WebView launched = webView(Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("target", "openNotice(7)")).setup().get());
        // A target set by a plain intent, not one made through the notification handler, is
        // ignored even after the page finishes.
        shadowOf(launched).getWebViewClient().onPageFinished(launched, PORTAL);
        idle();
        assertNull(shadowOf(launched).getLastEvaluatedJavascript());

        // An open MainActivity gets the notification through onNewIntent.
        controller.newIntent(MainActivity.buildIntent(controller.get()).putExtra("url", "https://event.example/2"));
        // For a url intent on a running activity, the tab opens right away, read from the
        // application's started activities.
        assertEquals("https://event.example/2",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // On a running activity, the target is loaded directly as a javascript: URL, unlike a
        // fresh start, which waits for the page to finish.
        controller.newIntent(MainActivity.buildIntent(controller.get(), "openNotice(8)"));
        assertEquals("javascript:openNotice(8)", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void popupWindowOpensAboveAndClosesAfterSlide() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webView(activity);
        RelativeLayout windowParent = activity.findViewById(R.id.windowParent);
        // The popup container stays hidden until a page opens a window.
        assertEquals(View.GONE, windowParent.getVisibility());

        // MainActivity puts the popup view into the transport inside the message, and the test
        // reads it back from there.
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = transport;
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));

        assertEquals(View.VISIBLE, windowParent.getVisibility());
        // Each popup is added as the container's only child.
        assertEquals(1, windowParent.getChildCount());
        WebView popup = (WebView) windowParent.getChildAt(0);
        assertTrue(popup instanceof ClubPassWebView);
        assertSame(popup, transport.getWebView());
        // The popup gets the same web view client, so its non-http links also reach MainActivity.
        assertTrue(shadowOf(popup).getWebViewClient() instanceof ClubPassWebViewClient);

        WebChromeClient popupChrome = shadowOf(popup).getWebChromeClient();
        assertTrue(popupChrome instanceof ClubPassWindowChromeClient);
        // Closing hides the container at once but keeps the popup as a child until the 300 ms
        // slide has run.
        popupChrome.onCloseWindow(popup);
        assertEquals(View.GONE, windowParent.getVisibility());
        assertEquals(1, windowParent.getChildCount());
        // After 300 ms of looper time, the popup is removed from the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, windowParent.getChildCount());
    }

    @Test
    public void fileChooserHandsPickedFilesOrNoneBackToThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebChromeClient chrome = shadowOf(webView(activity)).getWebChromeClient();
        final List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received.add(value);
            }
        };

        // The params argument is null here, so building the picker intent must not read it.
        assertTrue(chrome.onShowFileChooser(webView(activity), callback, null));
        // peek reads the intent without taking it. The following get consumes that same entry to
        // read its request code.
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(2000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri first = Uri.parse("content://media/1");
        Uri second = Uri.parse("content://media/2");
        // Two URIs in the ClipData make a multiple pick. MainActivity hands both to the page, in
        // order, as one array.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[] {first, second}, received.get(0));

        // A chooser left open gets null when the next one opens; a cancelled pick hands back none.
        chrome.onShowFileChooser(webView(activity), callback, null);
        // The second open sends null to the callback still waiting from the first open, which
        // makes the second entry in received.
        chrome.onShowFileChooser(webView(activity), callback, null);
        assertNull(received.get(1));
        // Robolectric has no WebView provider: a blank one parses the cancelled result, as Android does, to null.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance",
                ReflectionHelpers.createDeepProxy(WebViewFactoryProvider.class));
        // The cancelled result goes to the callback from the latest open, which adds a third
        // entry, null.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // Clearing the provider field again keeps the blank provider from reaching other tests.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", null);
        assertEquals(3, received.size());
        assertNull(received.get(2));
    }

    @Test
    public void backClosesPopupThenGoesBackThenExitsOnSecondPress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webView(activity);
        RelativeLayout windowParent = activity.findViewById(R.id.windowParent);

        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = webView.new WebViewTransport();
        shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message);
        WebView popup = (WebView) windowParent.getChildAt(0);
        // Two history entries let the popup go back once.
        shadowOf(popup).pushEntryToHistory("https://popup.example/1");
        shadowOf(popup).pushEntryToHistory("https://popup.example/2");
        // A back press goes back inside the popup while it has history. The next press closes the
        // popup, which is removed after the 300 ms slide.
        activity.onBackPressed();
        assertEquals(1, shadowOf(popup).getGoBackInvocations());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, windowParent.getChildCount());

        // With the popup gone, back presses act on the main web view.
        shadowOf(webView).pushEntryToHistory("https://portal.example/a");
        shadowOf(webView).pushEntryToHistory("https://portal.example/b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        // When the previous entry is about:blank, back loads the portal instead of going back, so
        // the goBack count stays at 1.
        shadowOf(webView).pushEntryToHistory("about:blank");
        shadowOf(webView).pushEntryToHistory("https://portal.example/c");
        activity.onBackPressed();
        assertEquals(PORTAL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        // With no history, the first press shows a toast and keeps the activity open; a second
        // press, even 2000 ms later, finishes it.
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        // The toast asks the user to press back once more to exit.
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
