/*
 * Static entry points for the game, each forwarding to the shared QuickSdkBridge instance. Login
 * state is not kept here. It is read from the "loginRet" map that ResultCallback stores in
 * DataStore, and login, exit and logout branch on it. init calls onCreate2 with the activity
 * before init2.
 */
package com.sdk.facade;

import android.app.Activity;

import com.sdk.QuickSdkBridge;
import com.sdk.data.DataStore;

import java.util.Map;

public class SdkFacade {
    /**
     * 获取SDK实例
     */
    public  static QuickSdkBridge getPengyouSdk() {
        return QuickSdkBridge.getInstance();
    }

    public static void init(Activity a) {
        QuickSdkBridge.getInstance().onCreate2(a);
        QuickSdkBridge.getInstance().init2();
    }

    public static void login(String gameObjectName){
        // Does nothing once a successful login has been stored.
        if(!isLoggedIn()) {
            // ResultCallback.onInitSuccess sets autoLoginEnabled to true and onInitFailure sets it
            // to false; when it is false this calls waitForInit instead.
            if(getPengyouSdk().autoLoginEnabled){
                QuickSdkBridge.getInstance().login2();
            }else{
                QuickSdkBridge.getInstance().waitForInit();
            }
        }
    }
    public static void showLogin(){
        QuickSdkBridge.getInstance().login2();
    }

    public static String getToken(){
        return QuickSdkBridge.getLoginResult();
    }

    public static boolean isLoggedIn(){
        Map<String, Object> loginRet = (Map<String, Object>) DataStore.getInstance().get("loginRet");
        // Every map that ResultCallback stores carries an Integer code of 0 or -1, which the cast
        // unboxes. Only 0 counts as logged in, and a missing map counts as not logged in.
        return loginRet != null && (Integer)loginRet.get("code") == 0;
    }

    public static void exit(String json){
        // When logged in, the pay request goes to pay2; otherwise the login is shown instead.
        if(isLoggedIn()){
            QuickSdkBridge.getInstance().pay2(json);
        }else{
            showLogin();
        }
    }

    public static void logout(){
        if(isLoggedIn()){
            QuickSdkBridge.getInstance().switchAccount();
        }else{
            // Removing the entry discards a stored failure, such as code -1 from onInitFailure, so
            // nothing remains under loginRet.
            DataStore.getInstance().remove("loginRet");
        }
    }

    public static void onPause(){
        QuickSdkBridge.getInstance().exitActivity();
    }

    public static void onResume(){
        QuickSdkBridge.getInstance().exitSdk();
    }


    public static int getState(){
        return QuickSdkBridge.getInstance().getSessionState();
    }

    public static String getPluginInfo(String json){
        return QuickSdkBridge.submitRoleInfo(json);
    }

    /**
     * Ignores its argument and returns at once.
     */
    public static void noOp(String json) {
        return;
    }

    public static void setRoleInfo(String json){
        QuickSdkBridge.getInstance().onExtraEvent(json);
    }

    public static void submitExtra(String json){
        QuickSdkBridge.getInstance().onRoleChange(json);
    }

    public static void setUserInfo(String json){
        QuickSdkBridge.getInstance().parseAccountId(json);
    }

    public static void trackEvent(String json){
        QuickSdkBridge.getInstance().onSwitchNotice(json);
    }

    public static String getChannel(){
        return QuickSdkBridge.getInstance().getUserExtra();
    }

	public static String getVersion(){
        return QuickSdkBridge.getInstance().getPlatformInfo();
    }
	public static String getSdkVersion(){
        return QuickSdkBridge.getInstance().getChannelExtra();
    }

    public static String getAppId(){
        return QuickSdkBridge.getInstance().getGameInfo();
    }

    public static String setParam(String msg){
        QuickSdkBridge.getInstance().showMessage(msg);
        // Always returns an empty string, whatever showMessage does.
        return "";
    }
}
