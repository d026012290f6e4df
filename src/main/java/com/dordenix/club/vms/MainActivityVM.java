/*
 * Holds the activity and its saved state, and is set as the vm variable of ActivityMainBinding. It
 * exposes nothing that the layout reads.
 */
package com.dordenix.club.vms;

import android.os.Bundle;

import com.dordenix.club.activity.MainActivity;

// activity_main 바인딩의 vm 변수
public class MainActivityVM {
    private final MainActivity activity;
    private final Bundle savedInstanceState;

    public MainActivityVM(MainActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }
}
