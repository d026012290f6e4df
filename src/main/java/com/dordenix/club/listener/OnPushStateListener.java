/*
 * Single-method callback that receives one string value when an operation finishes.
 */
package com.dordenix.club.listener;

public interface OnPushStateListener {
    void onFinished(String value);
}
