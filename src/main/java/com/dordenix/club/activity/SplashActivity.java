/*
 * Shows a splash screen, then after 1500 ms starts MainActivity with a plain intent and finishes
 * itself. The layout extends under the status bar, with top padding equal to the bar's height so
 * content is not hidden. onDestroy cancels the pending start, so leaving the splash early does not
 * launch MainActivity.
 */
package com.dordenix.club.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.dordenix.club.R;
import com.dordenix.club.utils.ViewUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread, so the delayed start also runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // view setting
        setContentView(R.layout.activity_splash);
        ConstraintLayout rootLayout = findViewById(R.id.rootLayout);

        // statusbar setting
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        int status_bar_height = ViewUtils.getInstance().statusBarHeight(this);
        rootLayout.setPadding(0, status_bar_height, 0, 0);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.buildIntent(SplashActivity.this.getApplicationContext()));
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy()
    {
        // A null token removes every pending callback and message on this handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
