/*
 * Hosts two child pages in a ViewPager under a MagicIndicator tab strip, and broadcasts its own
 * show/hide changes as EventBus strings. onCreateView binds the views, fills the two-entry title
 * list, installs the pager adapter and the indicator, and then fills the fragments list that the
 * adapter's getItem reads. mDataList sets both the tab count and the pager count, so the two lists
 * must stay the same length. Header taps arrive through onViewClicked, which
 * CountryVillaFg_ViewBinding wires up, and open either the weather screen or video search.
 */
package com.welrozo.view.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.mokehome.R;
import com.welrozo.view.activity.SearchVideosUI;
import com.welrozo.view.activity.discover.WeatherActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 乡村界面
 */
public class CountryVillaFg extends Fragment {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    /**
     * Tab titles. Its size is the page count for both the tab strip and the pager adapter.
     */
    private List<String> mDataList = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * Child pages in tab order. Entry i must match title i in mDataList, because getItem indexes
     * this list with positions counted from mDataList.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countryvilla_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Both lists are cleared first because onCreateView can run again on the same fragment
        // instance when its view is recreated. Appending again would double the tabs.
        mDataList.clear();
        mDataList.add("\u5173\u6ce8");
        mDataList.add("\u63a8\u8350");
        mViewPager.setAdapter(new BasePagerAdapter(getChildFragmentManager()));
        initMagicindicator();
        fragments.clear();
        fragments.add(new CountryVillaFollowFg());
        fragments.add(new CountryVillaRecommendFg());
        return view;
    }

    /**
     * Builds the tab strip: one SimplePagerTitleView per title, a line indicator under the
     * selected tab and 12dp gaps between titles. It then ties the strip to the pager so swipes and
     * tab taps stay in step.
     */
    private void initMagicindicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            private SimplePagerTitleView mSimplePagerTitleView;

            @Override
            public int getCount() {
                // Returns 0 for an absent list, which gives an empty strip instead of a crash.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new view is built on each call, so this field only holds the most recent title
                // view. Each view keeps its own listener, tied to its own index.
                mSimplePagerTitleView = new SimplePagerTitleView(context);
                mSimplePagerTitleView.setText(mDataList.get(index));
                mSimplePagerTitleView.setTextSize(18);
                mSimplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.colorText));
                mSimplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.colorBtCheck));
                // Tapping a title switches the pager to the matching page. The indicator then
                // follows through ViewPagerHelper.
                mSimplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                // The line is 2dp high and 31dp wide, converted to pixels for the screen density.
                // For example, at density 3.0 that is 6px by 93px.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 31));
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.colorBtCheck));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // ColorDrawable has no intrinsic width of its own. This override gives the middle divider
        // a width of 12dp, which LinearLayout uses as the gap between adjacent titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 12);
            }
        });


        // Forwards the pager's scroll and selection events to the indicator, so the line slides
        // along with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);


        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Serves the prebuilt fragments by position. The count comes from mDataList, so a position
     * past the end of fragments throws IndexOutOfBoundsException.
     */
    class BasePagerAdapter extends FragmentPagerAdapter {
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }
    }


    /**
     * Show and hide calls from the parent arrive here and are broadcast as "hiddenState:true" or
     * "hiddenState:false". CountryVillaFollowFg matches these exact strings to pause or resume its
     * video.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        EventBus.getDefault().post("hiddenState:" + hidden);
    }


    /**
     * Called by the binding's debounced listeners. Ids other than the two handled here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(getActivity(), WeatherActivity.class));
                break;
            case R.id.iv_search:
                SearchVideosUI.startActrvity(getActivity());
                break;
        }
    }
}
