/*
 * One test a job, through SdkFacade as the game's native layer calls it, with the stand-ins
 * answering.
 */
package com.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.sdk.facade.SdkFacade;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Results at indices 0 and 1 are always init and the first login, so later events are read from
 * index 2.
 */
public class SdkFacadeJobsTest extends BridgeTestBase {

    @Test
    public void loginReportsInitThenLoginOnce() throws Exception {
        // The login result carries the token as JSON text inside JSON, so it is parsed a second
        // time.
        login();
        List<JSONObject> results = gameResults();
        assertEquals(2, results.size());
        assertEquals("init", results.get(0).getString("type"));
        assertEquals("0", results.get(0).getString("code"));
        assertEquals("login", results.get(1).getString("type"));
        assertEquals("0", results.get(1).getString("code"));
        JSONObject token = new JSONObject(results.get(1).getString("token"));
        // User in stubs is a static singleton whose login counter keeps growing across tests, so
        // only the "guest" prefix is checked.
        assertTrue(token.getString("uid").startsWith("guest"));
        assertFalse(token.getString("token").isEmpty());
        assertEquals("YOUR_PRODUCT_CODE", token.getString("product_code"));
        // The channel type from Extend is sent as decimal text.
        assertEquals("" + Extend.getInstance().getChannelType(), token.getString("quickChildChannel"));

        // Logging in again while logged in adds no result, so the count stays at two.
        login();
        assertEquals(2, gameResults().size());
    }

    @Test
    public void tokenAndStateFollowLoginAndLogout() throws Exception {
        assertFalse(SdkFacade.isLoggedIn());
        // Before any login, getToken gives -2, no outcome stored, unlike the -1 a failed init
        // leaves behind, and getState gives -1.
        assertEquals(-2, new JSONObject(SdkFacade.getToken()).getInt("code"));
        assertEquals(-1, SdkFacade.getState());

        login();
        JSONObject token = new JSONObject(SdkFacade.getToken());
        JSONObject sent = new JSONObject(lastGameResult().getString("token"));
        assertTrue(SdkFacade.isLoggedIn());
        assertEquals(0, token.getInt("code"));
        // getToken returns the same uid and token that were sent to the game.
        assertEquals(sent.getString("uid"), token.getString("uid"));
        assertEquals(sent.getString("token"), token.getString("token"));
        assertEquals(0, SdkFacade.getState());

        // Needs idle before getState drops back to -1, so logout completes through the main
        // looper.
        SdkFacade.logout();
        idle();
        assertEquals(-1, SdkFacade.getState());
    }

    @Test
    public void payWhileLoggedInReportsTheStandInsUnpaidAnswer() throws Exception {
        login();
        // Payment in stubs always answers onFailed with code "-1", so the game's last result is an
        // unpaid pay.
        payAndWait(payRequest("1", "gems"));
        assertEquals(List.of("pay: cpOrderID=order-1 goodsID=1 goodsName=仙玉 count=60 amount=6"), standInLog("pay:"));
        JSONObject answer = lastGameResult();
        assertEquals("pay", answer.getString("type"));
        assertEquals("-1", answer.getString("code"));
    }

    @Test
    public void payWhileLoggedOutShowsLoginInstead() throws Exception {
        // While logged out, a pay request opens the login instead. After idle there is one SDK
        // login call and a login result, and no order is logged.
        SdkFacade.exit(payRequest("1", "gems"));
        idle();
        assertEquals(1, standInLog("login:").size());
        assertEquals("login", lastGameResult().getString("type"));
        assertTrue(standInLog("pay:").isEmpty());
    }

    @Test
    public void roleDataIsSubmitted() throws Exception {
        // getPluginInfo answers synchronously, with no idle; scene 2 submits with isCreate=true.
        JSONObject ret = new JSONObject(SdkFacade.getPluginInfo(roleRequest(2)));
        assertEquals(0, ret.getInt("code"));
        assertEquals(List.of("setGameRoleInfo: serverID=1 serverName=S1 roleID=1001 roleName=Hero isCreate=true"),
                standInLog("setGameRoleInfo:"));
    }

