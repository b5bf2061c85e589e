/*
 * Serves pager pages and tab titles by index from two lists that the caller supplies and that are
 * stored by reference. getItemPosition reports every page as gone, so each notifyDataSetChanged
 * rebuilds all pages. Lists set through the setters therefore take effect on the next notify.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewPagerFragment extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentList;
    private List<String> titleList;

    public AdapterViewPagerFragment(FragmentManager supportFragmentManager,ArrayList<Fragment> fragmentList,List<String> titleList) {
        super(supportFragmentManager);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
