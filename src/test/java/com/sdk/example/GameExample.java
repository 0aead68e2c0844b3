/*
 * Does the game's part, and no more, under Robolectric: a game activity that starts the bridge and
 * forwards its lifecycle, then the calls that the game's native layer makes, in its order. What
 * the game receives shows in the log lines of the Cocos2dxHelper stand-in.
 * Run it with: mvn test -Dtest=GameExample
 */
package com.sdk.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sdk.facade.SdkFacade;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run as a JUnit test so Robolectric provides the activity and main looper; it prints results
 * instead of asserting them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Each override calls super first and then the bridge, so the SDK sees an event only after
     * Android has handled it.
     */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init runs in onCreate, so the bridge already exists when onStart and onResume call
            // getPengyouSdk.
            SdkFacade.init(this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            SdkFacade.getPengyouSdk().onStart2();
        }

        @Override
        protected void onStop() {
            super.onStop();
            SdkFacade.getPengyouSdk().onStop2();
        }

        @Override
        protected void onResume() {
            super.onResume();
            SdkFacade.getPengyouSdk().onResume2();
        }

        @Override
        protected void onPause() {
            super.onPause();
            SdkFacade.getPengyouSdk().onPause2();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            SdkFacade.getPengyouSdk().onRestart2();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            SdkFacade.getPengyouSdk().onNewIntent2(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            SdkFacade.getPengyouSdk().onActivityResult2(requestCode, resultCode, data);
        }
    }

    @Test
    public void playTheGame() throws InterruptedException {
        // Sends every Log call to standard output, so the lines of the stubs and of Cocos2dxHelper
        // appear in the test output.
        ShadowLog.stream = System.out;
        // setup drives create, start and resume, which already forward onStart2 and onResume2.
        Robolectric.buildActivity(GameActivity.class).setup();

        SdkFacade.login("game");
        // Runs the posted init answer and the login before the state is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("isLoggedIn: " + SdkFacade.isLoggedIn());
        System.out.println("getToken: " + SdkFacade.getToken());
        System.out.println("getState: " + SdkFacade.getState());
        // Scene 2 submits the role as newly created; scene 3 below submits it again as not
        // created.
        System.out.println("getPluginInfo, new role: " + SdkFacade.getPluginInfo(
                "{\"roleid\":\"1001\",\"rolename\":\"Hero\",\"level\":\"1\",\"servid\":\"1\",\"servname\":\"S1\","
                        + "\"createtime\":\"1700000000\",\"guildname\":\"\",\"sceneid\":2}"));
        System.out.println("getPluginInfo, entered game: " + SdkFacade.getPluginInfo(
                "{\"roleid\":\"1001\",\"rolename\":\"Hero\",\"level\":\"1\",\"servid\":\"1\",\"servname\":\"S1\","
                        + "\"createtime\":\"1700000000\",\"guildname\":\"\",\"sceneid\":3}"));

        // exit is the pay entry point. The wait loop that follows gives up after about five
        // seconds without failing.
        SdkFacade.exit("{\"roleid\":\"1001\",\"rolename\":\"Hero\",\"level\":\"1\",\"servid\":\"1\",\"servname\":\"S1\","
                + "\"custominfo\":\"\",\"productid\":\"1\",\"productname\":\"\",\"amount\":6,\"ratio\":10,"
                + "\"cporderid\":\"order-1\",\"balance\":\"0\",\"vip\":\"0\"}");
        // The payment runs on the bridge's pay thread: wait for its answer.
        for (int i = 0; i < 500 && !gameReceived("\"type\":\"pay\""); i++) {
            Thread.sleep(10);
        }

        // Logging out and back in signs in a new guest, since the counter in stubs goes up by one.
        SdkFacade.logout();
        shadowOf(Looper.getMainLooper()).idle();
        SdkFacade.login("game");
        shadowOf(Looper.getMainLooper()).idle();
        // setParam returns an empty string, and its toast is shown on the main looper.
        System.out.println("setParam: \"" + SdkFacade.setParam("Welcome back") + "\"");

        // onResume opens the exit dialog, and confirming it ends with the terminate call to the
        // game.
        SdkFacade.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exitDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches raw JSON text, which works because JSONObject.toString writes no spaces around the
     * colon.
     */
    private static boolean gameReceived(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxHelper.TAG)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
