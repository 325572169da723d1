/*
 * Shows a single floor plan's image, name, summary, description and price, all taken from string
 * extras of the launching intent. It also offers a book-now button that opens VillaOrderActivity.
 * Unlike the other screens, it binds its views in its own onCreate, and getBinder is left empty.
 * The name, summary, price and villa id are kept in fields so the booking click can pass them on.
 */
package com.welrozo.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;

/**
 * 户型详情
 */
public class FormatDetailActivity extends BaseActivity {

    ImageView ivImage;
    TextView tvName;
    TextView tvStyle;
    TextView tvIntro;
    ImageView ivBack;
    TextView tvPrice;
    TextView tvBookNow;
    /**
     * Filled by initView from the intent extras and read again when book-now is tapped.
     */
    String price,summary,name,villaId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to the bound view fields straight away, so binding has to run before it.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    private void initView() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        name = getIntent().getStringExtra("name");
        summary = getIntent().getStringExtra("str");
        price = getIntent().getStringExtra("price");
        villaId = getIntent().getStringExtra("villaId");
        String villaDetail = getIntent().getStringExtra("intro");
        XImageLoader.getInstance(this).showImage(imageUrl, ivImage,R.mipmap.iv_04);
        tvName.setText(name);
        tvBookNow.setText("立即预订");
        tvStyle.setText(summary);
        tvIntro.setText(villaDetail);
        // String concatenation turns a missing price extra into the text "￥null".
        tvPrice.setText("￥" + price);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_format_detail;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {

    }



    /**
     * Reached from both the back icon and the book-now text through the view binding; the view id
     * decides between closing the screen and opening the order screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_book_now:
                // price, summary, name and villaId are forwarded unchanged to the order screen.
                // imageUrl and intro are not passed on.
                Intent intent=new Intent(this,VillaOrderActivity.class);
                intent.putExtra("price",price);
                intent.putExtra("str",summary);
                intent.putExtra("name",name);
                intent.putExtra("villaId",villaId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
