/*
 * Shows a horizontally paged list of videos read from the app's assets, with one shared VideoView
 * moved into whichever page is current. onCreateView builds the player and data first, then the
 * adapter, whose layout manager reports page init, selection and release. startPlay does nothing
 * until setUserVisibleHint has marked the fragment visible. That visibility flag, plus a hidden
 * flag driven by string events on EventBus, decides whether lifecycle callbacks pause or resume
 * the player. Share and comment taps from the adapter come back through onVideoItemCallback.
 */
package com.welrozo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Utils.DataUtils;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.OnViewPagerListener;
import com.welrozo.Utils.ViewPagerLayoutManager;
import com.welrozo.consumView.BottomSheetBar;
import com.welrozo.consumView.videoPlayer.controller.TikTokController;
import com.welrozo.consumView.videoPlayer.player.VideoView;
import com.welrozo.model.TiktokBean;
import com.welrozo.mokehome.R;
import com.welrozo.network.manager.PreloadManager;
import com.welrozo.view.Adapter.TikTokAdapter;
import com.welrozo.view.Dialog.BottomCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryVillaRecommendFg extends Fragment implements TikTokAdapter.OnVideoCallback, BottomCommentDialog.OnShowCallback {

    /**
     * Holds the binding from ButterKnife.bind; onDestroyView unbinds it, which nulls the two view
     * fields below.
     */
    private Unbinder mUnbinder;


    /**
     * Set by CountryVillaRecommendFg_ViewBinding during ButterKnife.bind, so it can be used only
     * after that call in onCreateView.
     */
    RecyclerView mRecyclerView;

    SmartRefreshLayout refreshLayout;

    private TikTokAdapter mTikTokAdapter;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to show new items.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    /**
     * Never changed here, so every first-play path starts at position 0.
     */
    private int mIndex = 0;
    /**
     * Written only by setUserVisibleHint; while false, startPlay returns without touching the
     * player.
     */
    private boolean mIsVisibleToUser = false;
    /**
     * Starts true, so onResume resumes nothing until a "hiddenState:false" event has arrived.
     */
    private boolean mHiddenState = true;

    /**
     * A single player for all pages; startPlay detaches it from the old page and adds it to the
     * new page's container.
     */
    protected VideoView mVideoView;
    private TikTokController mController;
    /**
     * Position now playing, default 0. onPageSelected(0) is therefore ignored before any play, and
     * the first start comes from onInitComplete or setUserVisibleHint instead.
     */
    private int mCurPos;
    private BottomSheetBar mBottomSheetBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countryvilla_follow_layout, container, false);
        // Binding must come before initAdapter, which uses mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; registering an already registered subscriber
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        // initData runs before initAdapter because the adapter wraps mVideoList and the first
        // startPlay needs mVideoView and mController.
        initData();
        initAdapter();
        return view;
    }

    private void initData() {
        mVideoView = new VideoView<>(getActivity());
        mVideoView.setScreenScaleType(5);
        mVideoView.setLooping(true);

        mController = new TikTokController(getActivity());
        mVideoView.setVideoController(mController);
        // The fragment instance, and this list, can outlive its view, so clearing first stops a
        // recreated view from loading the asset items twice.
        mVideoList.clear();
        mVideoList.addAll(DataUtils.getTiktokDataFromAssets(getActivity()));

        mBottomSheetBar = BottomSheetBar.delegation(getActivity());
    }

    private void initAdapter() {
        mTikTokAdapter = new TikTokAdapter(getActivity(), mVideoList, this);
        // Horizontal paging, so each page fills the screen and swipes go sideways.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that owns the player releases it, so a neighbouring page leaving
                // the screen doesn't stop the current video.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Re-selecting the playing page must not restart its video.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
    }

    private void initSmartRefreshListener() {
        // Refresh and load-more both run getDatas, which appends the same asset items.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDatas();
            }
        });
    }

    private void getDatas() {
        // Appends rather than replaces, so each call grows the list; with 10 asset items, one
        // refresh takes it from 10 to 20.
        mVideoList.addAll(DataUtils.getTiktokDataFromAssets(getActivity()));
        mTikTokAdapter.notifyDataSetChanged();
        // Both finish calls run, so whichever animation, refresh or load-more, is active ends.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        if (!mIsVisibleToUser) return;
        // Takes the first attached child as the current page and needs its VideoHolder stored as
        // the view's tag.
        View itemView = mRecyclerView.getChildAt(0);
        TikTokAdapter.VideoHolder holder = (TikTokAdapter.VideoHolder) itemView.getTag();
        //释放之前的视频
        mVideoView.release();
        MainUtil.removeViewFormParent(mVideoView);
        TiktokBean videoBean = mVideoList.get(position);
        // Plays the URL returned by PreloadManager for the item's download URL, not the download
        // URL itself.
        String proxyUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(videoBean.videoDownloadUrl);
        Log.i("xjc", "url" + proxyUrl);
        mVideoView.setUrl(proxyUrl);
        mController.addControlComponent(holder.mTikTokView, true);
        // Index 0 places the video under the container's other children.
        holder.mPlayerContainer.addView(mVideoView, 0);
        //播放
        mVideoView.start();
        // Recorded after starting so onPageRelease and onPageSelected compare against the page
        // actually playing.
        mCurPos = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //方法名解释   订阅     在主线程     消息 =String
    public void Event(String event) {
        // Only the two exact strings act; any other String posted on the bus is ignored. The
        // hidden flag is always stored, while pausing happens only if the fragment is visible.
        if (event.equals("hiddenState:true")) {
            mHiddenState = true;
            if (mIsVisibleToUser) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            }
        } else if (event.equals("hiddenState:false")) {
            mHiddenState = false;
            if (mIsVisibleToUser) {
                if (!mHiddenState) {
                    if (mVideoView != null) {
                        mVideoView.resume();
                    }
                }
            }

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        // The player is nulled after release; the lifecycle and event handlers check for null
        // before using it.
        mVideoView.release();
        mVideoView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the page is both visible and not hidden.
        if (mIsVisibleToUser && !mHiddenState) {
            if (mVideoView != null) {
                mVideoView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsVisibleToUser) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // This can run before onCreateView, when no player exists; the flag is still stored, so
        // later page callbacks can start play.
        if (mVideoView == null) {
            return;
        }
        if (isVisibleToUser) {
            // The player gets a parent only in startPlay: without one, this page was offscreen
            // when onInitComplete ran, so the first video starts now.
            if (mVideoView.getParent() == null) {
                startPlay(mIndex);
            } else {
                mVideoView.resume();
            }
        } else {
            mVideoView.pause();
        }
    }

    @Override
    public void onVideoItemCallback(int type, TiktokBean tiktokBean) {
        // Type 3 opens a share chooser with the video URL as plain text, type 2 opens the comment
        // dialog, and any other type does nothing.
        if (type == 3) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, tiktokBean.videoDownloadUrl);
            startActivity(Intent.createChooser(intent, "邀请好友"));
        } else if (type == 2) {
            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        // Passing this as the callback makes the dialog report back through onShowCallback.
        BottomCommentDialog mBottomCommentDialog = new BottomCommentDialog(getActivity(), R.style.CustomDialog, this);
        mBottomCommentDialog.setCanceledOnTouchOutside(true);
        mBottomCommentDialog.show();

    }

    @Override
    public void onShowCallback(int type, TiktokBean bean) {
        // Ignores type and bean and opens the input bar with this placeholder text.
        mBottomSheetBar.show("输入你精彩的评论吧~");

    }
}
