/*
 * Binds one activity row: author avatar, thumbnail, user name, activity title, time, a status
 * label and a follow button. Tapping follow posts the author id and the current user id through
 * MallModel. On a success status the button text toggles, every row by the same author gets the
 * new follow flag, and the adapter rebinds the whole list. Tapping the row opens
 * ActionInfoActivity for the item's id, started from the owning fragment so the result returns
 * there.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.ActivityBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Fragment.find.ExperienceFragment;
import com.welrozo.view.activity.discover.ActionInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceHolder extends BaseFHolderRV<ActivityBean> {
    CircleImageView ivHeadPhoto;
    Button btnFollow;
    TextView tvUserName, tvActivityName, tvTime, tvStatus;
    SimpleDraweeView ivPhoto;
    Fragment fragment;
    /**
     * Holds the status of the last follow response; it is written only in onNext.
     */
    Boolean isFocusSuccess = false;

    public ExperienceHolder(Fragment context, ViewGroup parent, BaseFAdapterRV<ActivityBean> adapter, int type) {
        super(context, parent, adapter, type, R.layout.item_activity_layout);
        // fragment is assigned after super() returns, so onFindViews, which runs inside super,
        // cannot use it.
        this.context = context.getContext();
        this.fragment = context;
    }

    @Override
    public void onFindViews(View view) {
        ivHeadPhoto = view.findViewById(R.id.iv_head_photo);
        btnFollow = view.findViewById(R.id.btn_follow);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvActivityName = view.findViewById(R.id.tv_activity_name);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvTime = view.findViewById(R.id.tv_time);
        tvStatus = view.findViewById(R.id.tv_status);
    }

    @Override
    protected void onRefreshView(List<ActivityBean> listData, int position) {
        // The passed list is the adapter's own reference, read at the bound position.
        final ActivityBean bean = listData.get(position);
        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(), ivHeadPhoto, R.mipmap.ic_default_portrait);
        ivPhoto.setImageURI(Uri.parse(bean.getThumbnail()));
        tvUserName.setText(bean.getUserName());
        tvActivityName.setText(bean.getActivityName());
        tvTime.setText(bean.getActivityTime());
        // Codes 0, 1 and 2 map to registering, started and ended labels; any other code leaves
        // whatever text this recycled view showed before.
        switch (bean.getActivityStatus()) {
            case 0:
                tvStatus.setText("报名中");
                break;
            case 1:
                tvStatus.setText("已开始");
                break;
            case 2:
                tvStatus.setText("已结束");
                break;
        }
        // Flag 1 shows the followed label, 2 shows follow, and 3 hides the button with INVISIBLE
        // so it keeps its space; other values keep the previous state.
        switch (bean.getCheckFocus()) {
            case 1:
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("已关注");
                break;
            case 2:
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("关注");
                break;
            case 3:
                btnFollow.setVisibility(View.INVISIBLE);
                break;
        }
        // A new listener replaces the old one on each bind, so the bean captured here is the row's
        // current item.
        btnFollow.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("beFocusId", bean.getUserId());
            map.put("userId", MyApp.getCurrentUserId());
            MallModel mallModel = new MallModel();
            // The success and failure hooks are left empty; onNext does the work.
            mallModel.postFocus(map, new BaseObserver(context, null) {
                @Override
                protected void onSuccess(BaseEntry br) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }

                @Override
                public void onNext(Object o) {
                    isFocusSuccess = BeanConvertor.getStatus(o);
                    if (isFocusSuccess) {
                        String userId = bean.getUserId();
                        // The direction comes from the visible button text: follow means the
                        // request just followed, and any other text means it unfollowed.
                        if (btnFollow.getText().toString().equals("关注")) {
                            btnFollow.setText("已关注");
                            // The loop covers the whole list because one author may own several
                            // rows, e.g. three rows with the same userId all become flag 1.
                            for (int i = 0; i < listData.size(); i++) {
                                if (listData.get(i).getUserId().equals(userId)) {
                                    listData.get(i).setCheckFocus(1);
                                }
                            }
                        } else {
                            btnFollow.setText("关注");
                            for (int i = 0; i < listData.size(); i++) {
                                if (listData.get(i).getUserId().equals(userId)) {
                                    listData.get(i).setCheckFocus(2);
                                }
                            }
                        }
                        //添加完成后刷新list UI
                        adapter.setDatas(listData);
                    } else {
                        // Reached when the response status is false; the button text stays
                        // unchanged.
                        MainUtil.toast(context, "关注或者取消关注操作失败！");
                    }
                }
            });

        });
    }

    @Override
    protected void onItemClick(View v, int position, List<ActivityBean> listData, boolean enableClick) {
        super.onItemClick(v, position, listData, enableClick);
        // The intent carries the item id and its adapter position. The cast needs the owning
        // fragment to be an ExperienceFragment, and request code 0 sends the result to that
        // fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), ActionInfoActivity.class);
        intent.putExtra("id", listData.get(position).getId());
        intent.putExtra("position", position);
        ((ExperienceFragment) fragment).startActivityForResult(intent, 0);
    }
}
