package com.welrozo.view.activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrozo.Bean.MallDetailBean;
import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mall.MallDetailsPresenter;
import com.welrozo.view.CustomView.MyWebViewClient;
import com.welrozo.view.Views.Mall.MallDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * Points-mall goods detail (extra "goodsId"), the twin of HotelDetailsActivity on the same layout
 * with the cart bar: the number popup adds the goods to the local cart (LitePal) or buys them at
 * once through OrderConfirmActivity; the cart icon opens ShopCartActivity.
 */
public class MallDetailsActivity extends BaseActivity implements MallDetailView, BGABanner.Adapter<ImageView, String> {
    TextView tvGoodsName;
    ImageView ivBack;
    BGABanner convenientBanner;
    TextView tvNeedIntegral;
    TextView tvNeedMoney;
    TextView tvNumberCount;
    LinearLayout llChooseNumber;
    TextView tvEvaluateCount;
    LinearLayout llUserEvaluate;
    WebView webView;
    Button btAddShoppingCar;
    Button btBuyNow;
    TextView tvCartCount;
    private boolean isAddShopCart;//是否加入购物车
    private MallDetailBean mallDetailBean;
    private PopupWindow popupWindow;
    private int num = 1;//默认数量1

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mall_details;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        new MallDetailsPresenter(this, this).getGoodsInfo(getIntent().getStringExtra("goodsId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCartCount();
    }

    @Override
    protected void disarmState() {

    }

    private void showCartCount() {
        tvCartCount.setText(String.valueOf(LitePal.findAll(ShopCartLocalBean.class).size()));
    }

    @Override
    public void getMallDetail(MallDetailBean mallDetailBean) {
        this.mallDetailBean = mallDetailBean;
        String commodityDetails = mallDetailBean.getIntroduce().trim().replaceAll("&amp;", "&").replaceAll("&quot;", "\"")
                .replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        webView.loadDataWithBaseURL(null, commodityDetails, "text/html", "UTF-8", null);
        webView.setWebViewClient(new MyWebViewClient());
        convenientBanner.setAdapter(this);
        convenientBanner.setData(Arrays.asList(mallDetailBean.getPhoto().split(",")), null);
        tvGoodsName.setText(mallDetailBean.getGoodsName());
        tvNeedIntegral.setText(mallDetailBean.getIntegral());
        tvNeedMoney.setText("￥" + mallDetailBean.getPrice());
        tvNumberCount.setText(String.valueOf(num));
        tvEvaluateCount.setText(mallDetailBean.getCommentNum());
        if (mallDetailBean.getInventory() < 1) {
            btBuyNow.setEnabled(false);
            btAddShoppingCar.setEnabled(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_number:
            case R.id.bt_add_shopping_car:
                isAddShopCart = true;
                showShopCartPOP();
                break;
            case R.id.bt_buy_now:
                isAddShopCart = false;
                showShopCartPOP();
                break;
            case R.id.ll_user_evaluate:
                Intent intent = new Intent(this, EvaluateListActivity.class);
                intent.putExtra("goodsId", mallDetailBean.getId());
                startActivity(intent);
                break;
            case R.id.iv_shop_cart:
                startActivity(new Intent(this, ShopCartActivity.class));
                break;
        }
    }

    private void showShopCartPOP() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_join_shopcart, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            setPopParams(view);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setPopParams(View view) {
        ImageView ivShow = view.findViewById(R.id.ivShow_popShopCart);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvNeedIntegra = view.findViewById(R.id.tv_need_integra);
        TextView tvPopNeedMoney = view.findViewById(R.id.tv_need_money);
        TextView tvTexture = view.findViewById(R.id.tv_texture);
        TextView tvNum = view.findViewById(R.id.tv_num);
        Button btSubtract = view.findViewById(R.id.bt_subtract);
        Button btAdd = view.findViewById(R.id.bt_add);
        Button btFinish = view.findViewById(R.id.bt_finish);
        XImageLoader.getInstance(this).showImage(mallDetailBean.getPhoto().split(",")[0], ivShow, R.drawable.goods_img3);
        tvNeedIntegra.setText(mallDetailBean.getIntegral());
        tvPopNeedMoney.setText("￥" + mallDetailBean.getPrice());
        tvTexture.setText(mallDetailBean.getTexture());
        tvNum.setText(String.valueOf(num));
        ivClose.setOnClickListener(v -> popupWindow.dismiss());
        btSubtract.setOnClickListener(v -> {
            if (num > 1) {
                --num;
            }
            tvNum.setText(String.valueOf(num));
            tvNumberCount.setText(String.valueOf(num));
        });
        btAdd.setOnClickListener(v -> {
            ++num;
            tvNum.setText(String.valueOf(num));
            tvNumberCount.setText(String.valueOf(num));
        });
        btFinish.setOnClickListener(v -> {
            ShopCartLocalBean shopCartLocalBean = new ShopCartLocalBean();
            shopCartLocalBean.setGoodsID(mallDetailBean.getId());
            shopCartLocalBean.setGoodsIntegral(mallDetailBean.getIntegral());
            shopCartLocalBean.setGoodsPrice(mallDetailBean.getPrice());
            shopCartLocalBean.setGoodsName(mallDetailBean.getGoodsName());
            shopCartLocalBean.setGoodsNumber(String.valueOf(num));
            shopCartLocalBean.setGoodsPhoto(mallDetailBean.getPhoto());
            shopCartLocalBean.setGoodsTexture(mallDetailBean.getTexture());
            popupWindow.dismiss();
            if (isAddShopCart) {
                shopCartLocalBean.save();
                showCartCount();
                showToast("已加入购物车");
            } else {
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                List<ShopCartLocalBean> shopCartBeanList = new ArrayList<>();
                shopCartBeanList.add(shopCartLocalBean);
                intent.putExtra("carBean", (Serializable) shopCartBeanList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.holder)
                .error(R.drawable.holder)
                .dontAnimate()
                .centerCrop();
        Glide.with(itemView.getContext()).load(model).apply(requestOptions).into(itemView);
    }
}
