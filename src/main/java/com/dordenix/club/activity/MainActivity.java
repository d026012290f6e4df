/*
 * Hosts the app's main WebView, which starts at the portal page, and routes launch and new intents
 * into it. Intents can carry a deep link under the app scheme, an external URL to open in a Custom
 * Tab, or a script to run. Pages call back through "native" URLs that onWebViewClient dispatches,
 * mainly to read or write OneSignal push tags and answer through s3app.handleCallback. A second
 * WebView is created on demand for pop-up windows, and back presses go to it first. The file
 * chooser result comes back through onActivityResult using the callback stored with
 * setFilePathCallbackLollipop.
 */
package com.dordenix.club.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dordenix.club.BR;
import com.dordenix.club.R;
import com.dordenix.club.databinding.ActivityMainBinding;
import com.dordenix.club.listener.OnPushStateListener;
import com.dordenix.club.listener.OnWebViewFinishedLoadListener;
import com.dordenix.club.utils.CommonUtils;
import com.dordenix.club.utils.ViewUtils;
import com.dordenix.club.vms.MainActivityVM;
import com.dordenix.club.webview.ClubPassChromeClient;
import com.dordenix.club.webview.ClubPassWebView;
import com.dordenix.club.webview.ClubPassWebViewClient;
import com.dordenix.club.webview.ClubPassWindowChromeClient;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
{
    // variables
    private MainActivityVM vm;
    private ActivityMainBinding binding;
    private RelativeLayout rootLayout;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long backPressedTime = 0;
    /**
     * Pending file-chooser callback; it is answered at most once in onActivityResult and then
     * cleared.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Set once an intent's "url" extra has been opened in a Custom Tab; onCreate checks it so the
     * same extra is not opened again.
     */
    private boolean isCalled = false;
    private ClubPassWebView webView;

    //앱 스킴 설정
    private final String APP_SCHEME =  "iamporttest://";
    // window 관련 멤버변수
    private RelativeLayout windowParent;
    /**
     * Pop-up WebView, non-null from openWindowWebView until the delayed removal in
     * hideWindowWebView; onBackPressed uses it to decide which view handles back.
     */
    private ClubPassWebView windowWebView;

    // deeplink 관련
    private boolean isPush = false;
    /**
     * Launch intent whose "target" script is waiting for the main page to finish loading; used
     * together with isPush.
     */
    private Intent pushIntent;
    // target 스크립트는 이 앱이 buildIntent 로 만든 intent 에서만 실행한다
    private static final String TARGET_KEY = UUID.randomUUID().toString();

    /**
     * Called by ClubPassWebViewClient when a page finishes loading, and runs a pending push
     * script. State is cleared only once the current URL contains the script text, so until then
     * every finished load runs the script again.
     */
    private OnWebViewFinishedLoadListener listener = new OnWebViewFinishedLoadListener() {
        @Override
        public void onFinished(boolean isFinished) {
            if (!isPush || !isFinished || pushIntent == null) return;
            final String targetScript = pushIntent.getStringExtra("target");
            // Compares the page URL with the raw script text; when the URL already contains it,
            // the pending push is dropped without running the script.
            if (binding.webview.getUrl().contains(targetScript)) {
                isPush = false;
                pushIntent = null;
                return;
            }

            // Posting queues evaluateJavascript on the WebView's UI thread after the current
            // callback returns.
            binding.webview.post(new Runnable() {
                @Override
                public void run() {
                    binding.webview.evaluateJavascript(targetScript, null);
                }
            });
        }
    };

    /**
     * Plain launch intent with no script; SplashActivity uses this form.
     */
    public static Intent buildIntent(Context context)
    {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Launch intent that carries a script together with this process's TARGET_KEY. The script
     * survives the checks in onCreate and onNewIntent only if the key matches, and a key from an
     * earlier process never matches.
     */
    public static Intent buildIntent(Context context, String targetScript)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("target", targetScript);
        intent.putExtra("targetKey", TARGET_KEY);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // view 설정
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model is built before binding so the layout expressions can read it before the
        // first executePendingBindings.
        vm = new MainActivityVM(this, savedInstanceState);

        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        rootLayout = binding.rootLayout;

        // Must run before any loadUrl below so the clients, cookies and zoom are in place for the
        // first page.
        setWebViewSetting();

        // deep link용 intent
        Intent intent = getIntent();
        // Strips "target" from any intent not built by buildIntent(context, script) in this
        // process, so the later branches see no script.
        if (!TARGET_KEY.equals(intent.getStringExtra("targetKey"))) intent.removeExtra("target");
        Uri data = intent.getData();
        String url;
        // With no data URI, the "url" extra takes priority over "target", and both still load the
        // portal in the main WebView.
        if(data == null)
        {
            if(intent.getStringExtra("url") != null && !intent.getStringExtra("url").equals("") && !isCalled)
            {
                url = intent.getStringExtra("url");

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(url));

                binding.webview.loadUrl("https://portal.example");
                isCalled = true;
            } else if(intent.getStringExtra("target") != null && !intent.getStringExtra("target").equals("")){
                // The script is not run yet; the listener runs it after the portal page finishes
                // loading.
                isPush = true;
                pushIntent = intent;
                binding.webview.loadUrl("https://portal.example");
            } else{
                binding.webview.loadUrl("https://portal.example");
            }
        } else
        {
            if(intent.getStringExtra("target") != null && !intent.getStringExtra("target").equals(""))
            {
                String targetScript = intent.getStringExtra("target");
                // With a data URI present, the script runs at once as a javascript: URL on
                // whatever page is loaded, instead of waiting for the load as the push path does.
                binding.webview.loadUrl("javascript:" + targetScript);
            } else
            {
                url = data.toString();
                if (url.startsWith(APP_SCHEME)) {
                    String redirectURL = url.substring(APP_SCHEME.length());

                    binding.webview.loadUrl(redirectURL);
                }
            }
        }

        // 유저정보를 세팅해준다
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // 버전값을 기존 user agent 뒤에 붙여 적용시켜준다.
            String userAgent = binding.webview.getSettings().getUserAgentString();
            // The app's version name is appended to the existing user agent after a fixed product
            // token, so pages can detect the app and its version.
            String appendAgent = "; Brightway/" + version;
            binding.webview.getSettings().setUserAgentString(userAgent + appendAgent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting()
    {
        webView = binding.webview;
        webView.setBackgroundColor(Color.parseColor("#000000"));
        windowParent = binding.windowParent;
        // The main view's client gets the finished-load listener; the pop-up view in
        // openWindowWebView is given a client without one.
        webView.setWebViewClient(new ClubPassWebViewClient(this, listener));
        webView.setWebChromeClient(new ClubPassChromeClient(this));
        webView.getSettings().setDatabaseEnabled(true);

        // Mixed content and third-party cookies are configured only from Lollipop up, because
        // these WebView APIs begin there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https 페이지에서 http 리소스 접근 허용
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // CookieManager 사용하여 cookie syncing
            CookieManager cookieMgnr = CookieManager.getInstance();
            cookieMgnr.setAcceptCookie(true);
            cookieMgnr.setAcceptThirdPartyCookies(webView, true);
        }

        // Fixes text zoom at 100%, which matches attachBaseContext ignoring the system font scale.
        webView.getSettings().setTextZoom(100);
        WebView.setWebContentsDebuggingEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        /* fontscale 변동 무시 */
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());

        // Forcing fontScale to 1.0 keeps layouts the same size whatever the user's system font
        // setting.
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed()
    {
        // When a pop-up is open, back first walks its history. If the previous entry is empty or
        // about:blank, the pop-up is closed instead.
        if(windowWebView != null)
        {
            WebBackForwardList bf = windowWebView.copyBackForwardList();
            String historyUrl = "";
            if (bf.getCurrentIndex() > 0) historyUrl = bf.getItemAtIndex(bf.getCurrentIndex() - 1).getUrl();
            if (historyUrl != null && !historyUrl.equals("") && !historyUrl.equals("about:blank")) {
                windowWebView.goBack();
            } else {
                hideWindowWebView();
            }
        } else
        {
            // At the portal root, or with no history, control falls through to the double-press
            // exit.
            if (binding.webview.canGoBack() && !binding.webview.getUrl().equals("https://portal.example/")) {
                WebBackForwardList bf = binding.webview.copyBackForwardList();
                String historyUrl = "";
                if (bf.getCurrentIndex() > 0) historyUrl = bf.getItemAtIndex(bf.getCurrentIndex() - 1).getUrl();
                // If the previous entry is about:blank, the portal is loaded again instead of
                // going back onto a blank page.
                if (historyUrl != null && !historyUrl.equals("") && historyUrl.equals("about:blank")) {
                    binding.webview.loadUrl("https://portal.example");
                } else {
                    binding.webview.goBack();
                }
            } else {
                //backbutton implementation
                long tempTime = System.currentTimeMillis();
                long intervalTime = tempTime - backPressedTime;

                // Exits only on a second press within 2000 ms. The lower bound rejects a negative
                // interval if the clock moved backwards; for example, presses at t and t+1500 ms
                // exit.
                if (0 <= intervalTime && 2000 >= intervalTime) {
                    finish();
                } else {
                    backPressedTime = tempTime;
                    Toast.makeText(getBaseContext(), "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void setFilePathCallbackLollipop(ValueCallback<Uri[]> filePathCallback)
    {
        this.filePathCallbackLollipop = filePathCallback;
    }
    public ValueCallback<Uri[]> getFilePathCallbackLollipop()
    {
        return filePathCallbackLollipop;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        switch (requestCode)
        {
            // Request code 2000 is the file-chooser result; other request codes, including 3000
            // from the notification settings screen, are ignored.
            case 2000:
                if (filePathCallbackLollipop == null) return;

                // With multiple selection the picked files arrive in ClipData, which is turned
                // into an array of its item URIs. Otherwise parseResult reads the single result or
                // a cancel.
                if (intent != null && intent.getClipData() != null && intent.getClipData().getItemCount() != 0)
                {
                    List<Uri> uriList = new ArrayList<>();
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++)
                    {
                        uriList.add(intent.getClipData().getItemAt(i).getUri());
                    }
                    Uri[] result = new Uri[uriList.size()];
                    uriList.toArray(result);
                    filePathCallbackLollipop.onReceiveValue(result);
                    filePathCallbackLollipop = null;

                } else
                {
                    filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    filePathCallbackLollipop = null;
                }
                break;
        }
    }

    // deep link용 function
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Applies the same key check as onCreate, so only scripts from this process's buildIntent
        // remain.
        if (!TARGET_KEY.equals(intent.getStringExtra("targetKey"))) intent.removeExtra("target");
        String url = intent.getData() != null ? intent.getData().toString() : "";
        // Checked in order: an app-scheme data URI, then a "url" extra, then a "target" script.
        // Only the first that matches runs, and the script runs at once as a javascript: URL
        // rather than through the listener.
        if(binding != null && url.startsWith(APP_SCHEME))
        {
            String redirectURL = url.substring(APP_SCHEME.length());
            binding.webview.loadUrl(redirectURL);
        } else if(intent.getStringExtra("url") != null && !intent.getStringExtra("url").equals("")) {
            url = intent.getStringExtra("url");

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(url));

            binding.webview.loadUrl("https://portal.example");
            // Unlike onCreate, isCalled is not checked here, so every new intent with a "url"
            // extra opens a Custom Tab.
            isCalled = true;
        } else if(intent.getStringExtra("target") != null && !intent.getStringExtra("target").equals("")){
            String targetScript = intent.getStringExtra("target");
            binding.webview.loadUrl("javascript:" + targetScript);
        }
    }

    // 웹에서 요청한 native 액션 처리
    public void onWebViewClient(WebView view, String host, String url)
    {
        // Only URLs whose host is "native" are handled. The "action" query parameter picks the
        // branch by prefix, and a missing action throws from requireNonNull.
        if (host.equals("native"))
        {
            Uri uri = Uri.parse(url);
            String action = uri.getQueryParameter("action");

            // The setter branches store the "flag" parameter as a push tag; only the exact string
            // "true" counts as true. They then report true to the page's named callback.
            if (Objects.requireNonNull(action).startsWith("setGeneralNotificationStatus")){
                String callbackFuncName = uri.getQueryParameter("callback");
                String valueString = uri.getQueryParameter("flag");
                Boolean value = false;
                if (valueString != null && valueString.equals("true")) value = true;
                applyPush(value,"NORMAL");

                // JSONObject.quote turns the callback name into a quoted, escaped JavaScript
                // string literal.
                webView.evaluateJavascript("s3app.handleCallback(" + JSONObject.quote(callbackFuncName) + ", true);", null);
            }
            else if (action.startsWith("setAdNotificationStatus")){
                String callbackFuncName = uri.getQueryParameter("callback");
                String valueString = uri.getQueryParameter("flag");
                Boolean value = false;
                if (valueString != null && valueString.equals("true")) value = true;
                applyPush(value, "AD");

                webView.evaluateJavascript("s3app.handleCallback(" + JSONObject.quote(callbackFuncName) + ", true);", null);
            }
            else if (action.startsWith("generalNotificationStatus")){
                final String callbackFuncName = uri.getQueryParameter("callback");

                // The status reads are answered asynchronously once OneSignal returns the tags.
                // The tag value is inserted unquoted into the script, so "true" becomes a
                // JavaScript boolean.
                isApplyPush("NORMAL", new OnPushStateListener() {
                    @Override
                    public void onFinished(final String value) {
                        // Posting moves evaluateJavascript onto the WebView's UI thread, whatever
                        // thread the tags handler runs on.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.evaluateJavascript("window.s3app.handleCallback(" + JSONObject.quote(callbackFuncName) + ", " + value + ");", null);
                            }
                        });
                    }
                });
            }
            else if (action.startsWith("adNotificationStatus")){
                final String callbackFuncName = uri.getQueryParameter("callback");

                isApplyPush("AD", new OnPushStateListener() {
                    @Override
                    public void onFinished(final String value) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.evaluateJavascript("window.s3app.handleCallback(" + JSONObject.quote(callbackFuncName) + ", " + value + ");", null);
                            }
                        });
                    }
                });
            }
            else if (action.startsWith("openBrowser")){
                String linkURL = uri.getQueryParameter("url");

                Intent intent = new Intent();
                // The intent is limited to a single browser package, so startActivity will fail if
                // that package is not installed.
                intent.setPackage("com.android.chrome");    //Chrome
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(linkURL));
                startActivity(intent);
            }
            else if (action.startsWith("openInAppBrowser")){
                String linkURL = uri.getQueryParameter("url");

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(linkURL));
            }
            else if(action.startsWith("setClipboard")){
                String linkText = uri.getQueryParameter("text");
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", linkText);
                clipboardManager.setPrimaryClip(clip);
            }
            else if(action.startsWith("setPushNotificationUser"))
            {
                String userId = uri.getQueryParameter("userId");

                // An empty user id, or the literal string "null", clears the external id instead
                // of setting it.
                if(userId != null && !userId.equals("") && !userId.equals("null"))
                    OneSignal.setExternalUserId(userId);
                else
                    OneSignal.removeExternalUserId();
            }
            else if (action.startsWith("openNotificationPreference")){
                // From Android O the app's notification settings page opens directly; before that,
                // only the app details page is available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivityForResult(intent, 3000);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 3000);
                }
            }
            else if (action.startsWith("systemNotificationStatus")){
                final String callbackFuncName = uri.getQueryParameter("callback");

                // Read synchronously from the system, unlike the tag-based status queries, so no
                // listener is needed.
                final boolean value = CommonUtils.getInstance().isNotificationSystemEnabled(getApplicationContext());
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("window.s3app.handleCallback(" + JSONObject.quote(callbackFuncName) + ", " + value + ");", null);
                    }
                });
            }
        }
    }

    /**
     * Writes the choice as a boolean OneSignal tag, "ad" for the AD type and "general" for any
     * other type. The AD type also shows a confirmation dialog.
     */
    private void applyPush(boolean value, String pushType)
    {
        if(pushType.equals("AD"))
        {
            JSONObject data = new JSONObject();
            try
            {
                data.put("ad", value);
                OneSignal.sendTags(data);

                showADDialog(value);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else {
            JSONObject data = new JSONObject();
            try
            {
                data.put("general", value);
                OneSignal.sendTags(data);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void showADDialog(boolean value)
    {
        Date currentTime = Calendar.getInstance().getTime();
        // Formats the current time in Korean with an AM/PM marker and a 12-hour clock, for the
        // consent record shown in the dialog.
        SimpleDateFormat systemDateForm = new SimpleDateFormat("yyyy년 MM월 dd일 aa h:mm", Locale.KOREAN);
        String systemFormatTime = systemDateForm.format(currentTime);
        String valueString = "거절";
        if(value == true) valueString = "동의";

        new MaterialDialog.Builder(this)
                .title("광고성 알림 수신 설정")
                .content("발송자: 브라이트웨이\n일시: "+systemFormatTime+"\n처리결과: 광고성 푸시알림 수신 동의("+valueString+")")
                .positiveText("확인")
                .canceledOnTouchOutside(false)
                .positiveColorRes(R.color.colorPrimary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Maps "AD" to tag "ad" and any other type to "general", then reports the tag's value through
     * the callback. A null or missing tag reports "false".
     */
    private void isApplyPush(String pushType, OnPushStateListener callback)
    {
        final String finalPushType;
        if (pushType.equals("AD")) finalPushType = "ad";
        else finalPushType = "general";
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {

                if(tags == null || tags.keys() == null)
                {
                    callback.onFinished("false");
                    return;
                }

                Iterator<String> iterator = tags.keys();
                List<String> keyList = new ArrayList<>();
                while (iterator.hasNext()){
                    keyList.add(iterator.next());
                }

                if(keyList.size() == 0 || !keyList.contains(finalPushType))
                {
                    callback.onFinished("false");
                    return;
                }

                // The tags are walked a second time to find the matching key; its value is cast to
                // String before it is passed on.
                Iterator<String> keys = tags.keys();
                String pushTypeKey;
                while(keys.hasNext()) {
                    pushTypeKey = keys.next();
                    if(pushTypeKey.equals(finalPushType)) {
                        try {
                            callback.onFinished((String) tags.get(pushTypeKey));
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Slides the pop-up container down, then after 300 ms removes and destroys the pop-up view.
     * The delay lets the slide finish before the view disappears.
     */
    public void hideWindowWebView()
    {
        ViewUtils.getInstance().slideToBottom(windowParent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                windowParent.removeView(windowWebView);
                if (windowWebView != null) windowWebView.destroy();
                windowWebView = null;
            }
        }, 300);
    }

    /**
     * Handles a WebView window-creation request. The new view is attached and shown, then handed
     * back through the WebViewTransport in the message so the WebView loads the new window into
     * it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void openWindowWebView(Message resultMsg)
    {
        windowWebView = new ClubPassWebView(this);
        windowWebView.setBackgroundColor(Color.parseColor("#000000"));
        windowWebView.getSettings().setJavaScriptEnabled(true);
        windowWebView.setWebViewClient(new ClubPassWebViewClient(this));
        windowWebView.setWebChromeClient(new ClubPassWindowChromeClient(this));

        windowWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        windowParent.addView(windowWebView);

        ViewUtils.getInstance().slideToTop(windowParent);

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(windowWebView);
        // Sending the message completes the request; without it the pop-up view would stay blank.
        resultMsg.sendToTarget();
    }
}
