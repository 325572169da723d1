/*
 * Looks up FormatDetailActivity's seven views by resource id and stores them in its fields. It
 * attaches debounced click listeners to the back icon and the book-now text, and both call
 * onViewClicked with the tapped view. unbind clears every stored field and both listeners, and may
 * run only once.
 */
package com.welrozo.view.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class FormatDetailActivity_ViewBinding implements Unbinder {
  private FormatDetailActivity target;

  private View viewIvBack;

  private View viewTvBookNow;

  public FormatDetailActivity_ViewBinding(FormatDetailActivity target) {
    // The decor view is used as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FormatDetailActivity_ViewBinding(final FormatDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and also
    // kept in their own binding field so unbind can reach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_now, "field 'tvBookNow' and method 'onViewClicked'");
    target.tvBookNow = Utils.castView(view, R.id.tv_book_now, "field 'tvBookNow'", TextView.class);
    viewTvBookNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FormatDetailActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvStyle = null;
    target.tvIntro = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.tvBookNow = null;

    // Listeners refer to the activity, so they are detached before the references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBookNow.setOnClickListener(null);
    viewTvBookNow = null;
  }
}
