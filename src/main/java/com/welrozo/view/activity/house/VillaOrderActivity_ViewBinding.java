/*
 * Connects VillaOrderActivity's annotated fields to the views found under a root. Clicks on the
 * back icon, both mode radio buttons, the address label and the pay button are routed through
 * debouncing listeners to onViewClicked. The one-argument constructor binds against the window's
 * decor view. The five clickable views are also kept in private fields so that unbind can remove
 * their listeners after it has nulled the activity fields. unbind works once, and a second call
 * throws because target is already null.
 */
package com.welrozo.view.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class VillaOrderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null to mark the binding as cleared.
   */
  private VillaOrderActivity target;

  /**
   * Kept apart from the activity fields so the listener can still be removed in unbind after those
   * fields are set to null.
   */
  private View view2131296599;

  private View view2131296776;

  private View view2131296773;

  private View view2131296353;

  private View view2131297156;

  public VillaOrderActivity_ViewBinding(VillaOrderActivity target) {
    // The activity's content view must already be set, because the lookup searches the decor
    // view's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public VillaOrderActivity_ViewBinding(final VillaOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lineTitle is declared as a plain View, so no cast to a widget type is applied.
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvCartPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'tvCartPrice'", TextView.class);
    // Each view that has both a field and a click binding is found once, cast to the field's type,
    // remembered for unbind and given a listener that forwards to onViewClicked. That method's
    // switch on the view id picks the action.
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'onViewClicked'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are looked up and cast in one step; a missing id or a wrong
    // view type throws, and the message names the quoted field.
    target.etNamePerson = Utils.findRequiredViewAsType(source, R.id.et_name_person, "field 'etNamePerson'", EditText.class);
    target.etNameCompany = Utils.findRequiredViewAsType(source, R.id.et_name_company, "field 'etNameCompany'", EditText.class);
    target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_company_name, "field 'layoutCompanyName'", LinearLayout.class);
    target.etNumCompany = Utils.findRequiredViewAsType(source, R.id.et_num_company, "field 'etNumCompany'", EditText.class);
    target.layoutCompanyNum = Utils.findRequiredViewAsType(source, R.id.layout_company_num, "field 'layoutCompanyNum'", LinearLayout.class);
    target.layoutPersonIdType = Utils.findRequiredViewAsType(source, R.id.layout_person_id_type, "field 'layoutPersonIdType'", LinearLayout.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.layoutIdNum = Utils.findRequiredViewAsType(source, R.id.layout_id_num, "field 'layoutIdNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // Cast to RadioButton to match the field, whose checked state the activity reads after a
    // click.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", RadioButton.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VillaOrderActivity target = this.target;
    // Reached on a second unbind call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.lineTitle = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvCartPrice = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.etNamePerson = null;
    target.etNameCompany = null;
    target.layoutCompanyName = null;
    target.etNumCompany = null;
    target.layoutCompanyNum = null;
    target.layoutPersonIdType = null;
    target.etIdNum = null;
    target.etPhoneNum = null;
    target.layoutIdNum = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.btnPay = null;

    // Listeners are removed through the stored references, because the activity fields above are
    // already null.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
