/*
 * Connects the game's PlatformInterface layer to the QuickGame SDK, to SPGameEvent event tracking
 * and to FBTools Facebook activities. initWithInstance reads its config keys and then, on the UI
 * thread, creates the SDK and registers callbacks. Those callbacks report login, cancel, logout
 * and account binding back to the game through PlatformInterface. Lifecycle methods forward to
 * sdkInstance once it exists, and DealMessage turns numbered game messages into role reports,
 * tracking events or user-center calls. FBTools results arrive in the reslut* methods, which cache
 * the activity list in m_fbActList for GetActBeanByType and reqSpringGameFBAct; initWithInstance
 * must run first, because nearly every method uses mContext and sdkInstance.
 */
package com.galrodex.thirdPlatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformConfig;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.share.DodShareHelper;
import com.fb.fbtools.libs.ActivityBean;
import com.fb.fbtools.libs.FBTools;
import com.fb.fbtools.libs.IFBReslut;
import com.fb.fbtools.libs.RoleBean;
import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserBindInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;
import com.sdk.appsflyer.RoleInfo;
import com.sdk.appsflyer.SPGameEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the game's platform bridge and as the FBTools result listener; initWithInstance
 * registers it with FBTools.FB_TOOLS.setIfbReslut.
 */
public class ThirdPlatform implements IThirdPlatform, IFBReslut
{
    //-----------------------------OverseaConfig Start---------------------------------
    private String mSenderID;            //gcm sender ID
    private String mAFKey;                //appsflyer key
    private boolean mIsAFLog;
    //-----------------------------OverseaConfig end---------------------------------
    private String TAG = this.getClass().getSimpleName();
    /**
     * Static so that the static RequestStoreReview and LaunchAppDetail can reach an Activity. Each
     * initWithInstance call overwrites it, and it stays null until the first call.
     */
    static Activity mContext;
    private String mProductCode;                // 游妹号
    /**
     * Assigned inside the runnable posted to the UI thread, so it can still be null just after
     * initWithInstance returns, and it stays null if a config key is missing; the lifecycle
     * methods check for null before using it.
     */
    private QuickGameManager sdkInstance;

    /**
     * Set only by DealMessage type 20; while it is null or empty, doSdkPay cancels every payment
     * with -1.
     */
    private String mAccountID;
    /**
     * Starts at "1" and is replaced by DealMessage type 5 and by DoReportUserGameInfoData; several
     * tracking events send this value.
     */
    private String mRoleLevel = "1";
    /**
     * mUuid and mUserName are filled only by a successful login callback, then reused in the role
     * records sent to SPGameEvent and FBTools.
     */
    private String mUuid;
    private String mUserName;
    private String mADCode;
    private boolean mIsFBShare = false;
    /**
     * Null until the first reslutActivityList call; GetActBeanByType reads it without a null
     * check.
     */
    private List<ActivityBean> m_fbActList;

