/*
 * Stand-in for QuickSDK's User, which no registry serves: login signs in a new guest at once,
 * logout forgets them, and role data is logged, as there is no server to send it to.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private int logins = 0;
    private UserInfo signedIn = null;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        logins++;
        UserInfo user = new UserInfo();
        user.setUID("guest" + logins);
        user.setUserName("Guest " + logins);
        user.setToken(UUID.randomUUID().toString());
        signedIn = user;
        Log.i(QuickSDK.TAG, "login: uid=" + user.getUID());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
    }

    public void logout(Activity activity) {
        if (signedIn == null) {
            Log.i(QuickSDK.TAG, "logout: nobody is signed in");
            QuickSDK.getInstance().getLogoutNotifier().onFailed("nobody is signed in", "-1");
            return;
        }
        Log.i(QuickSDK.TAG, "logout: uid=" + signedIn.getUID());
        signedIn = null;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo: serverID=" + role.getServerID() + " serverName=" + role.getServerName()
                + " roleID=" + role.getGameRoleID() + " roleName=" + role.getGameRoleName() + " isCreate=" + isCreate);
    }
}
