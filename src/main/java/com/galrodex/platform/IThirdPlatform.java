/*
 * Declares the contract one game platform fulfils: the operations the game reaches through
 * PlatformInterface, each answered by platform code, and the activity lifecycle events that
 * MainActivity passes on. Implementations keep whatever state these calls share; the interface
 * fixes no call order beyond the order MainActivity imposes.
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * One game platform: the game's calls through PlatformInterface, and the main activity's
 * lifecycle calls, which MainActivity forwards.
 */
public interface IThirdPlatform {
    void initWithInstance(Activity activity, Bundle bundle);

    int login();

    void GameToPlatformLogout();

    void doSdkPay(String productId, String productName, String productCallbackUrl, int productCount, float productPrice, String extra);

    void onStart();

    void onStop();

    void onDestroy();

    void onResume();

    void onPause();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onBackPressed();

    void onNewIntent(Intent paramIntent);

    void onConfigurationChanged(Configuration paramConfiguration);

    void attachBaseContext(Context base);

    boolean supportSwitchAccount();

    void preventIndulge();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Receives every message type, role-data ones included.
     */
    void DealMessage(int msgType, String msg);

    int exitGame();
}
