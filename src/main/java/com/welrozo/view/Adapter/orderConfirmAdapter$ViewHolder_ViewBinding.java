/*
 * Connects an orderConfirmAdapter.ViewHolder to one order-confirmation row by looking up its
 * photo, name, texture, quantity and price views and storing them in the holder's fields. unbind
 * nulls the same five fields so the holder no longer refers to the row view, and it may run only
 * once.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class orderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private orderConfirmAdapter.ViewHolder target;

  @UiThread
  public orderConfirmAdapter$ViewHolder_ViewBinding(orderConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or is not of the stated type,
    // naming the field in the message.
    target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo, "field 'ivGoodsPhoto'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsTexture = Utils.findRequiredViewAsType(source, R.id.goods_texture, "field 'goodsTexture'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    orderConfirmAdapter.ViewHolder target = this.target;
    // Fails on a second unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPhoto = null;
    target.tvGoodsName = null;
    target.goodsTexture = null;
    target.goodsNum = null;
    target.tvGoodsPrice = null;
  }
}
