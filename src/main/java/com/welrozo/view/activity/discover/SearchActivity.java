/*
 * Search screen with two tabbed pages, experience and information, each a fragment hosted in a
 * ViewPager linked to a TabLayout. The search text is not handed to the fragments directly.
 * Pressing the keyboard's search key hides the keyboard and posts the trimmed text as a
 * MessageEvent on the default EventBus for its subscribers.
 */
package com.welrozo.view.activity.discover;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.Bean.MessageEvent;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.FindFragmentPagerAdapter;
import com.welrozo.view.Fragment.find.SearchExperienceFragment;
import com.welrozo.view.Fragment.find.SearchNewsFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.vp_find_content)
    ViewPager vpFindContent;
    @BindView(R.id.tl_find_title)
    TabLayout tlFindTitle;
    /**
     * Titles and fragments are matched by index: entry 0 is experience and entry 1 is information.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private Fragment experienceFragment;
    private Fragment newsFragment;
    private FindFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
        listener();
    }

    private void listener() {
        // Only the IME search action triggers a search; returning false keeps the editor's default
        // handling.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                //关闭输入键盘并发送搜索内容
                postSearchTXT();
            }
            return false;
        });
    }

    private void postSearchTXT() {
        //关闭输入键盘
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // The text is trimmed, and an empty string is still posted.
        EventBus.getDefault().post(new MessageEvent(etSearch.getText().toString().trim()));
    }


    @Override
    protected void disarmState() {

    }

    private void initView() {

        tab_title_list.add(getString(R.string.experience));
        tab_title_list.add(getString(R.string.information));
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(0)));
        tlFindTitle.addTab(tlFindTitle.newTab().setText(tab_title_list.get(1)));


        experienceFragment = new SearchExperienceFragment();
        newsFragment = new SearchNewsFragment();

        fragment_list.add(experienceFragment);
        fragment_list.add(newsFragment);

        // The adapter gets both lists, so their order decides which title labels which page.
        fragmentPagerAdapter = new FindFragmentPagerAdapter(this.getSupportFragmentManager(), tab_title_list, fragment_list);
        vpFindContent.setAdapter(fragmentPagerAdapter);//给ViewPager设置适配器
        tlFindTitle.setupWithViewPager(vpFindContent);//将TabLayout和ViewPager关联起来
        tlFindTitle.setTabsFromPagerAdapter(fragmentPagerAdapter);//给Tabs设置适配器
        // With two pages, a limit of one keeps both fragments alive, so both exist whichever tab
        // is shown when a search event is posted.
        vpFindContent.setOffscreenPageLimit(1);
    }


    @OnClick({R.id.iv_return_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
