/*
 * The rules, branches and error paths that the jobs rest on: pay2's products and its bad input,
 * the pay notifier's answers, submitRoleInfo's scenes, and init and login failures.
 */
package com.sdk;

import com.quicksdk.QuickSDK;
import com.sdk.facade.SdkFacade;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each test starts from startGame in BridgeTestBase, so the bridge has already been rebuilt, init
 * has succeeded through the main looper, and nobody is logged in.
 */
public class BridgeRulesTest extends BridgeTestBase {

    @Test
    public void productsDecideGoodsNameAndCount() throws Exception {
        login();
        payAndWait(payRequest("3", "gems"));
        payAndWait(payRequest("7", "card"));
        payAndWait(payRequest("99", "special"));
        assertEquals(List.of(
                "pay: cpOrderID=order-3 goodsID=3 goodsName=仙玉 count=60 amount=6",
                "pay: cpOrderID=order-7 goodsID=7 goodsName=月卡 count=1 amount=6",
                "pay: cpOrderID=order-99 goodsID=99 goodsName=special count=60 amount=6"), standInLog("pay:"));
    }

    @Test
    public void payRequestWithAMissingKeyFailsAndPaysNothing() throws Exception {
        login();
        // Renaming "vip" to "viplevel" knocks a required key out of the pay request. The answer is
        // read at once with no wait, so the failure must reach the game before exit returns.
        SdkFacade.exit(payRequest("3", "gems").replace("\"vip\"", "\"viplevel\""));
        assertEquals("-1", payResults().get(0).getString("code"));
        // A bad request does not block later ones: order-7 is still paid, and it is the only pay
        // line that the stubs log.
        payAndWait(payRequest("7", "card"));
        assertEquals(List.of("pay: cpOrderID=order-7 goodsID=7 goodsName=月卡 count=1 amount=6"), standInLog("pay:"));
    }

    @Test
    public void paidAndCancelledAnswersReachTheGame() throws Exception {
        // Fires the registered pay notifier directly, as the SDK would after a payment; the game
        // gets type "pay" with code "0".
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "order-1", "");
        JSONObject paid = lastGameResult();
        assertEquals("pay", paid.getString("type"));
        assertEquals("0", paid.getString("code"));

        // A cancel gives code "1", and its message names the cancelled order.
        QuickSDK.getInstance().getPayNotifier().onCancel("order-2");
        JSONObject cancelled = lastGameResult();
        assertEquals("1", cancelled.getString("code"));
        assertTrue(cancelled.getString("msg").contains("order-2"));
    }

    @Test
    public void roleScenesDecideWhatIsSubmitted() throws Exception {
        // All four scenes return code 0, yet only three role submissions are logged: scene 2 with
        // isCreate=true, then two with false. So one of scenes 3 to 5 submits nothing while still
        // answering success.
        for (int scene : new int[] {2, 3, 4, 5}) {
            assertEquals(0, new JSONObject(SdkFacade.getPluginInfo(roleRequest(scene))).getInt("code"));
        }
        assertEquals(List.of(
                "setGameRoleInfo: serverID=1 serverName=S1 roleID=1001 roleName=Hero isCreate=true",
                "setGameRoleInfo: serverID=1 serverName=S1 roleID=1001 roleName=Hero isCreate=false",
                "setGameRoleInfo: serverID=1 serverName=S1 roleID=1001 roleName=Hero isCreate=false"),
                standInLog("setGameRoleInfo:"));
    }

    @Test
    public void roleWithBadJsonOrAMissingKeyReturnsEmpty() {
        // Unparsable JSON and a request missing "guildname" both return an empty string instead of
        // a JSON code, and neither reaches setGameRoleInfo.
        assertEquals("", SdkFacade.getPluginInfo("not json"));
        assertEquals("", SdkFacade.getPluginInfo(roleRequest(3).replace("\"guildname\"", "\"guild\"")));
        assertTrue(standInLog("setGameRoleInfo:").isEmpty());
    }

    @Test
    public void initFailureIsReportedAtEachLogin() throws Exception {
        // Overrides the successful init from setup with a failure, so login reports init code "-1"
        // instead of logging in, and getToken gives -1.
        QuickSDK.getInstance().getInitNotifier().onFailed("no network", "-1");
        login();
        JSONObject init = lastGameResult();
        assertEquals("init", init.getString("type"));
        assertEquals("-1", init.getString("code"));
        assertEquals(-1, new JSONObject(SdkFacade.getToken()).getInt("code"));

        // A second login reports the same init failure again: exactly one result per login, and
        // the SDK's login is never called.
        login();
        assertEquals(2, gameResults().size());
        assertEquals("-1", lastGameResult().getString("code"));
        assertTrue(standInLog("login:").isEmpty());
    }

    @Test
    public void pendingInitIsReportedAfterTheOneSecondPoll() throws Exception {
        // Rebuilds the bridge a second time. Even after idling, nothing reaches the game until the
        // main looper's clock moves one second; then init code "0" arrives before login.
        initFreshBridge();
        SdkFacade.login("game");
        idle();
        assertTrue(gameResults().isEmpty());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<JSONObject> results = gameResults();
        assertEquals("init", results.get(0).getString("type"));
        assertEquals("0", results.get(0).getString("code"));
        assertEquals("login", results.get(1).getString("type"));
    }

    @Test
    public void logoutWhileLoggedOutDropsAStoredFailure() throws Exception {
        // After a failed init and login, getToken gives -1. Logging out turns it into -2, the
        // value with no outcome stored, without calling the SDK's logout.
        QuickSDK.getInstance().getInitNotifier().onFailed("no network", "-1");
        login();
        SdkFacade.logout();
        assertEquals(-2, new JSONObject(SdkFacade.getToken()).getInt("code"));
        assertTrue(standInLog("logout:").isEmpty());
    }

    @Test
    public void loginFailureReachesTheGameWithItsMessage() throws Exception {
        // The failure message from the notifier reaches the game unchanged as "msg", and the
        // bridge stays logged out.
        QuickSDK.getInstance().getLoginNotifier().onFailed("denied", "-1");
        JSONObject failure = lastGameResult();
        assertEquals("login", failure.getString("type"));
        assertEquals("-1", failure.getString("code"));
        assertEquals("denied", failure.getString("msg"));
        assertFalse(SdkFacade.isLoggedIn());
    }
}
