/*
 * Stand-in for QuickSDK's Sdk, which no registry serves: init answers later on the main thread,
 * as a channel SDK does, exit answers at once, and the lifecycle calls are logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * Succeeds when both the product code and key are given, else fails with a message and code.
     */
    public void init(Activity activity, final String productCode, final String productKey) {
        Log.i(QuickSDK.TAG, "init: productCode=" + productCode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
                    QuickSDK.getInstance().getInitNotifier().onFailed("product code or key missing", "-1");
                } else {
                    QuickSDK.getInstance().getInitNotifier().onSuccess();
                }
            }
        });
    }

    public void exit(Activity activity) {
        Log.i(QuickSDK.TAG, "exit");
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.i(QuickSDK.TAG, "onCreate: " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(QuickSDK.TAG, "onStart: " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(QuickSDK.TAG, "onStop: " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(QuickSDK.TAG, "onResume: " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(QuickSDK.TAG, "onPause: " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(QuickSDK.TAG, "onRestart: " + activity);
    }

    public void onNewIntent(Intent intent) {
        Log.i(QuickSDK.TAG, "onNewIntent: " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(QuickSDK.TAG, "onActivityResult: " + activity + " requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
    }
}
