/*
 * Stand-in for QuickSDK's LogoutNotifier, which no registry serves: the methods the bridge implements.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String msg, String code);
}
