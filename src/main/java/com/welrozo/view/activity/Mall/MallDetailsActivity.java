package com.welrozo.view.activity.Mall;

import butterknife.ButterKnife;

import com.welrozo.presenter.Mall.MallDetailsPresenter;

/**
 * Points-mall goods detail (extra "goodsId"): HotelDetailsActivity on the same layout, bound by
 * MallDetailsActivity_ViewBinding, which shows the cart bar in place of the hotel's booking bar.
 */
public class MallDetailsActivity extends HotelDetailsActivity {

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // getMallDetail disables tvBookNow for sold-out goods: here that is the cart bar's buy-now
        tvBookNow = btBuyNow;
        new MallDetailsPresenter(this, this).getGoodsInfo(getIntent().getStringExtra("goodsId"));
    }
}
