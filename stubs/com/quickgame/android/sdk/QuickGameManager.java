/*
 * Stand-in for the QuickGame game-platform SDK, a sign-in and billing service that no registry
 * serves. It signs in one guest account of its own, never takes a payment, and logs each call it
 * gets under the tag "QuickGameManager".
 */
package com.quickgame.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserBindInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;

import java.util.Locale;
import java.util.UUID;

public class QuickGameManager {
    public static final String TAG = "QuickGameManager";
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_CANCEL = 2;

    public interface SDKCallback {
        void onInitFinished(boolean success);

        void onLoginFinished(QGUserData userData, QGUserHolder userHolder);

        void onLogout();

        void onGooglePlaySub(String packageName, String sku, boolean isSuccess, boolean isRestore);
    }

    public interface QGUserBindCallback {
        void onBindInfoChanged(String from, boolean bindLine, boolean bindGG, boolean bindFB, boolean bindGameCenter, boolean bindEmail, boolean bindTwitter);

        void onexitUserCenter();
    }

    public interface QGPaymentCallback {
        void onPaySuccess(String productOrderId, String purchaseToken, String sig);

        void onPayFailed(String productOrderId, String purchaseToken, String sig);

        void onPayCancel(String productOrderId, String purchaseToken, String sig);
    }

    private static QuickGameManager instance;

    /**
     * The callbacks the game gave, kept so that the user's own acts (a cancel, a bind change in the
     * user center) can be played through them.
     */
    public SDKCallback sdkCallback;
    public QGUserBindCallback userBindCallback;

    private QGUserData account;
    private final QGUserBindInfo bindInfo = new QGUserBindInfo();
    private boolean signedIn;

    public static QuickGameManager getInstance() {
        if (instance == null) {
            instance = new QuickGameManager();
        }
        return instance;
    }

    public void init(Activity activity, String productCode, SDKCallback callback) {
        Log.i(TAG, "init " + productCode);
        sdkCallback = callback;
        signedIn = false;
        callback.onInitFinished(true);
    }

    public void setUserBindCallback(QGUserBindCallback callback) {
        userBindCallback = callback;
    }

    /**
     * The guest account is made at the first login and signed in again at every later one.
     */
    public void login(Activity activity) {
        if (account == null) {
            String uid = String.valueOf(System.currentTimeMillis());
            account = new QGUserData(uid, "guest" + uid, uid, UUID.randomUUID().toString(), "", true);
        }
        signedIn = true;
        Log.i(TAG, "login " + account.getUid());
        sdkCallback.onLoginFinished(account, new QGUserHolder(LOGIN_SUCCESS));
    }

    /**
     * The user leaves the user center by logging out.
     */
    public void enterUserCenter(Activity activity) {
        Log.i(TAG, "enterUserCenter");
        signedIn = false;
        sdkCallback.onLogout();
    }

    public QGUserBindInfo getUserBindInfo() {
        return signedIn ? bindInfo : null;
    }

    /**
     * No payment is taken here, so every order ends unpaid.
     */
    public void pay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo, QGPaymentCallback callback) {
        Log.i(TAG, "pay " + orderInfo + " " + roleInfo);
        callback.onPayFailed(orderInfo.getProductOrderId(), "", "unpaid");
    }

    public void updateRoleInfo(boolean isCreateRole, QGRoleInfo roleInfo) {
        Log.i(TAG, "updateRoleInfo " + isCreateRole + " " + roleInfo);
    }

    public String getCountryInfo() {
        return Locale.getDefault().getCountry();
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
