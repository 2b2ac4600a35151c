/*
 * Static bridge between the Unity game and the platform. The game calls the static entries, which
 * mostly delegate to the registered ThirdPlatform. Platform code calls the sending methods, which
 * pass a JSON object's text to the Unity object named by SetCallbackObject. SetThirdPlatform must
 * have run before any game call, and SetCallbackObject before any message back. Role data lives in
 * a static map that DealMessage fills and the getters read.
 */
package com.galrodex.platform;

import android.os.Bundle;
import android.util.Log;

import com.galrodex.thirdPlatform.ThirdPlatform;
import com.galrodex.utilities.DodBaseContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's static entries into the platform, and the platform's messages back to the game's
 * callback object. Messages 1 to 9 set role data, which the getters return; every message then goes
 * on to ThirdPlatform.DealMessage.
 */
public class PlatformInterface {
    private static final String TAG = "PlatformInterface";

    /**
     * These nine types form one contiguous range, and DealMessage's bounds check relies on that; a
     * new role field has to extend the range at its end.
     */
    public static final int PDTSetAreaID = 1;
    public static final int PDTSetAreaName = 2;
    public static final int PDTSetRoleID = 3;
    public static final int PDTSetRoleName = 4;
    public static final int PDTSetRoleLevel = 5;
    public static final int PDTSetVipLv = 6;
    public static final int PDTSetRMBVal = 7;
    public static final int PDTSetGameUnionName = 8;
    public static final int PDTSetRoleCreateTime = 9;

    private static ThirdPlatform mThirdPlatform;
    private static String mCallbackObject;
    /**
     * Keyed by message type. A repeated message overwrites the earlier value, and a getter returns
     * null for a type never sent.
     */
    private static final Map<Integer, String> mRoleData = new HashMap<>();

    public static void SetThirdPlatform(ThirdPlatform thirdPlatform) {
        mThirdPlatform = thirdPlatform;
    }

    //-----------------------------game to platform---------------------------------
    public static void SetCallbackObject(String callbackObject) {
        mCallbackObject = callbackObject;
    }

    public static int login() {
        return mThirdPlatform.login();
    }

    public static void logout() {
        mThirdPlatform.GameToPlatformLogout();
    }

    public static void pay(String productId, String productName, String productCallbackUrl, int productCount, float productPrice, String extra) {
        mThirdPlatform.doSdkPay(productId, productName, productCallbackUrl, productCount, productPrice, extra);
    }

    public static void DealMessage(int msgType, String msg) {
        // For example, type 5 with "20" is stored as the level and still forwarded, while type 12
        // is only forwarded.
        if (msgType >= PDTSetAreaID && msgType <= PDTSetRoleCreateTime) {
            mRoleData.put(msgType, msg);
        }
        mThirdPlatform.DealMessage(msgType, msg);
    }

    public static int exitGame() {
        return mThirdPlatform.exitGame();
    }

    /**
     * These three calls aren't on IThirdPlatform, which is why the field has the concrete
     * ThirdPlatform type.
     */
    public static void reqSpringGameFBAct(int actType, boolean bAward) {
        mThirdPlatform.reqSpringGameFBAct(actType, bAward);
    }

    public static String getSdkCountryInfo() {
        return mThirdPlatform.getSdkCountryInfo();
    }

    public static String getChannelName() {
        return mThirdPlatform.getChannelName();
    }

    public static boolean supportSwitchAccount() {
        return mThirdPlatform.supportSwitchAccount();
    }

    //-----------------------------settings---------------------------------
    /**
     * Numbers and booleans in meta-data come back as Integer and Boolean, so any value is read as
     * its text. A missing key gives "".
     */
    public static String readMetaString(Bundle metaData, String key) {
        // For example, an integer meta-data value 3 reads as "3", and true reads as "true".
        Object value = metaData.get(key);
        return value == null ? "" : value.toString();
    }

    public static String GetDodSdkCfg(String key) {
        return readMetaString(PlatformConfig.GetMetaData(), key);
    }

    //-----------------------------platform to game---------------------------------
    public static void sendU3dMessage(String method, JSONObject msg) {
        // The JSON object is sent as its text, and the method name is the Unity method invoked on
        // the callback object.
        DodBaseContext.UnitySendMessage(mCallbackObject, method, msg.toString());
    }

    public static void onLoginSuccess(JSONObject msg) {
        sendU3dMessage("onLoginSuccess", msg);
    }

    public static void onLoginCancel(JSONObject msg) {
        sendU3dMessage("onLoginCancel", msg);
    }

    public static void PlatformToGameLogout() {
        sendU3dMessage("PlatformToGameLogout", new JSONObject());
    }

    public static void onPayCancel(int orderId) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("onPayCancel", "1");
            // The id travels as text, so -1 becomes "-1".
            msg.put("orderId", String.valueOf(orderId));
        } catch (JSONException e) {
            // A JSON failure is only logged; the message is still sent with whatever fields were
            // put.
            Log.e(TAG, "onPayCancel: " + e);
        }
        sendU3dMessage("onPayCancel", msg);
    }

    public static void OnPlatformExit(boolean isExit) {
        JSONObject msg = new JSONObject();
        try {
            // The flag is sent as the text "1" or "0", not as a JSON boolean.
            msg.put("isExit", isExit ? "1" : "0");
        } catch (JSONException e) {
            Log.e(TAG, "OnPlatformExit: " + e);
        }
        sendU3dMessage("OnPlatformExit", msg);
    }

    //-----------------------------role data from the game---------------------------------
    public static String getAreaID() {
        return mRoleData.get(PDTSetAreaID);
    }

    public static String getAreaName() {
        return mRoleData.get(PDTSetAreaName);
    }

    public static String getRoleID() {
        return mRoleData.get(PDTSetRoleID);
    }

    public static String getRoleName() {
        return mRoleData.get(PDTSetRoleName);
    }

    public static String getLevel() {
        return mRoleData.get(PDTSetRoleLevel);
    }

    public static String getVipLv() {
        return mRoleData.get(PDTSetVipLv);
    }

    public static String getRMBVal() {
        return mRoleData.get(PDTSetRMBVal);
    }

    public static String getGameUnionName() {
        return mRoleData.get(PDTSetGameUnionName);
    }

    public static String getRoleCreateTime() {
        return mRoleData.get(PDTSetRoleCreateTime);
    }
}
