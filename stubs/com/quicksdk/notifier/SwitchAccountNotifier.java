/*
 * Stand-in for QuickSDK's SwitchAccountNotifier, which no registry serves: the methods the bridge implements.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onCancel();
    void onFailed(String msg, String code);
}
