/*
 * Records one bill entry. The intent extra picks expense or income, a budget-type grid picks one
 * of four sources, and Save gathers type, source, amount, note and the current user id into a
 * string map for AddBillPresenter.addBill. getBinder must run before any click, since it sets
 * accountsType, the default source and the presenter used by Save.
 */
package com.welrozo.view.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.AddBillPresenter;
import com.welrozo.view.Adapter.BudgetTypeAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds one bill: expense ("1") or income ("2", extra "type"), a type from BudgetTypeAdapter
 * (accountsSource 1 to 4 in the order of TYPES), amount and note, saved through AddBillPresenter.
 */
public class AddBillActivity extends BaseActivity implements BudgetTypeAdapter.OnBudgetTypeCallback {
    /**
     * The list order defines the source codes sent to the server. Each name's index plus one is
     * its code, so "购物" is 1 and "其他" is 4.
     */
    private static final List<String> TYPES = Arrays.asList("购物", "定金", "连锁酒店", "其他");
    ImageView ivReturnLeft;
    TextView tvTitle;
    RadioButton rbExpense;
    RadioButton rbIncome;
    RecyclerView rvBudgetType;
    TextView tvBudgetType;
    EditText etAmount;
    EditText etNote;
    Button btSave;
    private String accountsType;
    /**
     * The default of 4 preselects the last type, "其他", until the user taps another one.
     */
    private int accountsSource = 4;
    private AddBillPresenter addBillPresenter;

    public static void startActrvity(Context context, String type) {
        Intent intent = new Intent(context, AddBillActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bill;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("记一笔");
        // Any extra other than "2", including a missing one, is turned into the expense code "1",
        // so accountsType is never null at save time.
        accountsType = getIntent().getStringExtra("type");
        if ("2".equals(accountsType)) {
            rbIncome.setChecked(true);
        } else {
            accountsType = "1";
            rbExpense.setChecked(true);
        }
        // The code is 1-based, so subtracting one turns it into a list index: the default 4 gives
        // TYPES.get(3).
        tvBudgetType.setText(TYPES.get(accountsSource - 1));
        rvBudgetType.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudgetType.setAdapter(new BudgetTypeAdapter(TYPES, this));
        addBillPresenter = new AddBillPresenter(this, this);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void onBudgetTypeItemCallback(int opType, String typeName) {
        // The callback reports a name, not a position, so the code is rebuilt from it. For
        // example, "连锁酒店" is at index 2, so it is stored as 3.
        accountsSource = TYPES.indexOf(typeName) + 1;
        tvBudgetType.setText(typeName);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            // The radio clicks keep accountsType matched with the checked button, because Save
            // reads the field and not the buttons.
            case R.id.rb_expense:
                accountsType = "1";
                break;
            case R.id.rb_income:
                accountsType = "2";
                break;
            case R.id.bt_save:
                String amount = etAmount.getText().toString().trim();
                // Only an empty amount is rejected here. Any other text is sent to the presenter
                // as typed, after trimming.
                if (amount.isEmpty()) {
                    showToast("请输入金额");
                    return;
                }
                // Every value is a String, including accountsSource; the note may be an empty
                // string.
                Map<String, String> map = new HashMap<>();
                map.put("accountsType", accountsType);
                map.put("accountsSource", String.valueOf(accountsSource));
                map.put("price", amount);
                map.put("bak", etNote.getText().toString().trim());
                map.put("userId", MyApp.getCurrentUserId());
                addBillPresenter.addBill(map);
                break;
        }
    }
}
