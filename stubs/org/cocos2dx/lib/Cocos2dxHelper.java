/*
 * Stand-in for the game's native layer (Cocos2d-x), which no registry serves: it logs what the
 * game would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
    public static final String TAG = "Cocos2dxHelper";

    public static void nativeSDKResultCallback(String result) {
        Log.i(TAG, "nativeSDKResultCallback: " + result);
    }

    public static void nativeTerminateGame(boolean flag) {
        Log.i(TAG, "nativeTerminateGame: " + flag);
    }
}
