/*
 * Differs from the user's own works screen only in its title and in asking the backend for the
 * following feed of the SandboxSPF user id.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import retrofit2.Call;

/**
 * The works of the users this user follows.
 */
public class ImageBookActivity2 extends ImageListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.following;
    }

    @Override
    protected Call<UserRespone> getWorks(Service service) {
        // Called once from the base onCreate, which enqueues the call. This method only builds it.
        return service.getFollowingImages(SandboxSPF.getInstance().getUserid());
    }
}
