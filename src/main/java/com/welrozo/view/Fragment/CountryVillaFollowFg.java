/*
 * Plays a horizontally paged feed of short videos loaded from app assets, using one VideoView that
 * moves into whichever page is current. Paging events from ViewPagerLayoutManager call startPlay,
 * which detaches the player, points it at the preload manager's URL for the item and inserts it
 * into the visible holder. Playback then pauses and resumes with the lifecycle, with
 * user-visibility hints and with the parent's hiddenState events on EventBus. Comment and share
 * taps from TikTokAdapter open BottomCommentDialog or a text share chooser, and the dialog calls
 * back here to show an input bar.
 */
package com.welrozo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.Utils.DataUtils;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.OnViewPagerListener;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.Utils.ViewPagerLayoutManager;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.consumView.BottomSheetBar;
import com.welrozo.consumView.videoPlayer.controller.TikTokController;
import com.welrozo.consumView.videoPlayer.player.VideoView;
import com.welrozo.model.Mine.ProductModel;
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

/**
 * 乡村界面
 */
public class CountryVillaFollowFg extends Fragment implements TikTokAdapter.OnVideoCallback, BottomCommentDialog.OnShowCallback {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by the unbinder in onDestroyView.
     */
    RecyclerView mRecyclerView;


    /**
     * One player shared by all pages. It is null after onDestroyView, which is why the lifecycle
     * and event handlers check for null.
     */
    protected VideoView mVideoView;
    private TikTokAdapter mTikTokAdapter;
    private List<TiktokBean> mVideoList = new ArrayList<>();
    /**
     * Position played first. It is never reassigned in this class, so first playback is always
     * item 0.
     */
    private int mIndex = 0;
    /**
     * Position currently loaded into mVideoView. It is used to skip a reselection of the same page
     * and to release the player only when its own page leaves.
     */
    private int mCurPos;
    private TikTokController mController;
    /**
     * Mirrors setUserVisibleHint. While it is false, startPlay does nothing and the pause/resume
     * paths skip, so an offscreen page never starts playing.
     */
    private boolean mIsVisibleToUser = false;
    private Unbinder mUnbinder;
    //隐藏状态
    private boolean mHiddenState;
    /**
     * Input bar shown when the comment dialog asks for a comment. It is created once, in initData.
     */
    private BottomSheetBar mBottomSheetBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countryvilla_follow_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so hiddenState events only reach a
        // page whose view exists.
        EventBus.getDefault().register(this);
        initData();
        initAdapter();
        return view;
    }

    /**
     * Builds the player and its controller, starts the product request and loads the video list
     * from assets. The list is filled before initAdapter so the adapter has its items from the
     * start.
     */
    private void initData() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setScreenScaleType(5);
        mVideoView.setLooping(true);
        mController = new TikTokController(getActivity());
        mVideoView.setVideoController(mController);
        getRecommendProducts();
        // Cleared first so that a recreated view does not append the asset videos a second time.
        mVideoList.clear();
        mVideoList.addAll(DataUtils.getTiktokDataFromAssets(getActivity()));
        mBottomSheetBar = BottomSheetBar.delegation(getActivity());
    }


    private void getRecommendProducts() {
        ProductModel productModel = new ProductModel();
        productModel.getRecommendProducts(new BaseObserver(getActivity(), null) {

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                Log.i("xjc", "product-->respons--->" + ResponseCodeUtil.getData(o));
            }
        });
    }


    private void initAdapter() {
        mTikTokAdapter = new TikTokAdapter(getActivity(), mVideoList, this);
        // The horizontal layout manager reports page changes through the listener below, and that
        // listener drives playback.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            // Called by the layout manager when its first layout is done. startPlay ignores the
            // call while the page is hidden from the user.
            @Override
            public void onInitComplete() {
                //自动播放第一条
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page being released is the one it was playing.
                // Releases of neighbouring pages therefore leave the current video running.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page that is already playing is ignored, so settling back on the
                // same page does not restart the video.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
    }

    /**
     * Moves the shared player into the current page and starts it. For example, swiping from page
     * 0 to page 1 fires onPageSelected(1). Since mCurPos is 0, startPlay(1) releases the old
     * stream, detaches the VideoView, sets item 1's URL, attaches page 1's control view, inserts
     * the player at index 0 and records mCurPos = 1.
     */
    private void startPlay(int position) {
        if (mIsVisibleToUser) {
            // The page's holder is stored as the tag of the RecyclerView's first child.
            TikTokAdapter.VideoHolder itemHolder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
            mVideoView.release();
            // Android refuses to add a view that still has a parent, so the player is detached
            // before it goes into the new container.
            MainUtil.removeViewFormParent(mVideoView);
            TiktokBean videoBean = mVideoList.get(position);
            // PreloadManager turns the item's download URL into the URL that is actually played.
            mVideoView.setUrl(PreloadManager.getInstance(getActivity()).getPlayUrl(videoBean.videoDownloadUrl));
            mController.addControlComponent(itemHolder.mTikTokView, true);
            itemHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
        }
    }

    /**
     * Receives, on the main thread, every String posted to the default EventBus. Only the two
     * hiddenState strings act, and both act only while this page is visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("hiddenState:true")) {
            mHiddenState = true;
            if (mIsVisibleToUser) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            }
        } else if (event.equals("hiddenState:false")) {
            mHiddenState = false;
            if (mIsVisibleToUser && !mHiddenState) {
                if (mVideoView != null) {
                    mVideoView.resume();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Unbinds, unregisters, then releases and drops the player. The null mVideoView makes
        // later callbacks skip playback.
        super.onDestroyView();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        mVideoView = null;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when this page is the visible tab and the parent fragment is not hidden.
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


    /**
     * Becoming visible either starts playback or resumes it, and becoming hidden pauses it.
     * mVideoView is null before onCreateView and after onDestroyView, so a hint that arrives then
     * only updates the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mVideoView != null) {
            if (isVisibleToUser) {
                // No parent yet: the first video was skipped while this page was offscreen.
                if (mVideoView.getParent() == null) {
                    startPlay(mIndex);
                } else {
                    mVideoView.resume();
                }
            } else {
                mVideoView.pause();
            }
        }
    }


    /**
     * Type 2 opens the comment dialog and type 3 shares the video's download URL as plain text.
     * Other types are ignored, and type 3 needs a non-null videoInfo.
     */
    @Override
    public void onVideoItemCallback(int type, TiktokBean videoInfo) {
        switch (type) {
            case 2:
                //评论
                this.showCommentDialog();


                break;
            case 3:
                //分享
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, videoInfo.videoDownloadUrl);
                // createChooser asks the user to pick the target app on every share.
                startActivity(Intent.createChooser(textIntent, "\u9080\u8bf7\u597d\u53cb"));
                break;
            default:
                break;

        }
    }

    /**
     * 显示评论框
     */
    private void showCommentDialog() {
        // R.style.CustomDialog is the dialog theme, and this fragment is the callback that shows
        // the input bar.
        BottomCommentDialog dialog = new BottomCommentDialog(getActivity(), R.style.CustomDialog, this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The arguments are ignored. Every call shows the shared bottom input bar with a fixed hint
     * string.
     */
    @Override
    public void onShowCallback(int position, TiktokBean videoInfo) {
        mBottomSheetBar.show("\u8f93\u5165\u4f60\u7cbe\u5f69\u7684\u8bc4\u8bba\u5427");
    }
}
