/*
 * Shows shipment tracking for one goods order. getBinder fills the header from Intent extras and
 * asks MallLogisticsPresenter for the traces of the tracking number. The presenter answers through
 * the MallLogisticsView callback getMallLogistics, which fills the trace list and a status label.
 * The back icon finishes the activity through the binding.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.MallLogisticsBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MallLogisticsPresenter;
import com.welrozo.view.Adapter.LogisticsAdapter;
import com.welrozo.view.Views.Mine.MallLogisticsView;

public class MallLogisticsActivity extends BaseActivity implements MallLogisticsView {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    TextView tvGoodsName;
    TextView goodsStatus;
    TextView goodsNum;
    SimpleDraweeView ivGoodsPhoto;
    RecyclerView rvLogistics;
    TextView tvLogisticsNum;

    private MallLogisticsPresenter mallLogisticsPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mall_logistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("物流信息");
        tvSure.setVisibility(View.GONE);
        Intent intent = getIntent();
        tvGoodsName.setText(intent.getStringExtra("goodsName"));
        // The same tracking number fills goodsNum, the prefixed tvLogisticsNum label, and the
        // presenter request.
        String logisticsNum = intent.getStringExtra("logisticsNum");
        goodsNum.setText(logisticsNum);
        tvLogisticsNum.setText("物流编号：" + logisticsNum);
        String goodsImageUrl = intent.getStringExtra("goodsImageUrl");
        ivGoodsPhoto.setImageURI(Uri.parse(goodsImageUrl));
        // The presenter receives this activity as both arguments; its results come back through
        // getMallLogistics.
        mallLogisticsPresenter = new MallLogisticsPresenter(this, this);
        mallLogisticsPresenter.getMallLogistics(logisticsNum);
    }

    @Override
    protected void disarmState() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMallLogistics(MallLogisticsBean bean) {
        // The layout manager and adapter are set on every callback, so a later reply replaces the
        // whole trace list rather than adding to it.
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(new LogisticsAdapter(this, bean.getTraces()));
        // Each listed state code maps to one fixed label, with negative codes kept apart from the
        // positive progress steps. A code that is not listed, such as 5, leaves goodsStatus with
        // whatever text it already had.
        switch (bean.getState()) {
            case 0:
                goodsStatus.setText("未处理");
                break;
            case 1:
                goodsStatus.setText("已分配网点");
                break;
            case 2:
                goodsStatus.setText("网点接单");
                break;
            case 3:
                goodsStatus.setText("揽件(转运中)");
                break;
            case 4:
                goodsStatus.setText("签收");
                break;
            case -1:
                goodsStatus.setText("分单失败");
                break;
            case -2:
                goodsStatus.setText("接单失败");
                break;
            case -3:
                goodsStatus.setText("揽件失败");
                break;
            case -4:
                goodsStatus.setText("签收失败");
                break;
            case -5:
                goodsStatus.setText("取消订单");
                break;
            case 99:
                goodsStatus.setText("已完结");
                break;
        }
    }
}
