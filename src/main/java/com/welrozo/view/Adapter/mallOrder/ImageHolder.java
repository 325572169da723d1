/*
 * Square, round-cornered image cell for a list of URL strings. Binding loads the URL at the
 * position. A click opens PhotoViewActivity with the full URL list and the tapped index, so the
 * viewer can start at that image.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Utils.DpDxUtil;
import com.welrozo.Utils.MainUtil;
import com.welrozo.mokehome.R;
import com.welrozo.view.CustomView.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageHolder extends BaseHolderRV<String> {

    private SimpleDraweeView ivImage;
    private Context context;


    public ImageHolder(Context context, ViewGroup parent, BaseAdapterRV<String> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_image);
        this.context=context;
    }

    @Override
    protected void onItemClick(View itemView, int position, List<String> datas, boolean enableClick) {
        super.onItemClick(itemView, position, datas, enableClick);
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the incoming List is copied element by
        // element.
        ArrayList<String> list = new ArrayList<>();
        for(String url:datas){
            list.add(url);
        }
        // The index travels as a String, so the receiving screen has to read it as a string extra.
        intent.putExtra("position", String.valueOf(position));
        intent.putStringArrayListExtra("list", list);
        context.startActivity(intent);
    }

    @Override
    public void onFindViews(View v) {
        ivImage=v.findViewById(R.id.iv_image);
    }

    @Override
    protected void onRefreshView(List<String> datas, int position) {
        // The existing layout params are changed in place, so each cell is a square whose side is
        // the grid width from MainUtil.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = MainUtil.getGridWidth(context);
            lp.height = MainUtil.getGridWidth(context);
        RoundingParams roundingParams = new RoundingParams();
        // The corner radius is 6dp converted to pixels, and a new hierarchy carrying it is built
        // on every bind.
        float dp = DpDxUtil.dp2px(context, 6.0F);
        roundingParams.setCornersRadius(dp);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .build();
        hierarchy.setRoundingParams(roundingParams);
        ivImage.setImageURI(Uri.parse(datas.get(position)));
        ivImage.setHierarchy(hierarchy);
    }
}
