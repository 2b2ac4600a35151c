/*
 * Drives the game-facing calls end to end through a launched MainActivity and checks two sides:
 * the lines the SDK, AppsFlyer event and FB tool classes log under their tags, and the JSON
 * messages the Unity callback object receives. Each test launches afresh, then feeds
 * PlatformInterface entries or calls SDK callbacks directly. It asserts on logs and on Game.got,
 * which returns the latest message for each method.
 */
package com.galrodex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fb.fbtools.libs.FBTools;
import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.bean.QGUserBindInfo;
import com.quickgame.android.sdk.model.QGUserHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 2, 3, 4, 6, 7, 8 and 9: what the game's calls make the SDK, AppsFlyer and FB tools do, and
 * what the game gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Pay reads PlatformID and OrderID from this JSON, so the SDK order shows them as P-9 and O-1.
     */
    private static final String EXTRA = "{\"PlatformID\":\"P-9\",\"OrderID\":\"O-1\"}";
    /**
     * The setRole values in the order the SDK logs a role: role ID, name, level, area ID, area
     * name, VIP level, RMB value, union name. The create time isn't included.
     */
    private static final String ROLE = "role{r42, Hero, 12, 7, Zone 7, 3, 100, Guild}";

    /**
     * Counts the log lines under the tag that start with the prefix.
     */
    private static long count(String tag, String prefix) {
        return Game.logs(tag).stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    public void loginSendsTheSignedInGuest() throws Exception {
        Game.launch();
        // Login completes synchronously here, so onLoginSuccess has already reached the game by
        // the time login returns 1.
        assertEquals(1, PlatformInterface.login());
        JSONObject login = Game.got("onLoginSuccess");
        assertFalse(login.getString("uid").isEmpty());
        assertEquals(login.getString("uid"), login.getString("displayuid"));
        assertFalse(login.getString("token").isEmpty());
        assertEquals("empty", login.getString("loginType"));
        assertEquals("1", login.getString("isGuest"));
    }

    @Test
    public void loginCancelSendsLoginCancel() throws Exception {
        Game.launch();
        // Calls the SDK's login callback directly with a cancel holder instead of going through
        // login.
        QuickGameManager.getInstance().sdkCallback.onLoginFinished(null, new QGUserHolder(QuickGameManager.LOGIN_CANCEL));
        assertEquals("LOGIN_CANCEL", Game.got("onLoginCancel").getString("desc"));
        assertNull(Game.got("onLoginSuccess"));
    }

    @Test
    public void logoutAndUserCenterSendLogoutAndBinds() throws Exception {
        Game.launch();
        PlatformInterface.logout();
        PlatformInterface.DealMessage(13, "");
        PlatformInterface.DealMessage(29, "");
        // Game logout, message 13 and message 29 each send the same empty logout message, hence
        // three.
        assertEquals(3, Game.got().stream().filter("PlatformToGameLogout {}"::equals).count());

        QuickGameManager.QGUserBindCallback bind = QuickGameManager.getInstance().userBindCallback;
        // A change that sets the fourth flag sends OnBindAccountSuccess. The all-false change that
        // follows sends nothing, so the count stays at one.
        bind.onBindInfoChanged("fb", false, false, true, false, false, false);
        assertEquals("1", Game.got("OnBindAccountSuccess").getString("bindSuccess"));
        bind.onBindInfoChanged("fb", false, false, false, false, false, false);
        assertEquals(1, Game.got().stream().filter(l -> l.startsWith("OnBindAccountSuccess")).count());
    }

    @Test
    public void payHandsOrderAndPlaceholderRoleToSdkAndReportsUnpaid() throws Exception {
        Game.launch();
        PlatformInterface.DealMessage(20, "{\"accountname\":\"acc1\",\"authtime\":200,\"createtime\":\"100\"}");
        // Empty role fields reach the SDK as placeholder values, as the expected order line shows,
        // and the order is priced in USD.
        Game.setRole("", "", "", "", "", "", "", "", "");
        PlatformInterface.pay("gem", "Gems", "https://example.com/cb", 1, 4.99f, EXTRA);
        assertTrue(Game.logs("QuickGameManager").contains("pay order{O-1, Gems, 4.99, P-9, " + EXTRA
                + ", USD, https://example.com/cb} role{emptyRoleID, emptyName, lv0, 1, 1区, 0, 0, emptyParty}"));
        // The result is reported as a failure carrying the order id from EXTRA.
        assertEquals("O-1", Game.got("onPayFailed").getString("orderId"));
    }

    @Test
    public void payWithoutAccountOrOrderIdCancelsWithoutSdk() throws Exception {
        Game.launch();
        PlatformInterface.pay("gem", "Gems", "https://example.com/cb", 1, 4.99f, EXTRA);
        PlatformInterface.DealMessage(20, "{\"accountname\":\"acc1\",\"authtime\":200,\"createtime\":\"100\"}");
        PlatformInterface.pay("gem", "Gems", "https://example.com/cb", 1, 4.99f, "{\"PlatformID\":\"P-9\"}");
        // The first pay has no account yet because no message 20 came before it; the second has no
        // OrderID. Both cancel with order id -1.
        assertEquals(Arrays.asList("onPayCancel {\"onPayCancel\":\"1\",\"orderId\":\"-1\"}",
                "onPayCancel {\"onPayCancel\":\"1\",\"orderId\":\"-1\"}"), Game.got());
        assertEquals(0, count("QuickGameManager", "pay"));
    }

    @Test
    public void accountMessageSendsRegistrationOnlyForNewAccounts() {
        Game.launch();
        PlatformInterface.DealMessage(20, "{\"accountname\":\"acc1\",\"authtime\":100,\"createtime\":\"100\"}");
        PlatformInterface.DealMessage(20, "{\"accountname\":\"acc1\",\"authtime\":200,\"createtime\":\"100\"}");
        // Two messages for acc1 with createtime 100, the first with authtime 100 and the second
        // with 200, yield one registration event.
        assertEquals(1, count("SPGameEvent", "afCompleteRegistration [SUCCESS]"));
        // Index 0 is the AppsFlyer init line. The role ID still reads empty because no role data
        // was sent.
        assertTrue(Game.logs("SPGameEvent").get(1).startsWith("setRoleInfo [role{empty, "));
        PlatformInterface.DealMessage(20, "not json");
        // A message 20 that isn't JSON must not produce the tutorial event.
        assertEquals(0, count("SPGameEvent", "afTurorialCompletion"));
    }

    @Test
    public void createRoleAndEnterGameReportTheRole() throws Exception {
        Game.launch();
        Game.setRole("7", "Zone 7", "r42", "Hero", "12", "3", "100", "Guild", "1700000000");
        // Message 11 reports a created role once each to the SDK (with the true flag), to
        // AppsFlyer and to the FB tools.
        PlatformInterface.DealMessage(11, "");
        assertTrue(Game.logs("QuickGameManager").contains("updateRoleInfo true " + ROLE));
        assertTrue(Game.logs("SPGameEvent").contains("afCreaterole [SUCCESS]"));
        assertEquals(1, count("SPGameEvent", "setRoleInfo [role{r42, 12, Hero, 7, Zone 7, "));
        assertEquals(1, count("FBTools", "setRoleBean role{r42, 7, "));

        // Message 12 updates the SDK with the false flag and logs afLogin with the level. It also
        // sends the game the FB activity list, with the share activity still open.
        PlatformInterface.DealMessage(12, "");
        assertTrue(Game.logs("QuickGameManager").contains("updateRoleInfo false " + ROLE));
        assertTrue(Game.logs("SPGameEvent").contains("afLogin [12]"));
        assertNull(Game.got("OnBindAccountSuccess"));
        JSONObject list = Game.got("OnFBShareAndThumbUp");
        assertEquals("1", list.getString("ShareType"));
        assertEquals(0, list.getInt("ShareStatus"));
    }

    @Test
    public void enterGameTellsOfAnAccountBoundBefore() throws Exception {
        Game.launch();
        PlatformInterface.login();
        QGUserBindInfo bindInfo = QuickGameManager.getInstance().getUserBindInfo();
        bindInfo.bindFacebook = true;
        try {
            // The finally block restores the flag on the SDK's bind info object, so a throwing
            // call doesn't leave it set.
            PlatformInterface.DealMessage(12, "");
        } finally {
            bindInfo.bindFacebook = false;
        }
        assertEquals("1", Game.got("OnBindAccountSuccess").getString("bindSuccess"));
    }

    @Test
    public void gameEventsSendTheirAppsFlyerEvents() {
        Game.launch();
        // The level 20 sent here reappears in the subscribe and first-pay events for types 26 and
        // 27.
        PlatformInterface.DealMessage(5, "20");
        // Money 499 is logged as 4.99 twice, followed by the order ID, name, good ID and USD.
        PlatformInterface.DealMessage(18, "{\"GoodID\":\"G1\",\"Money\":\"499\",\"OrderID\":\"O1\",\"GoodName\":\"Gems\"}");
        PlatformInterface.DealMessage(1000, "{\"CustomDataType\":\"FBShare\"}");
        // A custom type other than FBShare logs nothing, so no line sits between af_share and
        // af_server_selected.
        PlatformInterface.DealMessage(1000, "{\"CustomDataType\":\"Other\"}");
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(31, "");
        // Types 24 to 28 log, in order, the tutorial event with the text, then achievement,
        // subscribe, first pay and daily check.
        for (int type = 24; type <= 28; type++) {
            PlatformInterface.DealMessage(type, "guide");
        }
        assertEquals(Arrays.asList("initAppsflyer [SENDER_ID, AF_KEY, true]", "afLevelAchieved [20]",
                "afPurchase [4.99, 4.99, O1, Gems, G1, USD]", "af_share [af_share, SUCCESS]",
                "af_server_selected [af_server_selected, SUCCESS]", "complete_loading [complete_loading, SUCCESS]",
                "afTurorialCompletion [guide]", "afAchievementUnlocked [SUCCESS]", "afSubscribe [20]",
                "afFirstpay [20]", "afDailycheck [SUCCESS]"), Game.logs("SPGameEvent"));
    }

    @Test
    public void fbActivitiesMarkDoneAndAwardedAndRefreshTheList() throws Exception {
        Game.launch();
        PlatformInterface.DealMessage(12, "");
        // Activity 1 is the share, 2 the like and 3 the invite. False performs the activity and
        // sets its status to 1; true claims the award and sets it to 2.
        PlatformInterface.reqSpringGameFBAct(1, false);
        assertEquals(1, Game.got("OnFBShareAndThumbUp").getInt("ShareStatus"));
        PlatformInterface.reqSpringGameFBAct(2, false);
        assertEquals(1, Game.got("OnFBShareAndThumbUp").getInt("ThumbUpStatus"));
        PlatformInterface.reqSpringGameFBAct(3, false);
        assertEquals(1, Game.got("OnFBShareAndThumbUp").getInt("InvitedStatus"));
        PlatformInterface.reqSpringGameFBAct(1, true);
        JSONObject list = Game.got("OnFBShareAndThumbUp");
        assertEquals(2, list.getInt("ShareStatus"));
        assertEquals(1, list.getInt("ThumbUpStatus"));
        assertTrue(Game.logs("FBTools").containsAll(Arrays.asList("shareContent https://example.com/share/1001",
                "openLike https://example.com/page", "openInvitableFriends https://example.com/share/1003", "getAward 1001")));

        // Without a share activity, the share is reported open and no other activity is awarded for it.
        Field server = FBTools.class.getDeclaredField("activities");
        // Reaches FBTools' private activity list through reflection and drops its first entry, the
        // share activity.
        server.setAccessible(true);
        ((List<?>) server.get(FBTools.FB_TOOLS)).remove(0);
        PlatformInterface.reqSpringGameFBAct(2, true);
        list = Game.got("OnFBShareAndThumbUp");
        assertEquals("1", list.getString("ShareType"));
        assertEquals(0, list.getInt("ShareStatus"));
        PlatformInterface.reqSpringGameFBAct(1, true);
        // The two awards are the earlier share award and the like award.
        assertEquals(2, count("FBTools", "getAward"));
    }
}
