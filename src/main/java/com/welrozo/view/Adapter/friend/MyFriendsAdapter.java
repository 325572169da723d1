/*
 * Lists friends in item_my_friends with name, avatar and optional area, and opens
 * UserIntroActivity when a row is tapped.
 */
package com.welrozo.view.Adapter.friend;

import android.content.Context;
import android.content.Intent;

import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.UserIntroActivity;

import java.util.List;

public class MyFriendsAdapter extends BaseRecyclerViewAdapter<MyFriendsBean> {
    private List<MyFriendsBean> datas;
    private Context context;
    public MyFriendsAdapter(List<MyFriendsBean> data, Context context) {
        super(data);
        datas = data;
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_friends;
    }

    @Override
    public void convert(VH hand, MyFriendsBean t,final int position) {
        MyFriendsBean bean = datas.get(position);
        hand.setText(R.id.tv_user_name,bean.getUserName());
        hand.setImage(R.id.iv_consultant,bean.getHeadPhoto(), context);
        hand.onClick(R.id.layout_consultant,v->{
            Intent intent = new Intent(context, UserIntroActivity.class);
            // For the current user's own row no extras are added; any other friend is opened with
            // their id and isOther set to true.
            if(!(bean.getId().equals(MyApp.getCurrentUserId()))){
                intent.putExtra("id",bean.getId());
                intent.putExtra("isOther",true);
            }
            context.startActivity(intent);
        });

        // A null area leaves tv_address unset for this bind.
        if (bean.getArea() == null)
            return;
        hand.setText(R.id.tv_address,bean.getArea());
    }
}
