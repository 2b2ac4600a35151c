/*
 * Replays one session in order: launch, login, role data, an account message, role creation,
 * entering the game, an FB activity, a payment, an FB image share answered OK, and exit. It then
 * prints every line the Unity player logged. It asserts nothing, so it fails only if a call
 * throws.
 */
package com.galrodex.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galrodex.share.DodShareHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: Android launches the main activity, the game plays its part, and what the
 * game gets is printed. Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity activity = Game.launch();
        PlatformInterface.login();
        Game.setRole("7", "Zone 7", "r42", "Hero", "12", "3", "100", "Guild", "1700000000");
        PlatformInterface.DealMessage(20, "{\"accountname\":\"acc1\",\"authtime\":100,\"createtime\":\"100\"}");
        PlatformInterface.DealMessage(11, "");
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.reqSpringGameFBAct(1, false);
        PlatformInterface.pay("gem", "Gems", "https://example.com/cb", 1, 4.99f, "{\"PlatformID\":\"P1\",\"OrderID\":\"O1\"}");

        // The share helper needs the activity and its own Unity object before ShowShare can run.
        DodShareHelper.getInstance().Init(activity, "ShareGo");
        File image = File.createTempFile("share", ".png");
        DodShareHelper.getInstance().ShowShare("{\"ShareType\":\"FB\",\"ImgPath\":\"" + image + "\"}");
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        // The share dialog's activity result is answered back through MainActivity.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, null);
        // The temp file is removed once the share has been answered.
        image.delete();

        PlatformInterface.exitGame();
        for (String line : Game.logs("UnityPlayer")) {
            System.out.println(line);
        }
    }
}
