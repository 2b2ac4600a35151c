/*
 * Exercises DodShareHelper against each backend that the DodShareType meta-data selects: Facebook,
 * WeChat, or QQ for any other value. Each test writes a real PNG and calls ShowShare with JSON
 * naming the share type and image path. It then checks the activity started, the log under the SDK
 * tag, the request the WeChat API got, or the ret field of the OnMessage result sent to the
 * ShareGo object.
 */
package com.galrodex.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galrodex.platform.Game;
import com.galrodex.platform.MainActivity;
import com.galrodex.share.impl.ShareImpl;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs 14 to 17: DodShareHelper as the game calls it, on the backend that DodShareType picks.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String GO = "ShareGo";

    private static String image() throws Exception {
        File file = File.createTempFile("share", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 320 by 200 PNG. The 150 by 150 WeChat thumbnail then shows that the image is
            // scaled to a square rather than kept at its own shape.
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static String share(String type, String path) throws Exception {
        return new JSONObject().put("ShareType", type).put("ImgPath", path).toString();
    }

    private static MainActivity initShare(String shareType) {
        // Set before launch and Init so the helper finds this share type.
        Game.setMeta("DodShareType", shareType);
        MainActivity activity = Game.launch();
        DodShareHelper.getInstance().Init(activity, GO);
        return activity;
    }

    private static String shareRet() throws Exception {
        // Null when no OnMessage has arrived; otherwise the ret of the latest one.
        JSONObject msg = Game.got("OnMessage");
        return msg == null ? null : msg.getString("ret");
    }

    private static void answerDialog(MainActivity activity, int resultCode) throws Exception {
        DodShareHelper.getInstance().ShowShare(share("FB", image()));
        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        // The Facebook dialog is started for a result with request code 273, and its answer must
        // carry that code back.
        assertEquals(273, shown.requestCode);
        shadowOf(activity).receiveResult(shown.intent, resultCode, null);
    }

    @Test
    public void facebookShareResultComesBackThroughTheMainActivity() throws Exception {
        MainActivity activity = initShare(DodShareHelper.IConstants.DodFBShareType);
        // The results are checked in this order because shareRet reads only the latest message, so
        // the cancel, which must leave none, has to come first.
        answerDialog(activity, Activity.RESULT_CANCELED);
        assertNull(shareRet());
        answerDialog(activity, Activity.RESULT_OK);
        assertEquals("0", shareRet());
        answerDialog(activity, Activity.RESULT_FIRST_USER);
        assertEquals("-2", shareRet());
    }

    @Test
    public void facebookShareRefusesBadJsonAndOtherTypes() throws Exception {
        MainActivity activity = initShare(DodShareHelper.IConstants.DodFBShareType);
        // Truncated JSON and a QQ type each produce ret -1 without starting the dialog.
        DodShareHelper.getInstance().ShowShare("{\"ShareType\":");
        assertEquals("-1", shareRet());
        DodShareHelper.getInstance().ShowShare(share("QQ", image()));
        // Counts both -1 results, since shareRet only shows the latest.
        assertEquals(2, Game.got().stream().filter(l -> l.contains("\"ret\":\"-1\"")).count());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void qqShareSendsAnImageShareAndReportsQqsAnswer() throws Exception {
        initShare("AnyOther");
        String path = image();
        DodShareHelper.getInstance().ShowShare(share("QQ", path));
        // The Bundle carries the image path, the app name and two fixed request values; the logged
        // text follows the Bundle's own toString form.
        assertTrue(Game.logs("Tencent").contains("shareToQQ QQ_APP_ID Bundle[{imageLocalUrl=" + path
                + ", appName=dodobb, req_type=5, cflag=2}]"));
        assertEquals("0", shareRet());
        // A missing image file turns the result into -2.
        DodShareHelper.getInstance().ShowShare(share("QQ", path + ".missing"));
        assertEquals("-2", shareRet());
    }

    @Test
    public void weChatShareSendsAnImageMessageThatTheRealSdkRefusesWithoutWeChat() throws Exception {
        initShare(DodShareHelper.IConstants.DodWX_QQ_ShareType);
        // Wrap the real WeChat API that ShareImpl made, to read what it gets and answers.
        Field shareField = DodShareHelper.class.getDeclaredField("mDodShare");
        shareField.setAccessible(true);
        Object shareImpl = shareField.get(DodShareHelper.getInstance());
        Field apiField = ShareImpl.class.getDeclaredField("api");
        apiField.setAccessible(true);
        IWXAPI api = (IWXAPI) apiField.get(shareImpl);
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        // The proxy forwards every call unchanged to the real API and records only sendReq's
        // request and return value.
        apiField.set(shareImpl, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    Object answer = method.invoke(api, args);
                    if (method.getName().equals("sendReq")) {
                        sent.add((SendMessageToWX.Req) args[0]);
                        answers.add(answer);
                    }
                    return answer;
                }));

        // WechatTalk is expected as scene 0 and WechatFriends as scene 1, matching the loop index
        // below.
        DodShareHelper.getInstance().ShowShare(share("WechatTalk", image()));
        DodShareHelper.getInstance().ShowShare(share("WechatFriends", image()));

        assertEquals(2, sent.size());
        for (int scene = 0; scene < 2; scene++) {
            SendMessageToWX.Req req = sent.get(scene);
            assertEquals(scene, req.scene);
            assertTrue(req.transaction.matches("img\\d{13}"));
            assertTrue(req.message.mediaObject instanceof WXImageObject);
            Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
            assertEquals(150, thumb.getWidth());
            assertEquals(150, thumb.getHeight());
            // Without WeChat installed the real sendReq returns false, and no OnMessage reaches
            // the game for either share.
            assertEquals(Boolean.FALSE, answers.get(scene));
        }
        assertFalse(Game.got().stream().anyMatch(l -> l.startsWith("OnMessage")));
    }
}
