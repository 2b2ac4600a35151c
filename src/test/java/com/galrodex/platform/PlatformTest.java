/*
 * Checks the platform's start-up, role storage, exit, store review, queries and lifecycle relay
 * through a launched MainActivity. It reads the logs that ThirdPlatform and the SDK classes write,
 * and the messages the Unity callback object gets. Settings come from manifest meta-data, which a
 * test may override through Game.setMeta before launch.
 */
package com.galrodex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.galrodex.thirdPlatform.ThirdPlatform;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 1, 5, 10, 11, 12 and 13: the start, role data, exit, store review, queries and lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void launchReadsSettingsAndInitsSdkAppsFlyerAndFbTools() {
        Game.launch();
        // Each init line carries a value read from meta-data at launch.
        assertTrue(Game.logs("QuickGameManager").contains("init PRODUCT_CODE"));
        assertTrue(Game.logs("SPGameEvent").contains("initAppsflyer [SENDER_ID, AF_KEY, true]"));
        assertTrue(Game.logs("FBTools").contains("initFacebook true"));
        assertTrue(Game.logs("ThirdPlatform").contains("mIsFBShare is true"));
    }

    @Test
    public void emptySettingIsLoggedAndStopsInit() {
        // Blanking the AppsFlyer key before launch makes ThirdPlatform log an error naming mAFKey
        // and skip both SDK init and AppsFlyer init, so no SPGameEvent line appears at all.
        Game.setMeta("afKey", "");
        Game.launch();
        assertTrue(Game.logs("ThirdPlatform").contains("mAFKey 配置错误 "));
        assertTrue(Game.logs("QuickGameManager").stream().noneMatch(l -> l.startsWith("init")));
        assertTrue(Game.logs("SPGameEvent").isEmpty());
    }

    @Test
    public void setMessagesKeepRoleData() {
        Game.launch();
        String[] values = {"7", "Zone 7", "r42", "Hero", "12", "3", "100", "Guild", "1700000000"};
        // The values go out as types 1 to 9 and come back through the nine getters in the same
        // order.
        Game.setRole(values);
        assertEquals(Arrays.asList(values), Arrays.asList(PlatformInterface.getAreaID(), PlatformInterface.getAreaName(),
                PlatformInterface.getRoleID(), PlatformInterface.getRoleName(), PlatformInterface.getLevel(),
                PlatformInterface.getVipLv(), PlatformInterface.getRMBVal(), PlatformInterface.getGameUnionName(),
                PlatformInterface.getRoleCreateTime()));
        // Level and area messages also reach ThirdPlatform, which reports them.
        assertTrue(Game.logs("SPGameEvent").contains("afLevelAchieved [12]"));
        assertTrue(Game.logs("SPGameEvent").contains("af_server_selected [af_server_selected, SUCCESS]"));
    }

    @Test
    public void exitIsConfirmedAtOnce() throws Exception {
        Game.launch();
        // Exit doesn't wait for the player: it returns 1 and sends isExit "1" at once.
        assertEquals(1, PlatformInterface.exitGame());
        assertEquals("1", Game.got("OnPlatformExit").getString("isExit"));
    }

    @Test
    public void storeReviewOpensThisAppsMarketPage() {
        Activity activity = Game.launch();
        // A static call that starts, from the launched activity, a view intent for this package's
        // market details page.
        ThirdPlatform.RequestStoreReview();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.galrodex.dodobb", intent.getDataString());
    }

    @Test
    public void queriesAnswerCountryChannelAndSwitchAccount() {
        Game.launch();
        // The country follows the JVM's default locale, so the expected value is read from it
        // rather than fixed.
        assertEquals(Locale.getDefault().getCountry(), PlatformInterface.getSdkCountryInfo());
        assertEquals("en", PlatformInterface.getChannelName());
        assertTrue(PlatformInterface.supportSwitchAccount());
    }

    @Test
    public void lifecycleReachesThirdPlatformAndSdk() {
        // Built directly rather than with Game.launch; only log lines are checked here, not game
        // messages.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause().stop().restart().start().resume();
        Intent picked = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(picked, 9);
        // RESULT_OK is -1, which is why the SDK logs "onActivityResult 9 -1".
        shadowOf(activity).receiveResult(picked, Activity.RESULT_OK, null);
        // Only the request code, 5, shows in the SDK's log line.
        activity.onRequestPermissionsResult(5, new String[] {"android.permission.CAMERA"}, new int[] {0});
        controller.newIntent(new Intent()).configurationChange(new Configuration()).saveInstanceState(new Bundle());
        activity.onBackPressed();
        controller.pause().stop().destroy();

        assertTrue(Game.logs("QuickGameManager").containsAll(Arrays.asList("onStart", "onResume", "onPause", "onStop",
                "onActivityResult 9 -1", "onRequestPermissionsResult 5", "onDestroy")));
        // FB tools hear of the first resume, the restart and the resume after it.
        assertEquals(3, Game.logs("FBTools").stream().filter("onRestart"::equals).count());
        // The configuration and saved-state callbacks end up in ThirdPlatform's own log, not the
        // SDK's.
        assertTrue(Game.logs("ThirdPlatform").containsAll(Arrays.asList("on configuration", "on save instance state")));
    }
}
