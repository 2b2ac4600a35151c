package com.galrodex.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Init comes first; results are reported to the game object named callBackGameName.
 */
public interface IDodShare {
    void Init(Activity activity, String callBackGameName);
    void ShowShare(String strInfo);

    void OnActivityResult(int requestCode, int resultCode, Intent data);
}
