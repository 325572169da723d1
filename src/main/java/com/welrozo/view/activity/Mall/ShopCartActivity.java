/*
 * Shows the cart rows stored locally through LitePal, lets the user select rows, and then either
 * sends the selected rows to OrderConfirmActivity or deletes them. onResume reloads every row,
 * clears and saves its checked flag, and builds a fresh ShopCartAdapter that is given the
 * activity's handler. Selection changes come back as message 1 carrying a list of selected row
 * ids, which replaces idsSelected and drives the totals, the check-all box and the button states.
 * The edit toggle switches between buy mode and delete mode.
 */
package com.welrozo.view.activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.ShopCartAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_mine_integra)
    TextView tvMineIntegra;
    @BindView(R.id.rv_shopcart_list)
    RecyclerView rvShopcartList;
    @BindView(R.id.ck_check_all)
    CheckBox ckCheckAll;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.bt_buy_now)
    Button btBuyNow;
    @BindView(R.id.bt_delete)
    Button btDelete;
    /**
     * Rows currently shown; onResume passes this list to the adapter, and the click paths refresh
     * it in place with clear and addAll before calling notifyDataSetChanged.
     */
    private List<ShopCartLocalBean> carList;
    /**
     * Edit-mode flag: true while the delete button replaces the buy button.
     */
    private boolean isDelete = false;
    private ShopCartAdapter shopCartAdapter;

    @Override
    protected void disarmState() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // Starts with an empty selection, so the size checks in onViewClicked have a list before
        // any message 1 arrives; because idsSelected is static, this also resets a selection left
        // by an earlier instance.
        idsSelected = new ArrayList<Integer>();
        tvSure.setText(getString(R.string.compile));
        tvSure.setTextColor(getResources().getColor(R.color.colorGreen));
        tvTitle.setText("购物车");
        tvMineIntegra.setText("我的积分：" + MyApp.getUserInfo().getIntegral());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, and each row's checked flag is cleared and
        // saved with update(id), so no row comes back selected.
        carList = LitePal.findAll(ShopCartLocalBean.class);
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setChecked(false);
            carList.get(i).update(carList.get(i).getId());
        }
        // A new adapter is built on each resume, and buying stays disabled until a selection
        // message enables it.
        setCartAdapter(carList);
        btBuyNow.setEnabled(false);
    }

    @OnClick({R.id.iv_return_left, R.id.tv_sure, R.id.ck_check_all, R.id.bt_buy_now,
            R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                onBackPressed();
                break;
            //编辑、完成
            case R.id.tv_sure:
                if (!isDelete) {
                    isDelete = true;
                    tvSure.setText(getString(R.string.finishi));
                    btBuyNow.setVisibility(View.GONE);
                    btDelete.setVisibility(View.VISIBLE);
                } else {
                    isDelete = false;
                    tvSure.setText(getString(R.string.compile));
                    btBuyNow.setVisibility(View.VISIBLE);
                    btDelete.setVisibility(View.GONE);
                }
                break;

            //全选
            case R.id.ck_check_all:
                // isAllChecked is flipped on every tap, while the branch below follows the
                // CheckBox's own state, which Android toggles before the click listener runs.
                isAllChecked = !isAllChecked;
                if (ckCheckAll.isChecked()) {
                    // Every row is saved as checked, and carList is then refilled from the
                    // database so the adapter sees the stored flags; the buttons are enabled only
                    // if a selection has already arrived through message 1.
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setChecked(true);
                        carList.get(i).update(carList.get(i).getId());
                    }
                    carList.clear();
                    carList.addAll(LitePal.findAll(ShopCartLocalBean.class));
                    shopCartAdapter.notifyDataSetChanged();
                    if (idsSelected.size() > 0) {
                        btBuyNow.setEnabled(true);
                        btDelete.setEnabled(true);
                    }
                } else {
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setChecked(false);
                        carList.get(i).update(carList.get(i).getId());
                    }
                    btBuyNow.setEnabled(false);
                    btDelete.setEnabled(false);
                    shopCartAdapter.notifyDataSetChanged();
                }
                break;
            //	立即购买（立即兑换）
            case R.id.bt_buy_now:
                // Rows are collected in database order, and a row is added once for each matching
                // entry in idsSelected. For example, ids [3, 5] with stored rows 1 to 5 sends rows
                // 3 and 5 under the "carBean" extra.
                if (idsSelected.size() > 0) {
                    Intent intent = new Intent(this, OrderConfirmActivity.class);
                    List<ShopCartLocalBean> list = new ArrayList<ShopCartLocalBean>();
                    List<ShopCartLocalBean> carAllList = LitePal.findAll(ShopCartLocalBean.class);
                    for (ShopCartLocalBean model : carAllList) {
                        for (int a : idsSelected) {
                            if (model.getId() == a) {
                                list.add(model);
                            }
                        }
                    }
                    intent.putExtra("carBean", (Serializable) list);
                    startActivity(intent);
                } else {
                    btBuyNow.setEnabled(false);
                    btDelete.setEnabled(false);
                }
                break;
            //删除
            case R.id.bt_delete:
                // With everything selected, the whole table is emptied in one call instead of row
                // by row.
                if (isAllChecked) {
                    LitePal.deleteAll(ShopCartLocalBean.class);
                    carList.clear();
                    idsSelected.clear();
                    shopCartAdapter.notifyDataSetChanged();
                } else {
                    if (idsSelected.size() > 0) {
                        for (int a : idsSelected) {
                            LitePal.deleteAll(ShopCartLocalBean.class, "id=" + a);
                        }
                        carList.clear();
                        carList.addAll(LitePal.findAll(ShopCartLocalBean.class));
                        // The remaining rows are reset to unchecked and saved, and the buttons
                        // stay enabled only while any rows remain.
                        for (int i = 0; i < carList.size(); i++) {
                            carList.get(i).setChecked(false);
                            carList.get(i).update(carList.get(i).getId());
                        }
                        if ((carList.size()) == 0) {
                            idsSelected.clear();
                            btBuyNow.setEnabled(false);
                            btDelete.setEnabled(false);
                        } else {
                            btBuyNow.setEnabled(true);
                            btDelete.setEnabled(true);
                        }
                    } else {
                        btBuyNow.setEnabled(false);
                        btDelete.setEnabled(false);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }
        }
    }

    boolean isAllChecked = false;
    int integralSum = 0;
    float priceSum = 0;
    /**
     * Static, so the selection is shared by every instance of this activity in the process, and
     * each message 1 replaces it wholesale.
     */
    static
    List<Integer> idsSelected;

    /**
     * Receives selection updates from ShopCartAdapter, which is handed this handler in
     * setCartAdapter; only what == 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tvAllIntegral.setText("0  ￥ 0");
                    // msg.obj is cast without a check, so message 1 must carry a List<Integer>.
                    idsSelected = (List<Integer>) msg.obj; // 从购物车列表获得数据
                    if (idsSelected.size() > 0) {
                        btBuyNow.setEnabled(true);
                        btDelete.setEnabled(true);
                    } else {
                        btBuyNow.setEnabled(false);
                        btDelete.setEnabled(false);
                    }
                    // Check-all follows whether every shown row is selected; with an empty cart
                    // and no selection both sizes are 0, so the box ends up checked.
                    if (idsSelected.size() == carList.size()) {
                        ckCheckAll.setChecked(true);
                        isAllChecked = true;
                    } else {
                        ckCheckAll.setChecked(false);
                        isAllChecked = false;
                    }
                    ckCheckAll.setChecked(isAllChecked);
                    List<ShopCartLocalBean> carIntegral = LitePal
                            .findAll(ShopCartLocalBean.class);
                    integralSum = 0;
                    priceSum = 0;
                    // Sums integral times quantity, and price times quantity, over the selected
                    // rows; the stored strings are parsed with Integer.valueOf and Float.valueOf,
                    // which throw NumberFormatException for non-numeric text.
                    for (ShopCartLocalBean s : carIntegral) {
                        for (int ids : idsSelected) {
                            if (s.getId() == ids) {
                                integralSum +=
                                        (Integer.valueOf(s.getGoodsIntegral()) * Integer
                                                .valueOf(s.getGoodsNumber()));
                                priceSum +=
                                        (Float.valueOf(s.getGoodsPrice()) * Integer
                                                .valueOf(s.getGoodsNumber()));
                            }
                        }
                    }
                    // The money shown is the integral total divided by 10 in float arithmetic. For
                    // example, one selected row with integral "20" and number "3" gives
                    // integralSum 60 and the text "60  ￥ 6.0".
                    float frontInt = integralSum;
                    tvAllIntegral
                            .setText(
                                    integralSum + "  ￥ " + frontInt / 10
                            );
                    // If the selected rows have an integral total of 0, the buy button stays
                    // disabled.
                    if (integralSum == 0) {
                        btBuyNow.setEnabled(false);
                    } else if (idsSelected.size() > 0) {
                        btBuyNow.setEnabled(true);
                    }
                    break;
            }
        }
    };

    private void setCartAdapter(List<ShopCartLocalBean> list) {
        shopCartAdapter = new ShopCartAdapter(this, list, handler);
        rvShopcartList.setLayoutManager(new LinearLayoutManager(this));
        rvShopcartList.setAdapter(shopCartAdapter);
        shopCartAdapter.notifyDataSetChanged();
    }
}
