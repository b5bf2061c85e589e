/*
 * A list-screen subclass for the newest shared works, with a static helper that opens it from
 * another activity.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;

import retrofit2.Call;

/**
 * The works users shared, newest first as the backend sorts them.
 */
public class NewImageActivity extends ImageListActivity {

    /**
     * Opens this screen; the starting location goes along as an extra.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity) {
        // The int array goes under the reveal key shared with the profile screen. A null array is
        // accepted and stored as a null extra.
        Intent intent = new Intent(startingActivity, NewImageActivity.class);
        intent.putExtra(UserProfileActivity.ARG_REVEAL_START_LOCATION, startingLocation);
        startingActivity.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.new_work;
    }

    @Override
    protected Call<UserRespone> getWorks(Service service) {
        // This call takes no user id, unlike the calls of the two book screens.
        return service.getNewImages();
    }
}
