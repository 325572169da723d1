/*
 * Finds each view of ReleaseDetailActivity in the layout by id, stores it in the matching activity
 * field, and routes clicks on the return arrow and the follow button to onViewClicked. The
 * constructors do all the binding at once; unbind reverses it and may be called only once.
 */
package com.welrozo.view.activity.Mine;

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

public class ReleaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the same activity's fields; set to null there, which marks the
     * binding as cleared.
     */
    private ReleaseDetailActivity target;

    /**
     * The two views that get click listeners are kept so unbind can remove those listeners again.
     */
    private View view2131296599;
    private View view2131296352;

    public ReleaseDetailActivity_ViewBinding(ReleaseDetailActivity target) {
        // With no view given, the whole window's decor view is searched, so any id in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseDetailActivity_ViewBinding(final ReleaseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // missing view is caught at bind time instead of as a later null field.
        view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
        target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
        view2131296599 = view;
        // The debouncing listener drops clicks that come too close together, so a double tap does
        // not, for example, send two follow requests.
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
        view2131296352 = view;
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
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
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
        target.tv_address = null;

        // Removing the listeners drops their references to the activity, which these anonymous
        // listeners hold through target.
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
