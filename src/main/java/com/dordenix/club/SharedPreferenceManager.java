/*
 * Stores in private shared preferences whether the app counts as installed, reached through a
 * lazily created instance; the flag is only ever set to true.
 */
package com.dordenix.club;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private static final String KEY = "club-pass";
    /**
     * Created on the first getInstance call; volatile so other threads see the stored reference.
     */
    private static volatile SharedPreferenceManager instance;

    public static SharedPreferenceManager getInstance() {
        if (instance == null)
            synchronized (SharedPreferenceManager.class) {
                instance = new SharedPreferenceManager();
            }
        return instance;
    }

    // Get install state
    public boolean isInstall(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Returns false until setInstall has run, because the key starts out absent.
        return prefs.getBoolean("isInstall", false);
    }

    // Put install state
    public void setInstall(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isInstall", true);
        // apply writes to disk in the background and does not report failure.
        edit.apply();
    }

}
