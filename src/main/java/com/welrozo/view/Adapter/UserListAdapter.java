/*
 * Lists users with a name, an introduction, a head photo and a follow toggle, in one of two modes
 * picked by the type passed to the constructor. convert binds one row, opens UserIntroActivity on
 * a row tap, and sends a follow request through MineModel.postFocus on a toggle tap. The reply
 * decides the next step: in mode 1 a success removes the user from the shared list, and in mode 2
 * a success flips the user's mutual-follow flag. Either way the whole list is then redrawn so the
 * labels are rebound from the changed data.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.activity.Mine.UserIntroActivity;

import com.welrozo.mokehome.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListAdapter extends BaseRecyclerViewAdapter<UserInfo> {

    List<UserInfo> datas;
    private Context context;
    /**
     * Picks the mode: 1 removes a user after a successful request, 2 flips the follow state in
     * place; any other value binds rows but ignores toggle taps.
     */
    private int type;

    public UserListAdapter(List<UserInfo> datas, Context context, int type) {
        super(datas);
        this.datas = datas;
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(VH vh, UserInfo data, int position) {
        // Reads from the adapter's own list by position, so the list passed to the constructor
        // must stay in step with what the base adapter shows.
        UserInfo info = datas.get(position);
        vh.setText(R.id.tv_name, info.getUserName());
        vh.setText(R.id.tv_intro, info.getIntroduction());
        if (info.getHeadPhoto().isEmpty())
            vh.setImage(R.id.iv_head_photo, Uri.parse("res:///" + R.mipmap.ic_default_portrait));
        else vh.setImage(R.id.iv_head_photo, Uri.parse(info.getHeadPhoto()));

        // A tap on the current user's own row starts the activity with no extras; any other user
        // gets their id and the isOther flag.
        vh.onClick(R.id.item_user, v -> {
            Intent intent = new Intent(context, UserIntroActivity.class);
            if (!info.getId().equals(MyApp.getCurrentUserId())) {
                intent.putExtra("id", info.getId());
                intent.putExtra("isOther", true);
            }
            context.startActivity(intent);
        });

        // Status 1 always shows the mutual-follow label checked; status 0 shows "followed" in mode
        // 1 and "follow" in mode 2, both unchecked. Any other status or mode leaves the toggle as
        // the last bind left it.
        int status = info.getCheckFocusEachOther();
        if (status == 1) {
            vh.setText(R.id.cb_focus, "相互关注");
            vh.setChecked(R.id.cb_focus, true);
        }
        if (status == 0 && type == 1) {
            vh.setText(R.id.cb_focus, "已关注");
            vh.setChecked(R.id.cb_focus, false);
        }
        if (status == 0 && type == 2) {
            vh.setText(R.id.cb_focus, "关注");
            vh.setChecked(R.id.cb_focus, false);
        }

        // Built on every bind and captured by the toggle listener, so the request always names
        // this row's user as the one followed or unfollowed and the current user as the follower.
        Map map = new HashMap();
        map.put("beFocusId", info.getId());
        map.put("userId", MyApp.getCurrentUserId());

        vh.setClickListener(R.id.cb_focus, v -> {
                    switch (type) {
                        case 1:
                            // The reply, not onSuccess, drives the outcome: onNext reads a boolean
                            // status from the raw reply with BeanConvertor.getStatus.
                            new MineModel().postFocus(map, new BaseObserver(context, null) {
                                @Override
                                protected void onSuccess(BaseEntry baseEntry) throws Exception {

                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    MainUtil.toast(context, "取消关注操作失败！");
                                }

                                @Override
                                public void onNext(Object o) {
                                    boolean status = BeanConvertor.getStatus(o);
                                    if (status) {
                                        // On a successful reply, type 1 removes this user from
                                        // the list, then redraws the whole list.
                                        datas.remove(info);
                                        notifyDataSetChanged();
                                        MainUtil.toast(context, "已取消关注 " + info.getUserName());
                                    } else MainUtil.toast(context, "取消关注操作失败！");
                                }
                            });
                            break;
                        case 2:
                            new MineModel().postFocus(map, new BaseObserver(context, null) {
                                @Override
                                protected void onSuccess(BaseEntry baseEntry) throws Exception {

                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    MainUtil.toast(context, "请求网络失败！");
                                }

                                @Override
                                public void onNext(Object o) {
                                    boolean status = BeanConvertor.getStatus(o);
                                    // Read at reply time, so the flip follows the current flag:
                                    // for example, a flag of 0 becomes 1, and after the redraw the
                                    // row shows the mutual-follow label checked; a flag of 1
                                    // becomes 0 and then shows "follow" unchecked.
                                    int status2 = info.getCheckFocusEachOther();
                                    if (status && status2 == 1) {
                                        datas.get(position).setCheckFocusEachOther(0);
                                        notifyDataSetChanged();
                                        MainUtil.toast(context, "成功取消关注！");
                                    } else if (status && status2 == 0) {
                                        datas.get(position).setCheckFocusEachOther(1);
                                        notifyDataSetChanged();
                                        MainUtil.toast(context, "成功关注 " + info.getUserName());
                                    } else MainUtil.toast(context, "取消关注操作失败！");

                                }
                            });
                            break;
                    }

                }
        );

    }

    /**
     * Every row uses the same layout whatever the view type.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_focus_fans_layout;
    }
}
