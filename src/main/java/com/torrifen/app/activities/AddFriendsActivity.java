package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;

import com.talratro.trumpet.R;

/**
 * Hosts AddFriendsView; it returns RESULT_OK once a friend was added, so the leaderboard reloads.
 */
public class AddFriendsActivity extends BaseActivity {

    public static final int REQUEST_CODE = 55;

    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddFriendsActivity.class), REQUEST_CODE);
    }

    @Override
    public int layout() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected String toolbarTitle() {
        return getString(R.string.add_friends_title);
    }

    @Override
    protected String getFeedbackName() {
        return "AddFriends";
    }
}
