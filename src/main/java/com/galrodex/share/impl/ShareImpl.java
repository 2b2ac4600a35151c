/*
 * Shares a local image to QQ, or to WeChat chat or moments, and reports results to a Unity game
 * object as JSON. Init stores the activity and callback name. On the UI thread it then reads the
 * QQ and WeChat app ids and the app name from manifest meta-data, and creates the Tencent and
 * WeChat API objects. ShowShare parses the request and routes on ShareType to OnQQShare or
 * OnWxShare. QQ results arrive through qqShareListener, while the WeChat path sends the request
 * and reports only failures raised while building or sending it.
 */
package com.galrodex.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.galrodex.platform.PlatformConfig;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.share.IDodShare;
import com.galrodex.utilities.DodBaseContext;
import com.galrodex.utils.DodLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class ShareImpl implements IDodShare {

    private Activity mActivity;
    private String mCallbackGoName;
    /**
     * Read in Init from "WxShareAPPName" and passed to QQ as the "appName" parameter.
     */
    String appName;
    private Tencent m_tencent;
    private IWXAPI api;

    private final static int BuildShareInfoErr = -1;
    private final static int ShareError = -2;
    private final static int ShareCancel = -3;
    private final static int ShareSuccess = 0;

    @Override
    public void Init(Activity activity, String callBackGameName) {
        mActivity = activity;
        mCallbackGoName = callBackGameName;
        DodLog.i(DodLog.TAG, " ShareImpl Init");
        // This setup is posted to the UI thread, so m_tencent, api and appName are set only once
        // the runnable runs; the share methods use all three.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle metaData = PlatformConfig.GetMetaData();
                String qqAppId = PlatformInterface.readMetaString(metaData, "QQAppID");
                String wxAppId = PlatformInterface.readMetaString(metaData, "WxAppID");
                appName = PlatformInterface.readMetaString(metaData, "WxShareAPPName");

                m_tencent = Tencent.createInstance(qqAppId, mActivity.getApplicationContext());
                api = WXAPIFactory.createWXAPI(mActivity, wxAppId, true);
                api.registerApp(wxAppId);
            }
        });
    }

    @Override
    public void ShowShare(String strInfo) {
        DodLog.i(DodLog.TAG, " ShareImpl ShowShare  " + strInfo);
        try {
            JSONObject obj = new JSONObject(strInfo);
            String strShareType = obj.getString("ShareType");
            String strImgPath = obj.getString("ImgPath");
            // ShareType must match "QQ", "WechatTalk" or "WechatFriends" exactly. Any other value
            // does nothing and sends no message, while bad JSON or a missing field reports
            // BuildShareInfoErr.
            if (strShareType.equals("QQ")) {
                OnQQShare(strImgPath);
            } else if (strShareType.equals("WechatTalk")) {
                OnWxShare(WECHAT_SHARE_TYPE_TALK, strImgPath);
            } else if (strShareType.equals("WechatFriends")) {
                OnWxShare(WECHAT_SHARE_TYPE_FRIENDS, strImgPath);
            }
        } catch (Exception e) {
            NotifyGame(BuildShareInfoErr,"build Share info failed : "+strInfo);
        }
    }

    /**
     * A cancel sends nothing. Completion forwards the response text as ShareSuccess, and an error
     * forwards the UiError message as ShareError.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            NotifyGame(ShareSuccess, response.toString());
        }

        @Override
        public void onError(UiError e) {
            NotifyGame(ShareError, e.errorMessage);
        }
    };

    private void OnQQShare(String strImgPath) {
        DodLog.i(DodLog.TAG, " ShareImpl OnQQShare  " + strImgPath);
        try {
            Bundle params = new Bundle();
            // The image goes to QQ by its local path and is not decoded here; req_type and cflag
            // are passed through as given.
            params.putString("imageLocalUrl", strImgPath);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            params.putInt("cflag", 2);
            m_tencent.shareToQQ(mActivity, params, qqShareListener);
        } catch (Exception e) {
            NotifyGame(BuildShareInfoErr,"OnQQShare failed");
        }
    }

    private void OnWxShare(int type, String strImgPath) {
        DodLog.i(DodLog.TAG, " ShareImpl OnWxShare  " + type);
        try {
            // The full bitmap is wrapped as the image. It is then scaled to a THUMB_SIZE square
            // for the thumbnail, which must happen before the original is recycled.
            Bitmap bmp = BitmapFactory.decodeFile(strImgPath);
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            // bmpToByteArray PNG-encodes the thumbnail and also recycles it, because needRecycle
            // is true.
            msg.thumbData = bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Each request gets a transaction tag made of "img" followed by the current
            // milliseconds.
            req.transaction = buildTransaction("img");
            req.message = msg;
            // Here type is WECHAT_SHARE_TYPE_TALK (chat) or WECHAT_SHARE_TYPE_FRIENDS (moments), as
            // chosen in ShowShare.
            req.scene = type;
            api.sendReq(req);
        } catch (Exception e) {
            NotifyGame(BuildShareInfoErr,"OnWxShare failed");
        }

    }

    /**
     * Thumbnail edge in pixels. createScaledBitmap stretches the image to a square, so a
     * non-square image loses its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private static final int WECHAT_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    private static final int WECHAT_SHARE_TYPE_FRIENDS= SendMessageToWX.Req.WXSceneTimeline;
    /**
     * Compresses the bitmap to PNG in memory, where the quality argument has no effect on PNG. It
     * recycles the input when asked and returns the bytes; a failure on close is only printed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    private String buildTransaction(final String type) {
        // With a null type the tag is just the timestamp; otherwise the type is prefixed, so "img"
        // at 1000 ms gives "img1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Uses the same JSON shape as the Facebook backend, {"ret": code as a string, "msg": text},
     * sent to "OnMessage" on the game object named at Init.
     */
    private void NotifyGame(int iRet, String strMsg) {
        try {
            Log.e("Unity","on share failed ret:"+iRet+" msg "+strMsg);
            JSONObject json = new JSONObject();
            json.put("ret", String.valueOf(iRet));
            json.put("msg", strMsg);
            DodBaseContext.UnitySendMessage(mCallbackGoName, "OnMessage", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This backend ignores activity results.
     */
    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
