package com.welrozo.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Utils.ViewPagerLayoutManager;
import com.welrozo.model.TiktokBean;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.VideoCommentAdapter;
import com.welrozo.view.activity.VideoCommentUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bottom-anchored dialog that holds a vertical list of fixed strings and some comment
 * controls, and sends each tap to dismissal, the comment screen or the owner's callback. The
 * constructor sets the window animation and gravity before any content exists. onCreate then
 * inflates the layout, binds the views, fills the list and attaches click handlers, in that order,
 * because setAdapter and setOnClick read fields that binding fills. The owner passes in an
 * OnShowCallback, which receives taps on the comment text.
 */
public class BottomCommentDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private List<String> mDatas = new ArrayList<>();
    VideoCommentAdapter mAdapter;

    /**
     * Receives taps on the comment text view. It may be null, and then those taps do nothing.
     */
    OnShowCallback mCallback;

    /**
     * Implemented by the dialog's owner. Within this dialog the only call passes position 0 and a
     * null video.
     */
    public interface OnShowCallback {
        void onShowCallback(int position, TiktokBean videoInfo);
    }


    /**
     * These five view fields stay null until ButterKnife.bind runs in onCreate. Touching them
     * earlier throws NullPointerException.
     */
    View outContainer;
    LinearLayout mBottomLl;
    RecyclerView mRecyclerView;

    TextView mCommentTv;
    TextView mCommentNumTv;

    public BottomCommentDialog(Context context, int dialogId,
                               OnShowCallback Callback) {

        super(context, dialogId);
        mContext = context;
        this.mCallback = Callback;
        // getWindow is already non-null after the Dialog constructor, so the animation and gravity
        // are set before show is ever called.
        setParams();
    }

    private void setParams() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomDialog);
        // FILL_HORIZONTAL stretches the window across the screen width, and BOTTOM pins it to the
        // lower edge.
        window.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_share_layout);
        // Binding must come before setAdapter and setOnClick, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        setAdapter();
        setOnClick();
    }


    /**
     * Fills mDatas with fifteen fixed entries, two distinct ones followed by thirteen copies of
     * the same string, and shows them through VideoCommentAdapter.
     */
    private void setAdapter() {
        mDatas.add("ABC\u98ce\u683c");
        mDatas.add("\u4e11\u5c0f\u602a");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mDatas.add("\u4e61\u5885\u5ba2\u670d");
        mAdapter = new VideoCommentAdapter(mContext, mDatas);
        // This is the same paging layout manager the video feed uses, but here it is oriented
        // vertically.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setOnClick() {
        outContainer.setOnClickListener(this);
        mBottomLl.setOnClickListener(this);
        mCommentTv.setOnClickListener(this);
        mCommentNumTv.setOnClickListener(this);
    }

    /**
     * The layout row and the count label both open VideoCommentUI and then close the dialog. The
     * outer container only closes it. The comment text view leaves the dialog open and hands off
     * to the callback.
     */
    @Override
    public void onClick(View v) {
        // Taps on any view not listed match no case and are ignored.
        switch (v.getId()) {
            case R.id.dialog_date_picker_outcontainer:
                this.dismiss();
                break;
            case R.id.bottom_comment_layout:
                VideoCommentUI.startActrvity(mContext);
                this.dismiss();
                break;
            case R.id.dg_comment_tv:
                if(mCallback!=null){
                    mCallback.onShowCallback(0,null);
                }
                break;
            case R.id.tv_comment_num:
                VideoCommentUI.startActrvity(mContext);
                this.dismiss();
                break;
        }
    }

}
