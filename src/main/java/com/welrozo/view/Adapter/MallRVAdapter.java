/*
 * Supplies the mall list item layout to the shared base RecyclerView adapter. convert writes
 * nothing, so every row stays as inflated. MallViewHolder binds its four views through ButterKnife
 * when it is built, but this adapter never constructs one.
 */
package com.welrozo.view.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.List;

public class MallRVAdapter extends BaseRecyclerViewAdapter<MallRVAdapter.MallViewHolder> {

    /**
     * The list is raw-typed, so any element type is accepted.
     */
    public MallRVAdapter(List datas) {
        super(datas);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mall_list_layout;
    }

    @Override
    public void convert(VH holder, MallViewHolder item, int position) {

    }


    static class MallViewHolder {
        @BindView(R.id.mall_photo)
        ImageView mallPhoto;
        @BindView(R.id.tv_is_out_print)
        TextView tvIsOutPrint;
        @BindView(R.id.mall_name)
        TextView mallName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;

        MallViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
