/*
 * Turns SDK outcomes for init, login, logout, exit and payment into JSON strings passed to the
 * native game layer through Cocos2dxHelper.nativeSDKResultCallback. Each string carries a "type"
 * and a string "code": "0" for success and "-1" for failure. Init and login outcomes are also
 * saved under "loginRet" in DataStore as a map with an Integer code, which SdkFacade.isLoggedIn
 * reads back. The init outcome sets autoLoginEnabled, which decides whether SdkFacade.login starts
 * a login or waits, and a successful init opens the login at once.
 */
package com.sdk.callback;

import android.util.Log;

import com.sdk.QuickSdkBridge;
import com.sdk.data.DataStore;
import com.sdk.facade.SdkFacade;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultCallback {
    public void onInitSuccess() {
        // The flag is set before the callback and showLogin, so any later SdkFacade.login call
        // goes straight to login2 instead of waitForInit.
        SdkFacade.getPengyouSdk().autoLoginEnabled = true;
        Log.d("JNI_PengyouSdk", "初始化成功.........");
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "init");
            jo.put("code", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());

        // Opens the login right after reporting init, so the native layer receives the "init"
        // message before any "login" message this may lead to.
        SdkFacade.showLogin();
    }

    public void onInitFailure() {
        SdkFacade.getPengyouSdk().autoLoginEnabled = false;
        String msg = "初始化失败";
        // A stored code of -1 makes SdkFacade.isLoggedIn return false until a login success
        // replaces the entry.
        Map<String, Object> loginRet = new HashMap<String, Object>();
        loginRet.put("code", -1);
        loginRet.put("msg", msg);

        DataStore.getInstance().put("loginRet", loginRet);
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "init");
            jo.put("code", "-1");
            jo.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }

    public void onLoginSuccess(String sessionId, String userId, String product_code,String quickChildChannel) {
        // Stores the session id, which onLogoutSuccess later sets back to null.
        QuickSdkBridge.getInstance().setSessionId(sessionId);

        // The map mirrors the JSON payload but keeps code as the Integer 0, which isLoggedIn
        // compares numerically, while the JSON sends the string "0".
        Map<String, Object> loginRet = new HashMap<String, Object>();
        loginRet.put("code", 0);
        loginRet.put("product_code", product_code);
        loginRet.put("token", sessionId);
        loginRet.put("uid", userId);
        loginRet.put("quickChildChannel", quickChildChannel);
        DataStore.getInstance().put("loginRet", loginRet);


        JSONObject loginInfo = new JSONObject();
        try {
            loginInfo.put("product_code", product_code);
            loginInfo.put("token", sessionId);
            loginInfo.put("uid", userId);
            loginInfo.put("quickChildChannel", quickChildChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "login");
            jo.put("code", "0");
            // The token field holds the login details as a nested JSON string rather than an
            // object, e.g. {"type":"login","code":"0","token":"{\"uid\":\"42\",...}"}, so the
            // receiver must parse that value a second time.
            jo.put("token", loginInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());

    }
    public void onLoginFailure(String msg) {
        Log.d("JNI_PengyouSdk", "登录失败.........::" + msg);
        Map<String, Object> loginRet = new HashMap<String, Object>();
        loginRet.put("code", -1);
        loginRet.put("msg", msg);
        DataStore.getInstance().put("loginRet", loginRet);
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "login");
            jo.put("code", "-1");
            // If msg is null, org.json removes the key instead of storing null, so the JSON then
            // holds only type and code.
            jo.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }

    public void onLogoutSuccess() {
        // Clears the session id that onLoginSuccess set.
        QuickSdkBridge.getInstance().setSessionId(null);
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "logout");
            jo.put("code", "0");
            jo.put("msg", "注销成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }

    public void onLogoutFailure() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "logout");
            jo.put("code", "-1");
            jo.put("msg", "注销失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }

    public void onExit(String code) {
        Log.d("JNI_PengyouSdk", "退出 成功.........::" + code);
        // Only the exact string "0" passes false; any other value, including null, passes true.
        if("0".equals(code)){
            Cocos2dxHelper.nativeTerminateGame(false);
        }else{
            Cocos2dxHelper.nativeTerminateGame(true);
        }
    }

    public void onPaySuccess(String msg) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "pay");
            jo.put("code", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }
    public void onPayFailure(String msg, String error) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", "pay");
            jo.put("code", "-1");
            // If error is null, org.json drops the "err" key, which leaves only type and code.
            jo.put("err", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }
    
    /**
     * Code "1" marks a third pay outcome, apart from success "0" and failure "-1", and carries the
     * given message text.
     */
    public void onPayResult(String msg) {
    	JSONObject jo = new JSONObject();
        try {
            jo.put("type", "pay");
            jo.put("code", "1");
            jo.put("msg", msg); 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.nativeSDKResultCallback(jo.toString());
    }
}
