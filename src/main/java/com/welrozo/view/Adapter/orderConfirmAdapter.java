/*
 * Backs a ListView-style list of shopping-cart items on an order confirmation screen, one row per
 * ShopCartLocalBean showing photo, name, texture, quantity and price. getView reuses a recycled
 * row and its holder when one is passed in, otherwise it inflates a new row and attaches a new
 * ButterKnife-bound holder to it as its tag. It then fills every field from the bean at that
 * position.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

public class orderConfirmAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor's argument; a null argument makes getCount
     * return 0.
     */
    private List<ShopCartLocalBean> localBeans = new ArrayList<>();
    private Context context;
    /**
     * Shared by all rows and overwritten on every getView call, so it only refers to the row being
     * built at that moment.
     */
    private ViewHolder viewHolder;

    public orderConfirmAdapter(Context context, List<ShopCartLocalBean> localBeans) {
        this.context = context;
        this.localBeans = localBeans;
    }

    @Override
    public int getCount() {
        return localBeans == null ? 0 : localBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return localBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as the tag, which skips inflation and the view
        // lookups.
        if (convertView == null) {
            // Inflated with no parent, so layout attributes that depend on the ListView are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_confirm_layout,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The goods_img3 drawable is passed to XImageLoader along with the photo URL and the
        // target view.
        XImageLoader.getInstance(context).showImage(localBeans.get(position).getGoodsPhoto(),viewHolder.ivGoodsPhoto,R.drawable.goods_img3);
        viewHolder.tvGoodsName.setText(localBeans.get(position).getGoodsName());
        viewHolder.goodsTexture.setText(localBeans.get(position).getGoodsTexture());
        // The quantity is shown with an x prefix, so a count of 3 reads "x3".
        viewHolder.goodsNum.setText("x" + localBeans.get(position).getGoodsNumber());
        viewHolder.tvGoodsPrice.setText(localBeans.get(position).getGoodsPrice());
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_goods_photo)
        ImageView ivGoodsPhoto;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.goods_texture)
        TextView goodsTexture;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        /**
         * Fills the five view fields through orderConfirmAdapter$ViewHolder_ViewBinding; the
         * layout must contain every bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
