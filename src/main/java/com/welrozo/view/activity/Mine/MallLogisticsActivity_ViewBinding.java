/*
 * Binds a MallLogisticsActivity's header, status, image and trace-list views from its layout into
 * the activity's fields, and hooks the back icon to the no-argument onViewClicked. unbind clears
 * those fields and the listener, and can run only once.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.mokehome.R;

public class MallLogisticsActivity_ViewBinding implements Unbinder {
  private MallLogisticsActivity target;

  private View ivReturnLeftView;

  public MallLogisticsActivity_ViewBinding(MallLogisticsActivity target) {
    // This form searches the decor view of the activity's window, so the activity's layout must be
    // in place first.
    this(target, target.getWindow().getDecorView());
  }

  public MallLogisticsActivity_ViewBinding(final MallLogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // The clicked view is ignored because the target method takes no argument. The debouncing
    // listener drops a repeat click until the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsStatus = Utils.findRequiredViewAsType(source, R.id.goods_status, "field 'goodsStatus'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    // The layout must declare this view as a SimpleDraweeView, since the activity loads the goods
    // image into it with setImageURI.
    target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo, "field 'ivGoodsPhoto'", SimpleDraweeView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MallLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvGoodsName = null;
    target.goodsStatus = null;
    target.goodsNum = null;
    target.ivGoodsPhoto = null;
    target.rvLogistics = null;
    target.tvLogisticsNum = null;

    // Removing the listener matters because it captures target, which would otherwise stay
    // reachable from the back icon view.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
  }
}
