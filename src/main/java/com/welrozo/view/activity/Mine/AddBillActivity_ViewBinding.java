/*
 * Binds AddBillActivity's nine form views to its fields. It also attaches debounced click
 * listeners to the back icon, both radio buttons and Save, each of which calls
 * target.onViewClicked. The four clickable views are also kept in fields of their own so that
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds AddBillActivity's form and routes back, expense/income and save clicks to onViewClicked.
 */
public class AddBillActivity_ViewBinding implements Unbinder {
  private AddBillActivity target;

  /**
   * These four raw view references exist only so unbind can remove the listeners it attached.
   */
  private View ivReturnLeftView;

  private View rbExpenseView;

  private View rbIncomeView;

  private View btSaveView;

  /**
   * This constructor uses the window's decor view as the search root, so it only works after the
   * activity's content view has been set.
   */
  public AddBillActivity_ViewBinding(AddBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBillActivity_ViewBinding(final AddBillActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps, so the uncast view can be kept in
    // ivReturnLeftView and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks from any debounced view until
    // a posted reset runs on the main thread, which stops double taps on Save from sending the
    // bill twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes the clicked view along, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Tapping the radio buttons goes through onViewClicked, which is how accountsType follows the
    // user's choice.
    view = Utils.findRequiredView(source, R.id.rb_expense, "field 'rbExpense' and method 'onViewClicked'");
    target.rbExpense = Utils.castView(view, R.id.rb_expense, "field 'rbExpense'", RadioButton.class);
    rbExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_income, "field 'rbIncome' and method 'onViewClicked'");
    target.rbIncome = Utils.castView(view, R.id.rb_income, "field 'rbIncome'", RadioButton.class);
    rbIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBudgetType = Utils.findRequiredViewAsType(source, R.id.rv_budget_type, "field 'rvBudgetType'", RecyclerView.class);
    target.tvBudgetType = Utils.findRequiredViewAsType(source, R.id.tv_budget_type, "field 'tvBudgetType'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBillActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.rbExpense = null;
    target.rbIncome = null;
    target.rvBudgetType = null;
    target.tvBudgetType = null;
    target.etAmount = null;
    target.etNote = null;
    target.btSave = null;

    // The listeners are anonymous classes that capture the final target parameter. Removing them
    // drops the last references this binding holds to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    rbExpenseView.setOnClickListener(null);
    rbExpenseView = null;
    rbIncomeView.setOnClickListener(null);
    rbIncomeView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
