/*
 * Stand-in for QuickSDK's Payment, which no registry serves: it logs the order and always answers
 * unpaid, through the PayNotifier's onFailed.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(QuickSDK.TAG, "pay: cpOrderID=" + order.getCpOrderID() + " goodsID=" + order.getGoodsID()
                + " goodsName=" + order.getGoodsName() + " count=" + order.getCount() + " amount=" + order.getAmount());
        QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid: the stand-in takes no payment", "-1");
    }
}
