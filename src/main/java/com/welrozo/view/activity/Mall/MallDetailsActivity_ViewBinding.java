/*
 * Connects the mall details screen's layout to the activity: each required view is looked up by id
 * in a root view, cast to its declared type and stored in the activity's field. Six of those views
 * also get click listeners that all call the activity's single onViewClicked method, so that
 * method has to tell the clicks apart by the view it receives. The constructor does all the
 * binding at once, and unbind undoes it exactly once.
 */
package com.welrozo.view.activity.Mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.welrozo.mokehome.R;

/**
 * Holds the activity and the clickable views only so that unbind can clear the fields and detach
 * the listeners later.
 */
public class MallDetailsActivity_ViewBinding implements Unbinder {
    private MallDetailsActivity target;
    private View ivBackView;
    private View llChooseNumberView;
    private View llUserEvaluateView;
    private View btAddShoppingCarView;
    private View btBuyNowView;
    /**
     * The cart icon is kept only here, because it has no field on the activity and needs only a
     * listener.
     */
    private View ivShopCartView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity;
     * otherwise each required lookup fails.
     */
    public MallDetailsActivity_ViewBinding(MallDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MallDetailsActivity_ViewBinding(final MallDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws at once, and the quoted description names the
        // field in that error, so a bad layout fails here rather than later with a null field.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        // The same view serves as both a field and a click target, so it is looked up once, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The anonymous listener captures the final target, so the view keeps a reference to the
        // activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", BGABanner.class);
        target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_integrall, "field 'tvNeedIntegral'", TextView.class);
        target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", TextView.class);
        target.tvNumberCount = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNumberCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_number, "field 'llChooseNumber' and method 'onViewClicked'");
        target.llChooseNumber = Utils.castView(view, R.id.ll_choose_number, "field 'llChooseNumber'", LinearLayout.class);
        llChooseNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_evaluate, "field 'llUserEvaluate' and method 'onViewClicked'");
        target.llUserEvaluate = Utils.castView(view, R.id.ll_user_evaluate, "field 'llUserEvaluate'", LinearLayout.class);
        llUserEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.bt_add_shopping_car, "field 'btAddShoppingCar' and method 'onViewClicked'");
        target.btAddShoppingCar = Utils.castView(view, R.id.bt_add_shopping_car, "field 'btAddShoppingCar'", Button.class);
        btAddShoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_buy_now, "field 'btBuyNow' and method 'onViewClicked'");
        target.btBuyNow = Utils.castView(view, R.id.bt_buy_now, "field 'btBuyNow'", Button.class);
        btBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        // Only the listener is bound, and the description mentions just the method, because the
        // activity stores no field for this icon.
        view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onViewClicked'");
        ivShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MallDetailsActivity target = this.target;
        // Clearing this.target before any other work means a second call finds null and throws
        // instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field on the activity to null, so nothing can reach these views through
        // the activity after unbind.
        target.tvGoodsName = null;
        target.ivBack = null;
        target.convenientBanner = null;
        target.tvNeedIntegral = null;
        target.tvNeedMoney = null;
        target.tvNumberCount = null;
        target.llChooseNumber = null;
        target.tvEvaluateCount = null;
        target.llUserEvaluate = null;
        target.webView = null;
        target.btAddShoppingCar = null;
        target.btBuyNow = null;
        target.tvCartCount = null;

        // Removing each listener breaks the link from the view back to the activity, and then
        // dropping the stored view releases this object's own reference to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llChooseNumberView.setOnClickListener(null);
        llChooseNumberView = null;
        llUserEvaluateView.setOnClickListener(null);
        llUserEvaluateView = null;
        btAddShoppingCarView.setOnClickListener(null);
        btAddShoppingCarView = null;
        btBuyNowView.setOnClickListener(null);
        btBuyNowView = null;
        ivShopCartView.setOnClickListener(null);
        ivShopCartView = null;
    }
}