    @Test
    public void logoutFromTheGameDoesNotReopenLogin() throws Exception {
        login();
        // A logout started by the game reports code "0" and clears the token to -2, but the login
        // count stays at one, so login is not shown again.
        SdkFacade.logout();
        idle();
        JSONObject logout = lastGameResult();
        assertEquals("logout", logout.getString("type"));
        assertEquals("0", logout.getString("code"));
        assertEquals(-2, new JSONObject(SdkFacade.getToken()).getInt("code"));
        assertEquals(1, standInLog("login:").size());
    }

    @Test
    public void logoutFromTheSdkWindowReopensLogin() throws Exception {
        login();
        // Firing the SDK's own logout notifier yields a logout result followed by a new login
        // result and a second SDK login call.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        idle();
        List<JSONObject> results = gameResults();
        assertEquals("logout", results.get(2).getString("type"));
        assertEquals("login", results.get(3).getString("type"));
        assertEquals(2, standInLog("login:").size());
    }

    @Test
    public void switchFromTheSdkWindowReportsLogoutThenLogin() throws Exception {
        login();
        UserInfo other = new UserInfo();
        other.setUID("other");
        other.setUserName("Other");
        other.setToken("other-token");
        // The switch notifier is fired directly, and its results arrive with no idle: logout, then
        // login with the new uid. getToken follows the switched account.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        List<JSONObject> results = gameResults();
        assertEquals("logout", results.get(2).getString("type"));
        assertEquals("login", results.get(3).getString("type"));
        assertEquals("other", new JSONObject(results.get(3).getString("token")).getString("uid"));
        assertEquals("other", new JSONObject(SdkFacade.getToken()).getString("uid"));
    }

    @Test
    public void exitConfirmedTerminatesTheGame() {
        // The exit dialog is built on the main looper, so the test idles before fetching it.
        // QuickSDK in stubs reports isShowExitDialog as false, so the dialog is not the SDK's own.
        SdkFacade.onResume();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag(Cocos2dxHelper.TAG);
        // Confirming exit ends with a nativeTerminateGame log line as the last message for the
        // game.
        assertEquals("nativeTerminateGame: false", received.get(received.size() - 1).msg);
    }

    @Test
    public void onPauseFinishesTheActivity() {
        // The activity is finished synchronously, with no idle needed.
        SdkFacade.onPause();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleIsForwardedToSdk() {
        // Each lifecycle call is forwarded to Sdk once, with the activity passed to init. The stub
        // logs the activity's toString, which the expected lines rebuild.
        QuickSdkBridge bridge = SdkFacade.getPengyouSdk();
        bridge.onStart2();
        bridge.onStop2();
        bridge.onResume2();
        bridge.onPause2();
        bridge.onRestart2();
        bridge.onNewIntent2(new Intent("game.intent"));
        bridge.onActivityResult2(7, 8, null);
        for (String call : new String[] {"onStart: ", "onStop: ", "onResume: ", "onPause: ", "onRestart: "}) {
            assertEquals(List.of(call + activity), standInLog(call));
        }
        // The intent's toString contains its action, so the forwarded intent is matched by
        // "game.intent".
        assertTrue(standInLog("onNewIntent: ").get(0).contains("game.intent"));
        assertEquals(List.of("onActivityResult: " + activity + " requestCode=7 resultCode=8 data=null"),
                standInLog("onActivityResult: "));
    }

    @Test
    public void setParamShowsTheText() {
        // setParam returns "" at once; the toast is shown only after the main looper runs.
        assertEquals("", SdkFacade.setParam("Welcome back"));
        idle();
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyHooksAcceptTheirCalls() throws Exception {
        // These hooks send nothing to the game, and all four getters return an empty string.
        SdkFacade.noOp("{}");
        SdkFacade.setRoleInfo("{}");
        SdkFacade.submitExtra("{}");
        SdkFacade.setUserInfo("{\"accountid\":\"1\"}");
        SdkFacade.trackEvent("{}");
        for (String value : new String[] {SdkFacade.getChannel(), SdkFacade.getVersion(), SdkFacade.getSdkVersion(), SdkFacade.getAppId()}) {
            assertEquals("", value);
        }
        assertTrue(gameResults().isEmpty());
    }
}
