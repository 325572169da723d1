/*
 * Shows one goods item in a hotel-booking layout. getBinder binds the views, switches the bottom
 * bar to the hotel variant and asks MallDetailsPresenter for the item by the intent's goodsId. The
 * presenter answers through getMallDetail, which stores the bean and fills the banner, the texts
 * and the HTML description; it also disables booking when stock is below one. Clicks go through
 * onViewClicked. The cart and buy actions open a bottom popup where the quantity num is chosen and
 * then either saved as a local cart entry or passed to OrderConfirmActivity. The popup is built
 * once and reused, and num keeps its value between openings.
 */
package com.welrozo.view.activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.welrozo.Bean.MallDetailBean;
import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.Utils.SharePreferencesHelper;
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

/**
 * 商品详情
 */
public class HotelDetailsActivity extends BaseActivity implements MallDetailView, BGABanner.Adapter<ImageView, String> {
    RelativeLayout llControl;
    TextView tvBookNow;
    RelativeLayout llControlHotel;
    TextView tvTianshu;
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
    /**
     * Set by onViewClicked before the popup opens. It decides whether the popup's finish button
     * saves to the cart or starts checkout.
     */
    private boolean isAddShopCart;//是否加入购物车

    private List<String> netImage;//banner图片网络请求
    private MallDetailsPresenter mallDetailsPresenter;
    /**
     * Null until getMallDetail runs; showShopCartPOP returns early while it is null.
     */
    private MallDetailBean mallDetailBean;
    /**
     * Created on first use and then reused, so its content view and layout carry over between
     * openings.
     */
    private PopupWindow popupWindow = null;
    /**
     * Shared by the popup buttons and tvNumberCount; the subtract button keeps it at 1 or above.
     */
    private int num = 1;//默认数量1


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mall_details;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getBinder() {
        Fresco.initialize(this);
        String goodsId = getIntent().getStringExtra("goodsId");
        // Binding happens here, so the visibility changes and text below rely on it having already
        // run.
        ButterKnife.bind(this);
        // Shows the hotel bottom bar, hides the regular one and relabels the quantity as days.
        llControlHotel.setVisibility(View.VISIBLE);
        llControl.setVisibility(View.GONE);
        tvTianshu.setText("天数");
        mallDetailsPresenter = new MallDetailsPresenter(this, this);
        mallDetailsPresenter.getGoodsInfo(goodsId);
    }

    @Override
    protected void disarmState() {

    }

    /**
     * 商品详情接口获取数据后数据填充
     */
    @Override
    public void getMallDetail(MallDetailBean mallDetailBean) {
        String photos = mallDetailBean.getPhoto();
        // The photo field is a comma-separated list of image addresses; for example, "a.jpg,b.jpg"
        // gives two banner pages.
        String[] photoStrings = photos.split(",");
        this.mallDetailBean = mallDetailBean;
        //商品详情界面富文本编辑器
        initWebView(mallDetailBean);
        netImage = Arrays.asList(photoStrings);
        // The activity acts as its own banner adapter, and fillBannerItem loads each entry.
        convenientBanner.setAdapter(this);
        convenientBanner.setData(netImage, null);
        tvGoodsName.setText(mallDetailBean.getGoodsName());
        tvNeedIntegral.setText(mallDetailBean.getIntegral());
        tvNeedMoney.setText("￥" + mallDetailBean.getPrice());
        tvNumberCount.setText("1");
        tvEvaluateCount.setText(mallDetailBean.getCommentNum());
        // With no stock, tvBookNow is disabled and given the grey background.
        if (mallDetailBean.getInventory() < 1) {
            tvBookNow.setEnabled(false);
            tvBookNow.setBackground(getResources().getDrawable(R.drawable.gray_bg_apply));
        }
        // Records the goods name as a key in the USER_INFO preferences, with the value 1.
        SharePreferencesHelper sharePreferencesHelper = new SharePreferencesHelper(this, "USER_INFO");
        sharePreferencesHelper.put(mallDetailBean.getGoodsName(), 1);
    }

