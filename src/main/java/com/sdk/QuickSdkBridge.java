/*
 * Connects a game's native layer to the QuickSDK channel SDK and relays every SDK result back to
 * the game through one shared ResultCallback. Activity lifecycle events are forwarded to Sdk, and
 * init2 registers all notifiers before starting SDK init on the UI thread. The notifiers record
 * init state, which waitForInit polls, and pass login, logout, switch, pay and exit outcomes to
 * gameCallback. Calls must come in order: onCreate2 sets the static activity that every other
 * method uses, then init2 creates gameCallback. Payments are parsed from JSON and run on a
 * dedicated HandlerThread, and role data is parsed from JSON and submitted to User.
 */
package com.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.sdk.callback.ResultCallback;
import com.sdk.data.DataStore;
import com.sdk.data.json.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdkBridge {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static QuickSdkBridge instance = null;
    /**
     * Receives every notifier result, but stays null until init2 runs, so init2 must come before
     * any SDK callback can fire.
     */
    private static ResultCallback gameCallback = null;
    /**
     * Set only by onCreate2 and shared by all instance and static methods, including the static
     * submitRoleInfo, for SDK calls and runOnUiThread.
     */
    private static Activity activity = null;
    public static boolean sdkEnabled = true;
    private String appId;
    private String appKey;
    /**
     * Created together with payHandler on the first pay2 call and reused for every payment after
     * that, so all pay requests run one at a time on this thread.
     */
    private HandlerThread payThread = null;
    private Handler payHandler = null;
    /**
     * Holds the last posted pay runnable so the next pay2 can remove it from the queue if it has
     * not started yet.
     */
    private Runnable pendingPayTask = null;
    /**
     * Changed only through setSessionId; getSessionState reads it.
     */
    private String sessionId = null;
    public boolean autoLoginEnabled = false;
    private boolean landScape = true;
    /**
     * Stays "0" until InitNotifier success replaces it with the channel type from Extend as a
     * string; it is sent with every login success.
     */
    private String channelType = "0";
    /**
     * True until either InitNotifier callback runs; waitForInit keeps polling while it is true,
     * and initSucceeded means nothing until it turns false.
     */
    private boolean initPending = true;
    private boolean initSucceeded;
    /**
     * Set by switchAccount so the logout notifier can tell a logout started by the game from one
     * started in the SDK floating window.
     */
    private boolean switchingAccount = false;

    private QuickSdkBridge() {
    }

    public static QuickSdkBridge getInstance() {
        if (instance == null) {
            instance = new QuickSdkBridge();
        }
        return instance;
    }

    /**
     * Must be the first call, because it stores the activity that every other method dereferences.
     */
    public void onCreate2(Activity activity) {
        QuickSdkBridge.activity = activity;
        Log.w("JNI_PengyouSdk", "仙语--oncreate");
        Sdk.getInstance().onCreate(activity);
    }

    /**
     * Replaces gameCallback with a fresh ResultCallback, then sets credentials, notifiers and
     * orientation on the UI thread before Sdk init.
     */
    public void init2() {
        gameCallback = new ResultCallback();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QuickSdkBridge.this.appId = "YOUR_PRODUCT_CODE";
                QuickSdkBridge.this.appKey = "YOUR_PRODUCT_KEY";
                Log.w("JNI_PengyouSdk", "仙语设置监听器们");
                // Notifiers are registered before Sdk init so the InitNotifier is already in place
                // when the init result arrives.
                QuickSdkBridge.this.setNotifiers();
                QuickSDK.getInstance().setIsLandScape(QuickSdkBridge.this.landScape);
                Log.w("JNI_PengyouSdk", "仙语开始初始化");
                Sdk.getInstance().init(QuickSdkBridge.activity, QuickSdkBridge.this.appId, QuickSdkBridge.this.appKey);
            }
        });
    }

    /**
     * Reports the init outcome to gameCallback once initPending has cleared, otherwise checks
     * again in one second. For example, if init finishes 2.5 s after the first call, the checks at
     * 0, 1 and 2 s find it pending and the check at about 3 s reports it.
     */
    public void waitForInit() {
        Log.w("JNI_PengyouSdk", "自己开始init通知");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!QuickSdkBridge.this.initPending) {
                    if (QuickSdkBridge.this.initSucceeded) {
                        Log.w("JNI_PengyouSdk", "自己初始化成功通知");
                        QuickSdkBridge.gameCallback.onInitSuccess();
                        return;
                    }
                    Log.w("JNI_PengyouSdk", "自己初始化失败通知");
                    QuickSdkBridge.gameCallback.onInitFailure();
                    return;
                }
                // Channel SDK has not reported yet: check again in a second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.w("JNI_PengyouSdk", "渠道方还没初始化完成,大神稍等");
                        QuickSdkBridge.this.waitForInit();
                    }
                }, 1000L);
            }
        });
    }

    private void setNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Clearing initPending here is what ends the waitForInit polling loop.
                QuickSdkBridge.this.initPending = false;
                QuickSdkBridge.this.initSucceeded = true;
                // Read only after init succeeds; on failure channelType keeps its earlier value.
                QuickSdkBridge.this.channelType = "" + Extend.getInstance().getChannelType();
                Log.w("JNI_PengyouSdk", "仙语初始化成功");
            }

            @Override
            public void onFailed(String msg, String code) {
                QuickSdkBridge.this.initPending = false;
                QuickSdkBridge.this.initSucceeded = false;
                Log.w("JNI_PengyouSdk", "仙语初始化失败:" + msg);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo is dropped without any callback to the game.
                if (userInfo != null) {
                    String UID = userInfo.getUID();
                    String UserName = userInfo.getUserName();
                    String Token = userInfo.getToken();
                    Log.w("JNI_PengyouSdk", "仙语登录成功:uid=" + UID + ",uname=" + UserName);
                    // Arguments go in the order token, UID, appId, channelType.
                    QuickSdkBridge.gameCallback.onLoginSuccess(Token, UID, QuickSdkBridge.this.appId, QuickSdkBridge.this.channelType);
                }
            }

            @Override
            public void onCancel() {
                Log.e("JNI_PengyouSdk", "取消登陆");
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e("JNI_PengyouSdk", "仙语登录失败:" + msg);
                QuickSdkBridge.gameCallback.onLoginFailure(msg);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.w("JNI_PengyouSdk", "注销成功");
                QuickSdkBridge.gameCallback.onLogoutSuccess();
                // A logout from the floating window reopens login at once. A game-started switch
                // only clears the flag, so the next logout notifier reopens login again.
                if (!QuickSdkBridge.this.switchingAccount) {
                    Log.w("JNI_PengyouSdk", "悬浮窗里的-注销账号");
                    User.getInstance().login(QuickSdkBridge.activity);
                    return;
                }
                Log.w("JNI_PengyouSdk", "是游戏内切换账号");
                QuickSdkBridge.this.switchingAccount = false;
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.w("JNI_PengyouSdk", "注销失败:" + msg);
                QuickSdkBridge.this.switchingAccount = false;
                QuickSdkBridge.gameCallback.onLogoutFailure();
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo myInfo) {
                if (myInfo != null) {
                    Log.w("JNI_PengyouSdk", "悬浮窗-切换账号,成功\n\rUserID:  " + myInfo.getUID() + "\n\rUserName:  " + myInfo.getUserName());
                    String UID = myInfo.getUID();
                    String Token = myInfo.getToken();
                    // Logout is reported before login so the game drops the old account before it
                    // receives the new one.
                    QuickSdkBridge.gameCallback.onLogoutSuccess();
                    QuickSdkBridge.gameCallback.onLoginSuccess(Token, UID, QuickSdkBridge.this.appId, QuickSdkBridge.this.channelType);
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e("JNI_PengyouSdk", "切换账号失败:" + msg);
                // A failed switch reaches the game as a login failure.
                QuickSdkBridge.gameCallback.onLoginFailure(msg);
            }

            @Override
            public void onCancel() {
                Log.w("JNI_PengyouSdk", "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extraInfo) {
                Log.w("JNI_PengyouSdk", "支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
                // The game receives a text message holding both order IDs, not the IDs as separate
                // values.
                QuickSdkBridge.gameCallback.onPaySuccess("支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.w("JNI_PengyouSdk", "支付取消，cpOrderID:" + cpOrderID);
                // Cancel goes to onPayResult rather than onPayFailure, so the game can tell a
                // cancel from a failure.
                QuickSdkBridge.gameCallback.onPayResult("支付取消,cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String code) {
                Log.w("JNI_PengyouSdk", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + msg);
                // The failure code passed on is always "1", whatever code the SDK reports, and
                // cpOrderID is left out of the message.
                QuickSdkBridge.gameCallback.onPayFailure("支付失败:" + msg, "1");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Only success reaches the game, with "0"; a failed exit is logged and the game
                // keeps running.
                QuickSdkBridge.gameCallback.onExit("0");
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e("JNI_PengyouSdk", "退出失败：" + msg);
            }
        });
    }

    public void showMessage(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(QuickSdkBridge.activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Login runs on the UI thread; its result comes back through the LoginNotifier.
     */
    public void login2() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.w("JNI_PengyouSdk", "开始仙语登录");
                User.getInstance().login(QuickSdkBridge.activity);
            }
        });
    }

    /**
     * Every listed key is required. A missing key, or a non-integer amount or ratio, throws
     * JSONException, which is logged and reported to the game as a pay failure, and no payment is
     * posted. A non-numeric productid throws NumberFormatException, which this method does not
     * catch.
     */
    public void pay2(String json) {
        if (payHandler == null) {
            payThread = new HandlerThread("payHandlerLooper");
            payThread.start();
            payHandler = new Handler(payThread.getLooper());
        }
        // Only a task still waiting in the queue is removed; a pay call that has already started
        // on payThread is not affected.
        if (pendingPayTask != null) {
            payHandler.removeCallbacks(pendingPayTask);
            pendingPayTask = null;
        }
        try {
            final JSONObject jsonObject = new JSONObject(json);
            String roleId = jsonObject.getString("roleid");
            String roleName = jsonObject.getString("rolename");
            String level = jsonObject.getString("level");
            String servid = jsonObject.getString("servid");
            String servName = jsonObject.getString("servname");
            String customInfo = jsonObject.getString("custominfo");
            String productId = jsonObject.getString("productid");
            String productName = jsonObject.getString("productname");
            int amount = jsonObject.getInt("amount");
            int ratio = jsonObject.getInt("ratio");
            String cpOrder = jsonObject.getString("cporderid");
            String balance = jsonObject.getString("balance");
            String vip = jsonObject.getString("vip");
            // Currency products are counted by amount * ratio, all other goods as a single item.
            int count = amount * ratio;
            // For example, amount 6 and ratio 10 give count 60 for ids 1 to 6, while ids 7 to 25
            // force count 1. Any other id keeps the caller's productname and amount * ratio.
            switch (Integer.parseInt(productId)) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    productName = "仙玉";
                    break;
                case 7:
                    productName = "月卡";
                    count = 1;
                    break;
                case 8:
                    productName = "仙伴";
                    count = 1;
                    break;
                case 9:
                    productName = "仙伴天尊礼包";
                    count = 1;
                    break;
                case 10:
                    productName = "成长基金";
                    count = 1;
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    productName = "礼包";
                    count = 1;
                    break;
                case 15:
                    productName = "时装大礼包";
                    count = 1;
                    break;
                case 16:
                    productName = "坐骑珍品礼包";
                    count = 1;
                    break;
                case 17:
                    productName = "仙剑珍品礼包";
                    count = 1;
                    break;
                case 18:
                    productName = "战神珍品礼包";
                    count = 1;
                    break;
                case 19:
                    productName = "降妖珍品礼包";
                    count = 1;
                    break;
                case 20:
                    productName = "修炼珍品礼包";
                    count = 1;
                    break;
                case 21:
                    productName = "无双珍品礼包";
                    count = 1;
                    break;
                case 22:
                    productName = "竞技珍品礼包";
                    count = 1;
                    break;
                case 23:
                    productName = "鲜花珍品礼包";
                    count = 1;
                    break;
                case 24:
                    productName = "灵宠珍品礼包";
                    count = 1;
                    break;
                case 25:
                    productName = "新春时装";
                    count = 1;
                    break;
            }
            // The party name is fixed, and balance and vip come straight from the request.
            final GameRoleInfo gameRole = new GameRoleInfo();
            gameRole.setServerID(servid);
            gameRole.setServerName(servName);
            gameRole.setGameRoleName(roleName);
            gameRole.setGameRoleID(roleId);
            gameRole.setGameUserLevel(level);
            gameRole.setVipLevel(vip);
            gameRole.setGameBalance(balance);
            gameRole.setPartyName("无");
            final OrderInfo order = new OrderInfo();
            order.setCpOrderID(cpOrder);
            order.setGoodsName(productName);
            order.setCount(count);
            // Amount is passed as received, while count is the value the switch above decided.
            order.setAmount(amount);
            order.setGoodsID(productId);
            order.setExtrasParams(customInfo);
            Log.w("JNI_PengyouSdk", "仙语支付参数:roleid=" + roleId + "\nrolename=" + roleName + "\nlevel=" + level + "\nservid=" + servid + "\nservname=" + servName + "\ncustominfo=" + customInfo + "\nproductid=" + productId + "\nproductname=" + productName + "\namount=" + amount + "\ncount=" + order.getCount() + "\nratio=" + ratio + "\ncporderid=" + cpOrder + "\nbalance=" + balance + "\nvip=" + vip);
            postPayTask(order, gameRole);
        } catch (JSONException e) {
            Log.e("JNI_PengyouSdk", "err.........:22222:..");
            QuickSdkBridge.gameCallback.onPayFailure("支付失败:" + e.getMessage(), "1");
        }
    }

    /**
     * The runnable is stored before it is posted so a later pay2 can cancel it. Payment.pay runs
     * on payThread, not on the UI thread.
     */
    private void postPayTask(final OrderInfo orderInfo, final GameRoleInfo gameRoleInfo) {
        this.pendingPayTask = new Runnable() {
            @Override
            public void run() {
                Payment.getInstance().pay(QuickSdkBridge.activity, orderInfo, gameRoleInfo);
            }
        };
        payHandler.post(this.pendingPayTask);
    }

    public void onExtraEvent(String json) {
    }

    /**
     * Returns whatever map is stored under "loginRet" as JSON, or code -2 with a failure message
     * if nothing is there. switchAccount removes that entry, so after a switch this gives -2 until
     * the entry is stored again.
     */
    public static String getLoginResult() {
        Map<String, Object> ret = new HashMap<>();
        Map<String, Object> loginRet = (Map) DataStore.getInstance().get("loginRet");
        if (loginRet == null) {
            ret.put("code", -2);
            ret.put("msg", "获取数据失败");
            return JsonUtil.toJson(ret);
        }
        return JsonUtil.toJson(loginRet);
    }

    /**
     * Bad JSON, or a missing key, returns an empty string and submits nothing.
     */
    public static String submitRoleInfo(String json) {
        JSONObject jsonObject;
        Map<String, Object> ret = new HashMap<>();
        String roleId = "";
        String roleName = "";
        String level = "";
        String servid = "";
        String servName = "";
        String createTime = "";
        String partyName = "";
        int sceneType = 2;
        try {
            jsonObject = new JSONObject(json);
            roleId = jsonObject.getString("roleid");
            roleName = jsonObject.getString("rolename");
            level = jsonObject.getString("level");
            servid = jsonObject.getString("servid");
            servName = jsonObject.getString("servname");
            createTime = jsonObject.getString("createtime");
            partyName = jsonObject.getString("guildname");
            sceneType = jsonObject.getInt("sceneid");
        } catch (JSONException e) {
            return "";
        }
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(servid);
        gameRole.setServerName(servName);
        gameRole.setGameRoleName(roleName);
        gameRole.setGameRoleID(roleId);
        gameRole.setGameUserLevel(level);
        // Every field with no input value gets a fixed filler, "0" for numbers and "无" for text.
        gameRole.setVipLevel("0");
        gameRole.setGameBalance("0");
        gameRole.setPartyName(partyName);
        gameRole.setRoleCreateTime(createTime);
        gameRole.setPartyId("0");
        gameRole.setGameRoleGender("无");
        gameRole.setGameRolePower("0");
        gameRole.setPartyRoleId("0");
        gameRole.setPartyRoleName("无");
        gameRole.setProfessionId("0");
        gameRole.setProfession("无");
        gameRole.setFriendlist("无");
        Log.w("JNI_PengyouSdk", "仙语提交参数:serverid:" + gameRole.getServerID() + "\nservername:" + gameRole.getServerName() + "\ngamerolename:" + gameRole.getGameRoleName() + "\nroleid:" + gameRole.getGameRoleID() + "\nrolename:" + gameRole.getGameRoleName() + "\nviplevel:" + gameRole.getVipLevel() + "\nbalance:" + gameRole.getGameBalance() + "\npartyname:" + gameRole.getPartyName() + "\npartyid:" + gameRole.getPartyId() + "\ncreateTime:" + gameRole.getRoleCreateTime() + "\ngender:" + gameRole.getGameRoleGender() + "\npower:" + gameRole.getGameRolePower() + "\npartyRoleid:" + gameRole.getPartyRoleId() + "\npartyrolename:" + gameRole.getPartyRoleName() + "\nprofession:" + gameRole.getProfession() + "\nprofessionid:" + gameRole.getProfessionId() + "\nfriendlist:" + gameRole.getFriendlist() + "\n");
        // Scenes 3 and 4 submit with false and scene 2 with true. Any other scene value skips
        // submission but still returns code 0.
        if (sceneType == 3 || sceneType == 4) {
            if (sceneType == 3) {
                Log.w("JNI_PengyouSdk", "本次是进入游戏提交");
            } else {
                Log.w("JNI_PengyouSdk", "本次是角色升级提交");
            }
            User.getInstance().setGameRoleInfo(activity, gameRole, false);
        } else if (sceneType == 2) {
            Log.w("JNI_PengyouSdk", "本次是创建角色提交");
            User.getInstance().setGameRoleInfo(activity, gameRole, true);
        }
        Log.w("JNI_PengyouSdk", "仙语提交参数完成:serverid:" + gameRole.getServerID() + "\nservername:" + gameRole.getServerName() + "\ngamerolename:" + gameRole.getGameRoleName() + "\nroleid:" + gameRole.getGameRoleID() + "\nrolename:" + gameRole.getGameRoleName() + "\nviplevel:" + gameRole.getVipLevel());
        // Once every key has been read, the result is always code 0, whether or not anything was
        // submitted.
        ret.put("code", 0);
        ret.put("msg", "账号有效");
        return JsonUtil.toJson(ret);
    }

    public void onPayResultNotice(String message) {
    }

    public void onSwitchNotice(String message) {
    }

    public String getUserExtra() {
        return "";
    }

    public String getPlatformInfo() {
        return "";
    }

    public String getChannelExtra() {
        return "";
    }

    public String getGameInfo() {
        return "";
    }

    /**
     * The flag is set before logout so the LogoutNotifier sees it and does not reopen login by
     * itself. The stored login result is removed at once, before the SDK confirms the logout.
     */
    public void switchAccount() {
        this.switchingAccount = true;
        Log.w("JNI_PengyouSdk", "自己游戏内切换账号...");
        DataStore.getInstance().remove("loginRet");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(QuickSdkBridge.activity);
            }
        });
    }

    /**
     * Unlike exitSdk, this closes the activity directly without asking the SDK or the user.
     */
    public void exitActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * When the SDK shows its own exit dialog, exit is called directly; otherwise a local confirm
     * dialog asks first. The outcome reaches the game through the ExitNotifier.
     */
    public void exitSdk() {
        Log.w("JNI_PengyouSdk", "exitSDK calling...");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(QuickSdkBridge.activity);
                } else {
                    new AlertDialog.Builder(QuickSdkBridge.activity).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(QuickSdkBridge.activity);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }
        });
    }

    public String getSessionId() {
        Log.w("JNI_PengyouSdk", "getSid calling...");
        return this.sessionId;
    }

    public void setSessionId(String sid) {
        this.sessionId = sid;
    }

    /**
     * Returns -1 for a null or empty session id and 0 otherwise; getSessionId is called twice, so
     * the call is logged twice.
     */
    public int getSessionState() {
        return (getSessionId() == null || "".equals(getSessionId())) ? -1 : 0;
    }

    public void parseAccountId(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String accountid = jsonObject.getString("accountid");
        } catch (JSONException e) {
        }
    }

    public void onRoleChange(String json) {
    }

    public void onBackground() {
    }

    /**
     * Each lifecycle forwarder passes the static activity to Sdk, so all of them depend on
     * onCreate2 having run.
     */
    public void onStart2() {
        Sdk.getInstance().onStart(activity);
    }

    public void onStop2() {
        Sdk.getInstance().onStop(activity);
    }

    public void onResume2() {
        Sdk.getInstance().onResume(activity);
    }

    public void onPause2() {
        Sdk.getInstance().onPause(activity);
    }

    public void onRestart2() {
        Sdk.getInstance().onRestart(activity);
    }

    /**
     * Only the intent is forwarded, without the activity.
     */
    public void onNewIntent2(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * Request and result codes are passed through unchanged along with the stored activity.
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onSaveState(Bundle saveState) {
    }

    public void onFocusChanged(boolean leave) {
    }

    public void onWindowAttributes(WindowManager.LayoutParams params) {
    }
}
