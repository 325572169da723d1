/*
 * Hosts a discovery screen: a TabLayout over a ViewPager holding four child fragments, plus
 * weather, search and popup-menu buttons. getBinder binds the views, then initView builds titles,
 * fragments and the pager adapter. Clicks reach onViewClicked through FindFragment_ViewBinding.
 * The popup starts publishing, group creation or a QR scan, and a scanned user id returned to
 * onActivityResult opens that user's profile. Two helpers use reflection on TabLayout internals to
 * restyle tab widths and margins.
 */
package com.welrozo.view.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.PixelUtils;
import com.welrozo.base.BaseFragment;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.FindFragmentPagerAdapter;
import com.welrozo.view.Fragment.find.ExperienceFragment;
import com.welrozo.view.Fragment.find.MomentFragment;
import com.welrozo.view.Fragment.find.NewsFragment;
import com.welrozo.view.Fragment.find.RecommendedFragment;
import com.welrozo.view.activity.Mine.PublishBlogActivity;
import com.welrozo.view.activity.Mine.UserIntroActivity;
import com.welrozo.view.activity.discover.SearchActivity;
import com.welrozo.view.activity.discover.WeatherActivity;
import com.welrozo.view.activity.friend.BuildGroupActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FindFragment extends BaseFragment {

    /**
     * Set in getBinder and released in disarmState; ButterKnife throws if unbind runs twice.
     */
    Unbinder unbinder;
    TabLayout tlFindTitle;
    ImageView ivWeather;
    ImageView ivHinde;
    ViewPager vpFindContent;


    //ViewPage标题数据列表
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private Fragment recommendedFragment, momentFragment, experienceFragment,newsFragment;

    private FindFragmentPagerAdapter findFragmentPagerAdapter;
    private Context context = getActivity();


    @Override
    public int getContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    public void getBinder() {
        // Needs mRootView already inflated; initView follows because it uses tlFindTitle and
        // vpFindContent.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
    }

    @Override
    protected void disarmState() {
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Called by the binding's click listeners; ids not matched by a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weather:
                //天气
                Intent intent = new Intent(getActivity(), WeatherActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_hinde:
                initPopWindow();
                break;
            case R.id.iv_search:
                //搜索
                Intent search = new Intent(getActivity(), SearchActivity.class);
                startActivity(search);
                break;
        }
    }

    private void initView() {
        tab_title_list.add(getString(R.string.recommended));
        tab_title_list.add(getString(R.string.moment));
        tab_title_list.add(getString(R.string.experience));
        tab_title_list.add(getString(R.string.information));
        // setupWithViewPager below rebuilds the tabs from the pager adapter, so these manual tabs
        // are replaced.
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(0)));
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(1)));
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(2)));
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(3)));

        recommendedFragment = new RecommendedFragment();
        momentFragment = new MomentFragment();
        experienceFragment = new ExperienceFragment();
        newsFragment = new NewsFragment();
        fragment_list.add(recommendedFragment);
        fragment_list.add(momentFragment);
        fragment_list.add(experienceFragment);
        fragment_list.add(newsFragment);

        //为TabLayout设置ViewPager
        findFragmentPagerAdapter = new FindFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);
        vpFindContent.setAdapter(findFragmentPagerAdapter);
        tlFindTitle.setupWithViewPager(vpFindContent);
        tlFindTitle.setTabsFromPagerAdapter(findFragmentPagerAdapter);

        // With 4 pages a limit of 3 keeps every page alive: from page 0, pages 1 to 3 all lie
        // within the limit, so no child fragment is destroyed on tab switches.
        vpFindContent.setOffscreenPageLimit(3);


    }

    /**
     * Reads the private "slidingTabIndicator" strip by reflection and gives each tab width 0 and
     * weight 1, so tabs share the row equally, with left and right dp margins converted to pixels.
     * If the field isn't found, the error is logged and nothing changes.
     */
    public void setTabLine(TabLayout tabLayout, int left, int right) {
        //拿到tabLayout的mTabStrip属性
        LinearLayout mTabStrip = null;
        try {
            Class<?> tabLayoutClass = tabLayout.getClass();
            Field tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            mTabStrip = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                //创建一个布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                params.setMarginStart(PixelUtils.dip2px(getActivity(),left));
                params.setMarginEnd(PixelUtils.dip2px(getActivity(),right));
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.e("ContentValues", e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("ContentValues", e.toString());
        }

    }

    //更换TabLayout下标线的长度
    public static void setTabWidth(final TabLayout tabLayout, final int padding, final ArrayList<String> tab_title_list) {
        // Posted so it runs after layout, when the tab text widths are known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // Reads each tab view's private "textView" field to measure the label.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) is an unspecified measure spec, giving the text's
                            // natural width when layout hasn't sized it yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Tab width equals text width, so the indicator is as long as the label;
                        // margins use padding as raw pixels on both sides.
                        params.width = width;   //此处控制下标线的长度
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popup_friend, null, false);
        LinearLayout item_add_friend = contentView.findViewById(R.id.item_add_friend);
        ImageView iv_moment = contentView.findViewById(R.id.iv_moment);
        TextView tv_moment = contentView.findViewById(R.id.tv_moment);
        LinearLayout item_make_group = contentView.findViewById(R.id.item_make_group);
        LinearLayout item_scan = contentView.findViewById(R.id.item_scan);

        // Reuses the friend popup layout and relabels its first item with the moment-posting icon
        // and text.
        iv_moment.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.facike));
        tv_moment.setText("发此刻");


        // Focusable, with a transparent background set, so touches outside the popup dismiss it.
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setTouchable(true); // 设置popupwindow可点击
        mPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // Shown as a drop-down under the ivHinde button.
        mPopupWindow.showAsDropDown(ivHinde);
        //扫一扫
        item_scan.setVisibility(View.VISIBLE);
        item_add_friend.setOnClickListener(view -> {
            // Started from the Moment tab, whose onActivityResult reloads on "isRefresh".
            momentFragment.startActivityForResult(new Intent(getActivity(), PublishBlogActivity.class), 2);

            mPopupWindow.dismiss();
        });
        item_make_group.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), BuildGroupActivity.class));

            mPopupWindow.dismiss();
        });
        item_scan.setOnClickListener(view -> {
            // Request code 100 is the one onActivityResult handles.
            startActivityForResult((new Intent(getActivity(), CaptureActivity.class)), 100);
            mPopupWindow.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Cancelled scans or a missing result intent are ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String content = data.getStringExtra("codedContent");
                    // Scanned text that MainUtil.isUserId rejects is dropped without feedback.
                    if (MainUtil.isUserId(content)) {
                        Intent intent = new Intent(getActivity(), UserIntroActivity.class);
                        // The user's own id opens the profile with no extras; any other id is
                        // passed with isOther set.
                        if (!content.equals(MyApp.getCurrentUserId())) {
                            intent.putExtra("id", content);
                            intent.putExtra("isOther", true);
                        }
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

}
