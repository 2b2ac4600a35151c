/*
 * Bridges Android and the platform layer. The activity owns one ThirdPlatform for its whole life,
 * registers it with PlatformInterface so the game's static calls reach it, and relays each
 * lifecycle callback to it. Settings become readable through PlatformConfig before ThirdPlatform
 * initializes. Most callbacks run the Unity superclass first and the platform after it.
 */
package com.galrodex.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.galrodex.thirdPlatform.ThirdPlatform;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity: it creates ThirdPlatform, hands it to PlatformInterface and forwards its
 * lifecycle to it.
 */
public class MainActivity extends UnityPlayerActivity {
    /**
     * Created by the field initializer, so it already exists when Android calls attachBaseContext,
     * which runs before onCreate.
     */
    private final ThirdPlatform mThirdPlatform = new ThirdPlatform();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mThirdPlatform.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: PlatformConfig must hold a context before ThirdPlatform reads meta-data
        // in initWithInstance, and PlatformInterface must point at this instance before the game
        // calls through it.
        PlatformConfig.Init(this);
        PlatformInterface.SetThirdPlatform(mThirdPlatform);
        mThirdPlatform.initWithInstance(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mThirdPlatform.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mThirdPlatform.onStop();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before the superclass tears the activity down, unlike most other callbacks.
        mThirdPlatform.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mThirdPlatform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mThirdPlatform.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mThirdPlatform.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mThirdPlatform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mThirdPlatform.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Forwarded first because the superclass's back handling may finish the activity.
        mThirdPlatform.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mThirdPlatform.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mThirdPlatform.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mThirdPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
