/*
 * Stand-in for the vendor's AppsFlyer marketing wrapper (an ad service), which no registry serves.
 * Each event is logged under the tag "SPGameEvent" with its call's name (commitEventData: the event's) and values.
 */
package com.sdk.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public enum SPGameEvent {
    SPEVENT;

    public static final String TAG = "SPGameEvent";

    private void log(String event, String... values) {
        Log.i(TAG, event + " " + Arrays.toString(values));
    }

    public void initAppsflyer(Application application, String senderID, String afKey, boolean isLog) {
        log("initAppsflyer", senderID, afKey, String.valueOf(isLog));
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        log("setRoleInfo", roleInfo.toString());
    }

    public void afCompleteRegistration(Context context, String status) {
        log("afCompleteRegistration", status);
    }

    public void afTurorialCompletion(Context context, String content) {
        log("afTurorialCompletion", content);
    }

    public void afCreaterole(Context context, String status) {
        log("afCreaterole", status);
    }

    public void afLogin(Context context, String level) {
        log("afLogin", level);
    }

    public void afLevelAchieved(Context context, String level) {
        log("afLevelAchieved", level);
    }

    public void afPurchase(Context context, String revenue, String price, String orderId, String productName, String productId, String currency) {
        log("afPurchase", revenue, price, orderId, productName, productId, currency);
    }

    public void commitEventData(Context context, String event, String name, String value) {
        log(event, name, value);
    }

    public void afAchievementUnlocked(Context context, String status) {
        log("afAchievementUnlocked", status);
    }

    public void afSubscribe(Context context, String level) {
        log("afSubscribe", level);
    }

    public void afFirstpay(Context context, String level) {
        log("afFirstpay", level);
    }

    public void afDailycheck(Context context, String status) {
        log("afDailycheck", status);
    }
}
