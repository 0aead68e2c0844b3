/*
 * What the bridge's tests share: a fresh bridge and login state for each test, an activity that
 * has called SdkFacade.init and seen the stand-in's init answer, and readers for what reached the
 * game and the QuickSDK stand-in.
 */
package com.sdk;

import android.app.Activity;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.sdk.data.DataStore;
import com.sdk.facade.SdkFacade;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs every subclass, so the activity, the main looper and the log are simulated, and
 * ShadowLog is the only channel these tests read results from.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    /**
     * Each line under Cocos2dxHelper.TAG that starts with this prefix carries one JSON result, and
     * gameResults parses what follows it.
     */
    private static final String RESULT = "nativeSDKResultCallback: ";
    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        // setup() takes the activity through create, start and resume before the bridge exists.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        initFreshBridge();
        // Runs what init posted to the main looper, so the test body starts after init has
        // answered.
        idle();
    }

    /**
     * The bridge and the login state are static and outlive a test: start both anew.
     */
    protected void initFreshBridge() throws Exception {
        // The field is static, so set takes a null receiver. Renaming the field in QuickSdkBridge
        // makes every test fail with NoSuchFieldException.
        Field instance = QuickSdkBridge.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Without this, a login outcome from an earlier test would still be read back by
        // SdkFacade.
        DataStore.getInstance().remove("loginRet");
        // Uses the activity field, so it must run after the activity is built.
        SdkFacade.init(activity);
    }

    protected static void idle() {
        // idle runs only tasks due now; delayed ones need idleMainLooper with a time, as the
        // one-second init poll does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<JSONObject> gameResults() throws JSONException {
        List<JSONObject> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxHelper.TAG)) {
            if (item.msg.startsWith(RESULT)) {
                results.add(new JSONObject(item.msg.substring(RESULT.length())));
            }
        }
        return results;
    }

    protected static JSONObject lastGameResult() throws JSONException {
        List<JSONObject> results = gameResults();
        // Throws IndexOutOfBoundsException when nothing has reached the game yet.
        return results.get(results.size() - 1);
    }

    protected static List<String> standInLog(String prefix) {
        List<String> lines = new ArrayList<>();
        // The stubs' log lines begin with a call name and a colon, so a prefix such as "pay:"
        // picks one kind of call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(QuickSDK.TAG)) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    protected static void login() {
        SdkFacade.login("game");
        idle();
    }

    /**
     * Pays through the facade and waits for the answer from the bridge's pay thread.
     */
    protected static void payAndWait(String json) throws Exception {
        // Counts the pay answers before paying, then polls every 10 ms up to 500 times, about five
        // seconds. On a timeout it returns quietly, so a missing answer only fails a later
        // assertion.
        int answered = payResults().size();
        SdkFacade.exit(json);
        for (int i = 0; i < 500 && payResults().size() == answered; i++) {
            Thread.sleep(10);
        }
    }

    protected static List<JSONObject> payResults() throws JSONException {
        List<JSONObject> results = new ArrayList<>();
        for (JSONObject result : gameResults()) {
            if ("pay".equals(result.getString("type"))) {
                results.add(result);
            }
        }
        return results;
    }

    protected static String payRequest(String productId, String productName) {
        // amount and ratio are JSON numbers and every other value is a string. cporderid is
        // "order-" plus the product id, which is why the expected log shows order-3. Tests remove
        // a key by renaming it with replace.
        return "{\"roleid\":\"1001\",\"rolename\":\"Hero\",\"level\":\"10\",\"servid\":\"1\",\"servname\":\"S1\","
                + "\"custominfo\":\"extra\",\"productid\":\"" + productId + "\",\"productname\":\"" + productName + "\","
                + "\"amount\":6,\"ratio\":10,\"cporderid\":\"order-" + productId + "\",\"balance\":\"100\",\"vip\":\"2\"}";
    }

    protected static String roleRequest(int sceneId) {
        // sceneid is a JSON number, and a test renames "guildname" to drop that key.
        return "{\"roleid\":\"1001\",\"rolename\":\"Hero\",\"level\":\"10\",\"servid\":\"1\",\"servname\":\"S1\","
                + "\"createtime\":\"1700000000\",\"guildname\":\"Guild\",\"sceneid\":" + sceneId + "}";
    }
}
