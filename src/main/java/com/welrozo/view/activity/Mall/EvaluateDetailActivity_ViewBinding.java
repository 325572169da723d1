/*
 * Connects EvaluateDetailActivity's annotated fields to the views with matching ids, and routes
 * clicks on the return icon and the follow button to onViewClicked. The constructor looks up each
 * view, checks its type, stores it in the activity and keeps the two clickable views so their
 * listeners can be detached. unbind reverses this, and it can run only once per binding.
 */
package com.welrozo.view.activity.Mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {

    private EvaluateDetailActivity target;
    private View ivReturnLeftView;
    private View btnFollowView;

    /**
     * Binds against the activity's whole window by using its decor view as the root for every
     * lookup.
     */
    @UiThread
    public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required view missing from source, or of the wrong type, makes the lookup throw, so the
     * layout must contain every listed id.
     */
    @UiThread
    public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
        target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
        ivReturnLeftView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap does not close the screen or toggle follow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        btnFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.cbThump = Utils.findRequiredViewAsType(source, R.id.cb_thump_num, "field 'cbThump'", CheckBox.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    }

    /**
     * Clears every view field and detaches both click listeners, so the views no longer hold the
     * activity.
     */
    @Override
    public void unbind() {
        EvaluateDetailActivity target = this.target;
        // Clearing target first makes any second call fail here with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturnLeft = null;
        target.tvTitle = null;
        target.tvSure = null;
        target.ivHeadPhoto = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.btnFollow = null;
        target.tvComment = null;
        target.rvImages = null;
        target.rvComment = null;
        target.refreshLayout = null;
        target.etComment = null;
        target.cbThump = null;
        target.tvCommentNum = null;

        ivReturnLeftView.setOnClickListener(null);
        ivReturnLeftView = null;
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
    }
}
