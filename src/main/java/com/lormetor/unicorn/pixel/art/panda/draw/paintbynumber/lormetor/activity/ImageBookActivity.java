/*
 * Fills the list screen's two hooks with a title and a call for the works of the user whose id
 * SandboxSPF holds.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import retrofit2.Call;

/**
 * This user's own shared works.
 */
public class ImageBookActivity extends ImageListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.user_work;
    }

    @Override
    protected Call<UserRespone> getWorks(Service service) {
        // The id is read when the base onCreate builds the call, so a later change of user shows
        // only after the screen is created again.
        return service.getUserImages(SandboxSPF.getInstance().getUserid());
    }
}