    /**
     * 初始化,在一些平台中可以自动完成，要根据平台SDK要求确定在合适的时机调用
     */
    @Override
    public void initWithInstance(Activity activity, Bundle bundle) {
        // Assigned before the config checks, so mContext is set even when init stops early on a
        // missing key.
        mContext = activity;

        // productCode, senderID, afKey and isAFLog must each be non-empty; the first missing one
        // logs an error and returns, which skips SDK creation and the FBTools listener
        // registration.
        mProductCode = PlatformInterface.GetDodSdkCfg("productCode");
        if (TextUtils.isEmpty(mProductCode)) {
            Log.e(TAG, "mProductCode 配置错误 ");
            return;
        }

        mSenderID = PlatformInterface.GetDodSdkCfg("senderID");
        if (TextUtils.isEmpty(mSenderID)) {
            Log.e(TAG, "mSenderID 配置错误 ");
            return;
        }

        mAFKey = PlatformInterface.GetDodSdkCfg("afKey");
        if (TextUtils.isEmpty(mAFKey)) {
            Log.e(TAG, "mAFKey 配置错误 ");
            return;
        }

        String isAFLogStr = PlatformInterface.GetDodSdkCfg("isAFLog");
        if (TextUtils.isEmpty(isAFLogStr)) {
            Log.e(TAG, "mIsAFLog 配置错误 ");
            return;
        }
        // Boolean.valueOf yields true only for "true" in any letter case; any other non-empty
        // value, for example "1", gives false.
        mIsAFLog = Boolean.valueOf(isAFLogStr);

        // FB sharing is switched on only when the meta value is exactly "DodFBShareType"; the flag
        // decides whether onActivityResult also forwards results to DodShareHelper.
        String shareType = PlatformInterface.readMetaString(PlatformConfig.GetMetaData(), "DodShareType");
        if (!TextUtils.isEmpty(shareType) && shareType.equals("DodFBShareType")) {
            Log.e(TAG, "mIsFBShare is true");
            mIsFBShare = true;
        }

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so code after this call cannot count on sdkInstance being set.
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                sdkInstance = QuickGameManager.getInstance();
                sdkInstance.onCreate(mContext);
                sdkInstance.init(mContext, mProductCode, new QuickGameManager.SDKCallback() {
                    public void onInitFinished(boolean success) {
                        if (success) {
                            Log.i(TAG, "初始化成功---");
                        } else {
                            Log.e(TAG, "初始化失败---");
                        }
                    }

                    public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
                        // Only state codes 1 and 2 are handled; any other code sends nothing to
                        // the game.
                        int code = userHolder.getStateCode();
                        if (code == 1) {
                            mUuid = userData.getUid();
                            mUserName = userData.getUserName();
                            String displayUid = userData.getdisplayUid();
                            String token = userData.getToken();
                            String openType = userData.getOpenType();
                            // An empty open type is replaced with "empty", so loginType in the
                            // JSON never goes out blank.
                            if (IsStringEmpty(openType)) {
                                openType = "empty";
                            }

                            boolean isGuest = userData.isGuest();
                            // The guest flag is sent as the string "1" or "0", not as a JSON
                            // boolean.
                            String guest_flag = "0";
                            if (isGuest) {
                                guest_flag = "1";
                            }

                            Log.i(TAG, "登录成功,uid:" + mUuid);

                            try {
                                JSONObject lgJsobj = new JSONObject();
                                lgJsobj.put("uid", mUuid);
                                lgJsobj.put("displayuid", displayUid);
                                lgJsobj.put("token", token);
                                lgJsobj.put("loginType", openType);
                                lgJsobj.put("isGuest", guest_flag);

                                // If building the JSON throws, the exception is only printed and
                                // the game never receives onLoginSuccess for this login.
                                PlatformInterface.onLoginSuccess(lgJsobj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code == 2) {
                            JSONObject msg = new JSONObject();
                            try {
                                msg.put("desc", "LOGIN_CANCEL");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PlatformInterface.onLoginCancel(msg);
                        }
                    }

                    @Override
                    public void onLogout() {
                        // A logout started inside the SDK is passed on to the game through
                        // PlatformInterface.
                        PlatformInterface.PlatformToGameLogout();
                    }

                    @Override
                    public void onGooglePlaySub(String packageName, String sku, boolean isSuccess, boolean isRestore) {
                    }
                });

                sdkInstance.setUserBindCallback(new QuickGameManager.QGUserBindCallback() {
                    @Override
                    public void onBindInfoChanged(String from, boolean bindLine, boolean bindGG, boolean bindFB, boolean bindGameCenter, boolean bindEmail, boolean bindTwitter) {
                        // When all six bind flags are false, the change is only logged. When any
                        // one is true, the game gets OnBindAccountSuccess with bindSuccess "1".
                        if (!bindLine && !bindGG && !bindFB && !bindGameCenter&& !bindEmail&& !bindTwitter) {
                            Log.d("mainActivity", "解绑facebook");
                        } else {
                            JSONObject bindJsobj = new JSONObject();
                            try {
                                bindJsobj.put("bindSuccess", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            PlatformInterface.sendU3dMessage("OnBindAccountSuccess", bindJsobj);
                            Log.d("mainActivity", "绑定账号");
                        }
                    }

                    @Override
                    public void onexitUserCenter() {
                        Log.d("mainActivity", "退出用户中心");
                    }
                });

                // Tracking and Facebook setup run in the same runnable, after the SDK calls, and
                // both use the application context instead of the Activity.
                SPGameEvent.SPEVENT.initAppsflyer(mContext.getApplication(), mSenderID, mAFKey, mIsAFLog);
                FBTools.FB_TOOLS.initFacebook(mContext.getApplication(), null,mIsAFLog);

            }

        });

        // Registered outside the runnable, so FBTools can deliver results to this object even
        // before the UI-thread block has run.
        FBTools.FB_TOOLS.setIfbReslut(this);
    }

    /**
     * 初始化第三方平台SDK, 在一些平台中可以调用，要根据平台SDK要求确定在合适的时机调用
     */
    public void initThirdSdk() {
        Log.e(TAG, "on init third sdk");
    }

    /**
     * 游戏主动调用登录,游戏资源加载完成后调用
     */
    @Override
    public int login() {
        // Returns 1 straight away; the actual login result comes later through the onLoginFinished
        // callback.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "LOGIN");
                sdkInstance.login(mContext);
            }
        });

        return 1;
    }

    /**
     * 游戏主动调用登出 , 一些平台需要游戏主动调用最后会由管理类调用到外部回调
     */
    @Override
    public void GameToPlatformLogout() {
        // Rather than calling a logout API, this opens the SDK user center on the UI thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "LOGOUT");

                sdkInstance.enterUserCenter(mContext);
            }
        });

        return;
    }

    /**
     * 发起购买
     */
    @Override
    public void doSdkPay(final String productId, final String productName, final String productCallbackUrl, int productCount, final float productPrice, final String extra) {

        Log.i(TAG, "pay");
        String pid = "";
        String orderId = "";
        try {
            // extra must be JSON holding PlatformID and OrderID. If parsing fails or OrderID is
            // missing, orderId stays "", and the guard below cancels the payment with -1.
            JSONObject obj = new JSONObject(extra);
            pid = obj.getString("PlatformID");
            orderId = obj.getString("OrderID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "pid :" + pid);

        // Payment also requires mAccountID, which is set only after the game sends message type
        // 20.
        if (IsStringEmpty(orderId) || IsStringEmpty(mAccountID)) {
            PlatformInterface.onPayCancel(-1);
            return;
        }

        // The whole extra string is passed through as the order's extras. The amount is
        // productPrice as given, and the suggested currency is always "USD".
        QGOrderInfo orderInfo = new QGOrderInfo();
        orderInfo.setProductOrderId(orderId);
        orderInfo.setOrderSubject(productName);
        orderInfo.setAmount(productPrice);
        orderInfo.setGoodsId(pid);
        orderInfo.setExtrasParams(extra);
        orderInfo.setSuggestCurrency("USD");
        orderInfo.setCallbackURL(productCallbackUrl);

        // Each role field falls back to a placeholder when empty. Some placeholders differ from
        // those in DoReportUserGameInfoData, for example level "lv0" here and "1" there.
        String tempGameRoleId = PlatformInterface.getRoleID();
        String gameRoleId = "emptyRoleID";
        if (!IsStringEmpty(tempGameRoleId)) {
            gameRoleId = tempGameRoleId;
        }

        String tempGameRoleName = PlatformInterface.getRoleName();
        String gameRoleName = "emptyName";
        if (!IsStringEmpty(tempGameRoleName)) {
            gameRoleName = tempGameRoleName;
        }

        String tempGameLV = PlatformInterface.getLevel();
        String gameLV = "lv0";
        if (!IsStringEmpty(tempGameLV)) {
            gameLV = tempGameLV;
        }

        String tempServer = PlatformInterface.getAreaID();
        String server = "1";
        if (!IsStringEmpty(tempServer)) {
            server = tempServer;
        }

        String tempServerName = PlatformInterface.getAreaName();
        String serverName = "1区";
        if (!IsStringEmpty(tempServerName)) {
            serverName = tempServerName;
        }

        String tempVIPLV = PlatformInterface.getVipLv();
        String vipLV = "0";
        if (!IsStringEmpty(tempVIPLV)) {
            vipLV = tempVIPLV;
        }

        String tempBalance = PlatformInterface.getRMBVal();

        String balance = "0";
        if (!IsStringEmpty(tempBalance)) {
            balance = tempBalance;
        }

        String tempRolePartyName = PlatformInterface.getGameUnionName();
        String rolePartyName = "emptyParty";
        if (!IsStringEmpty(tempRolePartyName)) {
            rolePartyName = tempRolePartyName;
        }

        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleId(gameRoleId);
        roleInfo.setRoleName(gameRoleName);
        roleInfo.setRoleLevel(gameLV);
        roleInfo.setServerId(server);
        roleInfo.setServerName(serverName);
        roleInfo.setVipLevel(vipLV);
        roleInfo.setRoleBalance(balance);
        roleInfo.setRolePartyName(rolePartyName);


        // Failure and cancel both send the game the same four-key JSON, under an event name that
        // also appears as a key with value "1".
        sdkInstance.pay(mContext, orderInfo, roleInfo, new QuickGameManager.QGPaymentCallback() {
            @Override
            public void onPaySuccess(String productOrderId, String purchaseToken, String sig) {
            }

            @Override
            public void onPayFailed(String productOrderId, String purchaseToken, String sig) {

                JSONObject msg = new JSONObject();
                try {
                    msg.put("onPayFailed", "1");
                    msg.put("orderId", productOrderId);
                    msg.put("orderNo", purchaseToken);
                    msg.put("errorMessage", sig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PlatformInterface.sendU3dMessage("onPayFailed", msg);
            }

            @Override
            public void onPayCancel(String productOrderId, String purchaseToken, String sig) {
                JSONObject msg = new JSONObject();
                try {
                    msg.put("onPayCancel", "1");
                    msg.put("orderId", productOrderId);
                    msg.put("orderNo", purchaseToken);
                    msg.put("errorMessage", sig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "Alex onPayCancel:" + msg.toString());
                PlatformInterface.sendU3dMessage("onPayCancel", msg);
            }
        });
    }

    /**
     * 表示mainActivity的onStart()
     */
    @Override
    public void onStart() {
        // Each lifecycle forward is skipped while sdkInstance is null, meaning before the
        // UI-thread init block has run or when init stopped early.
        if (sdkInstance != null) {
            sdkInstance.onStart(mContext);
        }
    }

    /**
     * 表示mainActivity的onStop()
     */
    @Override
    public void onStop() {
        if (sdkInstance != null) {
            sdkInstance.onStop(mContext);
        }
    }

    /**
     * 表示mainActivity的onDestroy()
     */
    @Override
    public void onDestroy() {
        if (sdkInstance != null) {
            sdkInstance.onDestroy(mContext);
        }
    }

    /**
     * 表示mainActivity的onResume()
     */
    @Override
    public void onResume() {
        if (sdkInstance != null) {
            sdkInstance.onResume(mContext);
        }
        // onResume and onRestart both call FBTools onRestart, so returning from a stopped state
        // calls it twice.
        FBTools.FB_TOOLS.onRestart();
    }

    /**
     * 表示mainActivity的onPause()
     */
    @Override
    public void onPause() {
        if (sdkInstance != null) {
            sdkInstance.onPause(mContext);
        }
    }

    /**
     * 表示mainActivity的onRestart()
     */
    @Override
    public void onRestart() {
        FBTools.FB_TOOLS.onRestart();
    }

    /**
     * 表示mainActivity的onActivityResult()
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkInstance != null) {
            sdkInstance.onActivityResult(requestCode, resultCode, data);
        }
        // Share results go to DodShareHelper only when the DodShareType meta value turned
        // mIsFBShare on.
        if (mIsFBShare) {
            DodShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        
    }

    /**
     * 表示mainActivity的onSaveInstanceState()
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "on save instance state");
    }

    /**
     * 表示mainActivity的onBackPressed()
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 表示mainActivity的onNewIntent()
     */
    @Override
    public void onNewIntent(Intent paramIntent) {

    }

    /**
     * 表示mainActivity的onConfigurationChanged()
     */
    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        Log.e(TAG, "on configuration");
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public boolean supportSwitchAccount() {
        return true;
    }

    @Override
    public void preventIndulge() {
        return;
    }

    /**
     * 除渠道权限外，游戏是否需要申请android运行时权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkInstance != null) {
            sdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * 处理游戏发来的消息
     */
    @Override
    public void DealMessage(int msgType, String msg) {

        // Dispatches on the numeric type the game sends. The log tags name each case, and unlisted
        // types, as well as 16 and 17, do nothing.
        switch (msgType) {
            case 20: {
                try {
                    JSONObject data = new JSONObject(msg);
                    // Stored before the time fields are read, so the account name is kept even if
                    // authtime or createtime later throws.
                    mAccountID = data.getString("accountname");
                    int authTime = data.getInt("authtime");
                    // authtime is read as a JSON int, while createtime is read as a string and
                    // parsed, so createtime must be a numeric string.
                    int createTime = Integer.parseInt(data.getString("createtime"));

                    // Equal times are treated as a first registration. For example, authtime 1000
                    // with createtime "1000" sends afCompleteRegistration, while "999" sends
                    // nothing.
                    if (authTime == createTime) {

                        RoleInfo roleinfo = new RoleInfo();
                        roleinfo.setRole_id("empty");
                        roleinfo.setUsername(mUserName);
                        roleinfo.setUuid(mUuid);
                        SPGameEvent.SPEVENT.setRoleInfo(roleinfo);
                        SPGameEvent.SPEVENT.afCompleteRegistration(mContext, "SUCCESS");
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                Log.d(TAG, "PDTCreateRole");
                // Reports the role as newly created before sending the create-role tracking event.
                DoReportUserGameInfoData(true, false);

                SPGameEvent.SPEVENT.afCreaterole(mContext, "SUCCESS");
                break;
            }
            case 12: {
                Log.d(TAG, "PDTEnterGame");
                DoReportUserGameInfoData(false, true);

                // Marketing appsflyer
                SPGameEvent.SPEVENT.afLogin(mContext, mRoleLevel);

                // On entering the game, any of eight bind flags sends OnBindAccountSuccess, so the
                // game learns about bindings made in earlier sessions.
                QGUserBindInfo userBindInfo = sdkInstance.getUserBindInfo();
                if (userBindInfo != null) {
                    if (userBindInfo.isBindEmail() ||
                            userBindInfo.isBindFacebook() ||
                            userBindInfo.isBindGameCenter() ||
                            userBindInfo.isBindGoogle() ||
                            userBindInfo.isBindLine() ||
                            userBindInfo.isBindNaver() ||
                            userBindInfo.isBindTwitter() ||
                            userBindInfo.isBindVk()) {
                        JSONObject bindJsobj = new JSONObject();
                        try {
                            bindJsobj.put("bindSuccess", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i(TAG, "OnBindAccountSuccess:" + mUuid);

                        PlatformInterface.sendU3dMessage("OnBindAccountSuccess", bindJsobj);
                    }
                }

                // Requests the Facebook activity list; the answer comes back asynchronously in
                // reslutActivityList.
                FBTools.FB_TOOLS.getActivityList("0", mContext);

                break;
            }
            case 5: {
                Log.d(TAG, "PDTSetRoleLevel");
                // The message body is the level string itself; it is stored and then sent as the
                // level-achieved event.
                mRoleLevel = msg;
                SPGameEvent.SPEVENT.afLevelAchieved(mContext, mRoleLevel);

                break;
            }
            case 16:
            case 17:
                break;
            case 18: {
                try {
                    JSONObject data = new JSONObject(msg);
                    Log.e(TAG, "PDTChargeSuccess msg:" + msg);
                    String productionId = data.getString("GoodID");
                    String price_temp = data.getString("Money");
                    // Money is in hundredths. For example, "499" becomes 4.99f and is sent as
                    // "4.99" for both value fields, always in "USD".
                    float price_float = Float.parseFloat(price_temp) / 100;
                    Log.e(TAG, "PDTChargeSuccess price_float:" + price_float);
                    String orderId = data.getString("OrderID");
                    String productName = data.getString("GoodName");
                    SPGameEvent.SPEVENT.afPurchase(mContext, Float.toString(price_float), Float.toString(price_float), orderId, productName, productionId, "USD");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 1000:
                //fb share
            {
                try {
                    JSONObject obj = new JSONObject(msg);
                    String customDataType = obj.getString("CustomDataType");
                    // Only CustomDataType "FBShare" is tracked; other types are ignored, and a
                    // missing key throws JSONException, which is caught below.
                    if (customDataType != null && customDataType.equals("FBShare")) {
                        Log.i(TAG, "FBShare:" + mRoleLevel);
                        SPGameEvent.SPEVENT.commitEventData(mContext, "af_share", "af_share", "SUCCESS");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                Log.d(TAG, "PDTSetAreaID");
                SPGameEvent.SPEVENT.commitEventData(mContext, "af_server_selected", "af_server_selected", "SUCCESS");
            }
            break;
            case 31:
                //appsflyer
            {
                Log.d(TAG, "PDTFinishLoading");

                SPGameEvent.SPEVENT.commitEventData(mContext, "complete_loading", "complete_loading", "SUCCESS");
            }
            break;
            case 25: {
                Log.i(TAG, "Alex PDTAchievementUnlocked:" + mRoleLevel);
                SPGameEvent.SPEVENT.afAchievementUnlocked(mContext, "SUCCESS");
            }
            break;
            case 24: {
                Log.i(TAG, "Alex PDTTurorialCompletion: mes :" + msg);
                SPGameEvent.SPEVENT.afTurorialCompletion(mContext, msg);
            }
            break;
            case 26: {
                Log.i(TAG, "PDTSubscribeMonthCard:" + mRoleLevel);
                SPGameEvent.SPEVENT.afSubscribe(mContext, mRoleLevel);
            }
            break;
            case 27: {
                Log.i(TAG, "PDTFirstPay:" + mRoleLevel);
                SPGameEvent.SPEVENT.afFirstpay(mContext, mRoleLevel);
            }
            break;
            case 28: {
                Log.i(TAG, "Alex afDailycheck:" + mRoleLevel);
                SPGameEvent.SPEVENT.afDailycheck(mContext, "SUCCESS");
            }
            break;
            // Types 13 and 29 both open the SDK user center.
            case 13:
            case 29: {
                sdkInstance.enterUserCenter(mContext);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns without reporting anything, and leaves mRoleLevel unchanged, when the game has no
     * role ID; every other empty field gets a placeholder.
     */
    private void DoReportUserGameInfoData(boolean bCreateNewRole, boolean bEnterGame) {
        String tempGameRoleId = PlatformInterface.getRoleID();
        if (IsStringEmpty(tempGameRoleId)) {
            return;
        }

        String tempGameRoleName = PlatformInterface.getRoleName();
        String gameRoleName = "emptyName";
        if (!IsStringEmpty(tempGameRoleName)) {
            gameRoleName = tempGameRoleName;
        }

        String tempGameLV = PlatformInterface.getLevel();
        String gameLV = "1";
        if (!IsStringEmpty(tempGameLV)) {
            gameLV = tempGameLV;
        }
        // The level stored here falls back to "1" when empty, so later tracking events send "1"
        // rather than a blank value.
        mRoleLevel = gameLV;

        String tempCreateTime = PlatformInterface.getRoleCreateTime();
        int createTime = 0;
        if (!IsStringEmpty(tempCreateTime)) {
            createTime = Integer.parseInt(tempCreateTime);
        }

        String tempServer = PlatformInterface.getAreaID();
        String server = "1";
        if (!IsStringEmpty(tempServer)) {
            server = tempServer;
        }

        String tempServerName = PlatformInterface.getAreaName();
        String serverName = "1区";
        if (!IsStringEmpty(tempServerName)) {
            serverName = tempServerName;
        }

        String tempVIPLV = PlatformInterface.getVipLv();
        String vipLV = "0";
        if (!IsStringEmpty(tempVIPLV)) {
            vipLV = tempVIPLV;
        }

        String tempBalance = PlatformInterface.getRMBVal();
        String balance = "0";
        if (!IsStringEmpty(tempBalance)) {
            balance = tempBalance;
        }

        String tempRolePartyName = PlatformInterface.getGameUnionName();
        String rolePartyName = "emptyParty";
        if (!IsStringEmpty(tempRolePartyName)) {
            rolePartyName = tempRolePartyName;
        }

        // Tracking and FBTools role data are refreshed only on create or enter; with both flags
        // false, only the SDK update below runs.
        if (bCreateNewRole || bEnterGame) {
            // Marketing appsflyer
            RoleInfo roleinfo = new RoleInfo();
            roleinfo.setRole_id(tempGameRoleId);
            roleinfo.setRole_level(mRoleLevel);
            roleinfo.setRole_name(gameRoleName);
            roleinfo.setServer_id(server);
            roleinfo.setServer_name(serverName);
            roleinfo.setUsername(mUserName);
            roleinfo.setUuid(mUuid);
            SPGameEvent.SPEVENT.setRoleInfo(roleinfo);
            Log.i(TAG, "Alex setRoleInfo:" + roleinfo);

            // Marketing FacebookTools
            RoleBean roleBean = new RoleBean();
            roleBean.setRole_id(tempGameRoleId);

            roleBean.setServer_id(server);

            roleBean.setUuid(mUuid);

            roleBean.setRole_name(gameRoleName);
            FBTools.FB_TOOLS.setRoleBean(roleBean);
        }

        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleId(tempGameRoleId);
        roleInfo.setRoleName(gameRoleName);
        roleInfo.setRoleLevel(gameLV);
        roleInfo.setServerId(server);
        roleInfo.setServerName(serverName);
        roleInfo.setVipLevel(vipLV);
        roleInfo.setRoleBalance(balance);
        roleInfo.setRolePartyName(rolePartyName);


        // bCreateNewRole is passed through to updateRoleInfo, so the create-role path and the
        // enter-game path call it with different flags.
        sdkInstance.updateRoleInfo(bCreateNewRole, roleInfo);
    }

    /**
     * 退出游戏
     */
    @Override
    public int exitGame() {

        // Tells the game to exit right away, with no SDK exit dialog, and always returns 1.
        PlatformInterface.OnPlatformExit(true);

        return 1;
    }

    /**
     * Only null and "" count as empty; a string of spaces passes as non-empty.
     */
    private boolean IsStringEmpty(String str) {
        if (str == null) {
            return true;
        }
        if (str.isEmpty()) {
            return true;
        }
        return false;
    }

    private void DoGetVerifiedInfo() {
    }

    public String getChannelName() {
        // Always returns the fixed channel name "en".
        return "en";
    }

    public String getSdkCountryInfo() {
        return sdkInstance.getCountryInfo();
    }

    public static void RequestStoreReview() {
        mContext.getPackageManager();
        // Opens the store page for this app's own package, passing "" as the store package so the
        // system chooses which app handles the link.
        LaunchAppDetail(mContext.getPackageName(), "");
    }

    public static void LaunchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // NEW_TASK lets the store open as its own task; any exception, such as no app handling
            // the link, is caught and printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the cached activity of the given type and returns when none matches. With bAward
     * set, it claims that activity's award; otherwise types 1, 2 and 3 start a share, a like or a
     * friend invite, and any other type does nothing.
     */
    public void reqSpringGameFBAct(int actType, boolean bAward) {
        String act_type = String.valueOf(actType);
        ActivityBean actBean = GetActBeanByType(act_type);
        if (actBean == null || IsStringEmpty(actBean.getType())) {
            return;
        }
        if (bAward) {
            FBTools.FB_TOOLS.getAward(actBean.getId(), mContext);
            return;
        }

        switch (act_type) {
            case "1": {
                Log.i(TAG, "reqSpringGameFBAct1,:" + actBean.getShare_url());
                FBTools.FB_TOOLS.shareContent(actBean.getShare_url(), mContext, actBean.getId());
            }
            break;
            case "2": {

                Log.i(TAG, "reqSpringGameFBAct2,:" + actBean.getShare_url());
                FBTools.FB_TOOLS.openLike(mContext, actBean.getFb_link(), actBean.getShare_url(), actBean.getId());

            }
            break;
            case "3": {

                Log.i(TAG, "reqSpringGameFBAct3,:" + actBean.getShare_url());
                FBTools.FB_TOOLS.openInvitableFriends(mContext, actBean.getShare_url(), actBean.getId());

            }
            break;

        }
    }


    @Override
    public void reslutFacebookShareSuccess() {

        // Each success callback re-requests the activity list, so the statuses the game shows
        // refresh after a share, a like or an award.
        FBTools.FB_TOOLS.getActivityList("0", mContext);
    }

    @Override
    public void reslutFacebookShareFail() {

    }

    @Override
    public void reslutFacebookLikeSuccess() {

        FBTools.FB_TOOLS.getActivityList("0", mContext);
    }

    @Override
    public void relutFacebookLikeFail() {

    }

    @Override
    public void reslutFacebookInviteFail() {

    }


    @Override
    public void reslutActivityList(List<ActivityBean> listArray) {
        // Replaces the whole cache; later lookups see only this list.
        m_fbActList = listArray;
        Log.i(TAG, "reslutActivityList,:" + m_fbActList.size());

        try {
            JSONObject msg = new JSONObject();

            {
                // Builds one message with a type and a status for types 1, 2 and 3, defaulting a
                // missing entry to its own type string and status 0. For example, a list holding
                // only type "1" with status 1 gives ShareStatus 1, ThumbUpStatus 0 and
                // InvitedStatus 0.
                ActivityBean actBean = GetActBeanByType("1");
                if (actBean == null) {
                    msg.put("ShareType", "1");
                    msg.put("ShareStatus", 0);
                    msg.put("ThumbUpType", "2");
                    msg.put("ThumbUpStatus", 0);
                    msg.put("InvitedType", "3");
                    msg.put("InvitedStatus", 0);
                    Log.i(TAG, "reslutActivityList,bean == null:" + msg);
                    PlatformInterface.sendU3dMessage("OnFBShareAndThumbUp", msg);
                    return;
                }


                if (!IsStringEmpty(actBean.getType())) {
                    msg.put("ShareType", actBean.getType());
                    msg.put("ShareStatus", actBean.getStatus());
                } else {

                    msg.put("ShareType", "1");
                    msg.put("ShareStatus", 0);
                }
            }
            {
                ActivityBean actBean = GetActBeanByType("2");
                if (!IsStringEmpty(actBean.getType())) {
                    msg.put("ThumbUpType", actBean.getType());
                    msg.put("ThumbUpStatus", actBean.getStatus());
                } else {

                    msg.put("ThumbUpType", "2");
                    msg.put("ThumbUpStatus", 0);
                }
            }
            {
                ActivityBean actBean = GetActBeanByType("3");
                if (!IsStringEmpty(actBean.getType())) {
                    msg.put("InvitedType", actBean.getType());
                    msg.put("InvitedStatus", actBean.getStatus());
                } else {

                    msg.put("InvitedType", "3");
                    msg.put("InvitedStatus", 0);
                }
            }

            Log.i(TAG, "reslutActivityList,:" + msg);

            PlatformInterface.sendU3dMessage("OnFBShareAndThumbUp", msg);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void reslutAwardSuccess() {
        FBTools.FB_TOOLS.getActivityList("0", mContext);
    }

    @Override
    public void reslutAwardFail() {

    }

    /**
     * Returns the first entry whose type matches. With no match it returns a fresh ActivityBean
     * with a blank type, so it never returns null. m_fbActList must already be set by
     * reslutActivityList.
     */
    private ActivityBean GetActBeanByType(String actType) {
        // Compares each entry's type with equals in list order, so the first match wins when types
        // repeat.
        for (int i = 0; i < m_fbActList.size(); i++) {
            if (m_fbActList.get(i).getType().equals(actType)) {
                return m_fbActList.get(i);
            }
        }

        return new ActivityBean();
    }

}
