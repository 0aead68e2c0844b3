/*
 * Stand-in for QuickSDK's ExitNotifier, which no registry serves: the methods the bridge implements.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String msg, String code);
}
