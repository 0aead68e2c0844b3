/*
 * Stand-in for QuickSDK's InitNotifier, which no registry serves: the methods the bridge implements.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String msg, String code);
}
