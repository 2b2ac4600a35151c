package com.galrodex.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Init comes first; results are reported to the game object named cb.
 */
public interface IDodShare {
    void Init(Activity a, String cb);
    void ShowShare(String strInfo);

    void OnActivityResult(int requestCode, int resultCode, Intent data);
}
