/*
 * Lists group members as portrait-and-name rows. A user whose head photo string is empty gets the
 * bundled default portrait.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.net.Uri;

import com.welrozo.Bean.UserInfo;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.List;

public class GroupAdapter extends BaseRecyclerViewAdapter<UserInfo> {

    private Context context;
    private List<UserInfo> dataList;
    public GroupAdapter(List<UserInfo> data, Context context) {
        super(data);
        this.dataList = data;
        this.context = context;
    }

    @Override
    public void convert(VH helper, UserInfo item, int position) {
        // Reads the row from the constructor's list by position.
        UserInfo userInfo = dataList.get(position);
        // isEmpty is called directly, so a user's head photo must be non-null.
        if (userInfo.getHeadPhoto().isEmpty())
            // default portrait from app resources
            helper.setImage(R.id.iv_portrait, Uri.parse("res:///" + R.mipmap.ic_default_portrait));
        else
            helper.setImage(R.id.iv_portrait, Uri.parse(userInfo.getHeadPhoto()));
        helper.setText(R.id.tv_name, userInfo.getUserName());
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_group;
    }
}
