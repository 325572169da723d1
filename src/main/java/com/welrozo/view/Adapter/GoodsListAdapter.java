/*
 * Renders each ShopCartLocalBean into an item_goods_list row and reuses convertView when the
 * ListView offers one. getCount treats a null list as empty, while getItem and getView index the
 * list directly, so they are called only for positions below getCount.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.mokehome.R;

import java.util.List;

/**
 * ListView adapter of the goods on the order confirm screen: photo, name, texture, points and
 * number of each cart entry.
 */
public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<ShopCartLocalBean> goods;

    public GoodsListAdapter(Context context, List<ShopCartLocalBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the ListView shows nothing instead of failing.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled one. The child views are looked up
        // on every call because no holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        }
        ImageView ivPhoto = convertView.findViewById(R.id.iv_goods_list_photo);
        TextView tvName = convertView.findViewById(R.id.tv_goods_list_name);
        TextView tvTexture = convertView.findViewById(R.id.tv_goods_list_texture);
        TextView tvIntegral = convertView.findViewById(R.id.tv_goods_list_integral);
        TextView tvNum = convertView.findViewById(R.id.tv_goods_list_num);
        ShopCartLocalBean bean = goods.get(position);
        // goodsPhoto holds comma-separated URLs and only the first is loaded. For example,
        // "a.jpg,b.jpg" shows a.jpg, with goods_img3 as the placeholder.
        XImageLoader.getInstance(context).showImage(bean.getGoodsPhoto().split(",")[0], ivPhoto, R.drawable.goods_img3);
        tvName.setText(bean.getGoodsName());
        tvTexture.setText(bean.getGoodsTexture());
        // Points are followed by the points unit, and the quantity is shown as "x" plus the count,
        // e.g. x2.
        tvIntegral.setText(bean.getGoodsIntegral() + "积分");
        tvNum.setText("x" + bean.getGoodsNumber());
        return convertView;
    }
}
