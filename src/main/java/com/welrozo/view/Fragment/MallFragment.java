/*
 * getBinder binds the views and refills two parallel lists in matching order. It hands them to
 * FindFragmentPagerAdapter through the child fragment manager and links the TabLayout so each tab
 * shows its page title.
 */
package com.welrozo.view.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.base.BaseFragment;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.FindFragmentPagerAdapter;
import com.welrozo.view.Fragment.mall.HotelChainFragment;
import com.welrozo.view.Fragment.mall.IntegralMallFragment;

import java.util.ArrayList;

/**
 * Mall tab of MainActivity: two pages under a TabLayout, the points mall (IntegralMallFragment,
 * type "0") and the hotel mall (HotelChainFragment, type "1").
 */
public class MallFragment extends BaseFragment {
    TabLayout tlMallTitle;
    ViewPager vpMallContent;
    Unbinder unbinder;
    /**
     * These lists outlive the view, so getBinder clears them first. Without that, a repeated call
     * would add duplicate pages.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void getBinder() {
        unbinder = ButterKnife.bind(this, mRootView);
        tabTitles.clear();
        fragments.clear();
        // Order matters because title i labels fragment i: the points mall comes first and the
        // hotel mall second.
        tabTitles.add("积分商城");
        tabTitles.add("酒店商城");
        fragments.add(new IntegralMallFragment());
        fragments.add(new HotelChainFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpMallContent.setAdapter(new FindFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments));
        // setupWithViewPager builds the tabs from the adapter's titles and keeps tab and page
        // selection in sync both ways.
        tlMallTitle.setupWithViewPager(vpMallContent);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
