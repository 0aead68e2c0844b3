/*
 * Stand-in for QuickSDK's PayNotifier, which no registry serves: the methods the bridge implements.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extraInfo);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String msg, String code);
}