    private void initWebView(MallDetailBean mallDetailBean) {
        //商品详情界面富文本编辑器
        String commodityDetails = mallDetailBean.getIntroduce().trim().replaceAll("&amp;", "&").replaceAll("&quot;", "\"").
                replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        // The introduction arrives with &amp;, &quot;, &lt; and &gt; escaped, and the replacements
        // above turn these back into HTML markup before loading.
        webView.loadData(commodityDetails, "text/html", "UTF-8");
        webView.loadDataWithBaseURL(null, commodityDetails, "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Choosing a number opens the same popup in cart mode, so finishing it saves to the
            // cart.
            case R.id.ll_choose_number:
            case R.id.bt_add_shopping_car:
                isAddShopCart = true;
                showShopCartPOP();
                break;
            // Book-now and buy-now open the same popup in checkout mode.
            case R.id.tv_book_now:
            case R.id.bt_buy_now:
                isAddShopCart = false;
                showShopCartPOP();
                break;
            case R.id.ll_user_evaluate:
                Intent intent = new Intent(this, EvaluateListActivity.class);
                // Passes on the goods id this screen was started with, which EvaluateListActivity
                // reads in onCreate.
                intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                startActivity(intent);
                break;
            case R.id.iv_shop_cart:
                startActivity(new Intent(this, ShopCartActivity.class));
                break;
            default:
                break;
        }
    }

    private void showShopCartPOP() {
        // The popup shows the goods' price and photo: nothing to show before they have loaded.
        if (mallDetailBean == null) {
            return;
        }
        // After the first call the existing popup's content view is reused, so the lookups below
        // find the same inflated views each time.
        View view = popupWindow == null ? LayoutInflater.from(this).inflate(R.layout.dialog_join_shopcart, null) : popupWindow.getContentView();

        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        TextView tv_tianshu = view.findViewById(R.id.tv_tianshu);
        tv_tianshu.setText("天数");
        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Called on every opening, so the listeners on the reused views are replaced each time the
        // popup is shown.
        setPopParams(view, mallDetailBean);
    }

    private void setPopParams(View view, MallDetailBean mallDetailBean) {
        ImageView ivShow = view.findViewById(R.id.ivShow_popShopCart);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvNeedIntegra = view.findViewById(R.id.tv_need_integra);
        TextView tvNeedMoney = view.findViewById(R.id.tv_need_money);
        TextView tvTexture = view.findViewById(R.id.tv_texture);
        TextView tvNum = view.findViewById(R.id.tv_num);
        Button btSubtract = view.findViewById(R.id.bt_subtract);
        Button btAdd = view.findViewById(R.id.bt_add);
        Button btFinish = view.findViewById(R.id.bt_finish);
        String shopPhotos = mallDetailBean.getPhoto();
        String[] shopPhoto = shopPhotos.split(",");
        // Only the first photo of the comma-separated list is shown, with goods_img3 as the
        // fallback drawable.
        XImageLoader.getInstance(this).showImage(shopPhoto[0], ivShow, R.drawable.goods_img3);
        tvNeedIntegra.setText(mallDetailBean.getIntegral());
        tvNeedMoney.setText("￥" + mallDetailBean.getPrice());
        // Both the popup label and the page's quantity label show num, so the two stay in step.
        tvNum.setText(String.valueOf(num));
        tvNumberCount.setText(String.valueOf(num));
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Decrementing stops at 1; for example, num 1 drops to 0 and is reset to 1.
        btSubtract.setOnClickListener(v -> {
            --num;
            if (num < 1) {
                num = 1;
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
            // Cart mode saves the entry locally and closes the popup. Buy mode wraps the single
            // entry in a list, passes it as the carBean extra and starts checkout without
            // dismissing the popup.
            if (isAddShopCart) {
                shopCartLocalBean.save();
                popupWindow.dismiss();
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
        // Each banner page is centre-cropped, shows the holder drawable while loading and on
        // error, and skips the transition animation.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.holder)
                .error(R.drawable.holder)
                .dontAnimate()
                .centerCrop();
        Glide.with(itemView.getContext()).load(model).apply(requestOptions).into(itemView);
    }
}
