/*
 * Binds one ActivityBean search result into item_activity_layout and handles the row's follow
 * button and row taps. Refreshing a row fills the avatar, thumbnail, names, time and a status
 * label, and wires a follow listener that posts to MallModel.postFocus. On a successful reply the
 * listener flips the button text and writes the new checkFocus value into every list item by the
 * same user, then hands the list back to the adapter. Tapping the row opens ActionInfoActivity
 * from the hosting fragment, which must be a SearchExperienceFragment.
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
import com.welrozo.view.Fragment.find.SearchExperienceFragment;
import com.welrozo.view.activity.discover.ActionInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchExperienceHolder extends BaseFHolderRV<ActivityBean> {

    CircleImageView ivHeadPhoto;
    Button btnFollow;
    TextView tvUserName;
    TextView tvActivityName;
    SimpleDraweeView ivPhoto;
    TextView tvTime;
    TextView tvStatus;
    /**
     * Written only in the follow reply handler; holds the status of the latest follow or unfollow
     * request made from this holder.
     */
    Boolean isFocusSuccess = false;
    /**
     * Kept so onItemClick can start the detail screen; it is cast to SearchExperienceFragment
     * there, so any other host fragment fails on row tap.
     */
    Fragment fragment;
    public SearchExperienceHolder(Fragment fragment, ViewGroup viewGroup, BaseFAdapterRV<ActivityBean> adapter, int viewType) {
        super(fragment, viewGroup, adapter, viewType, R.layout.item_activity_layout);
        // The image loader, the request observer and the failure toast all use this context.
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    @Override
    public void onFindViews(View parentView) {
        ivHeadPhoto = parentView.findViewById(R.id.iv_head_photo);
        btnFollow = parentView.findViewById(R.id.btn_follow);
        tvUserName = parentView.findViewById(R.id.tv_user_name);
        tvActivityName = parentView.findViewById(R.id.tv_activity_name);
        ivPhoto = parentView.findViewById(R.id.iv_photo);
        tvTime = parentView.findViewById(R.id.tv_time);
        tvStatus = parentView.findViewById(R.id.tv_status);
    }

    @Override
    protected void onRefreshView(List<ActivityBean> list, int position) {
        final ActivityBean bean = list.get(position);
        // The avatar falls back to the default portrait drawable; the thumbnail URL goes straight
        // to the SimpleDraweeView.
        XImageLoader.getInstance(context)
                .showImage(bean.getHeadPhoto(),ivHeadPhoto, R.mipmap.ic_default_portrait);
        ivPhoto.setImageURI(Uri.parse(bean.getThumbnail()));
        tvUserName.setText(bean.getUserName());
        tvActivityName.setText(bean.getActivityName());
        tvTime.setText(bean.getActivityTime());
        // Status codes map to labels: 0 is registration open, 1 is started, 2 is ended; any other
        // value sets no text.
        switch (bean.getActivityStatus()){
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

        // checkFocus 1 shows the button as already followed, 2 shows it as follow, 3 hides it with
        // INVISIBLE so it still takes its space.
        switch (bean.getCheckFocus()){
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

        // The listener is replaced on every bind, so it always captures this row's bean and the
        // current list.
        btnFollow.setOnClickListener(v ->{
            // The same request is sent whether the button reads follow or followed; which way the
            // state flips is decided only after success, from the button text.
            Map<String,String> map = new HashMap<>();


            map.put("beFocusId",bean.getUserId());
            map.put("userId", MyApp.getCurrentUserId());
            // The reply is handled in onNext; onSuccess and onFailure are left empty.
            new MallModel().postFocus(map, new BaseObserver(context,null) {
                @Override
                public void onNext(Object result) {
                    // BeanConvertor reduces the raw reply to a success flag.
                    isFocusSuccess = BeanConvertor.getStatus(result);
                    if (isFocusSuccess){

                        //切换按钮文字，并同步列表中同一用户的关注状态
                        String userId = bean.getUserId();
                        // Example: the button reads 关注 and the author has three activities in the
                        // results, so after success all three items get checkFocus 1 and read 已关注
                        // once rebound; the else branch sets 2 instead.
                        if (btnFollow.getText().toString().equals("关注")){
                            btnFollow.setText("已关注");
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUserId().equals(userId)){
                                    list.get(i).setCheckFocus(1);
                                }
                            }
                        }else {
                            btnFollow.setText("关注");
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUserId().equals(userId)){
                                    list.get(i).setCheckFocus(2);
                                }
                            }
                        }
                        // Gives the adapter the list whose checkFocus values were just changed.
                        adapter.setDatas(list);
                    }else {
                        // On a failed status the button text and the list stay unchanged and only
                        // a toast is shown.
                        MainUtil.toast(context,"关注或者取消关注操作失败！");
                    }

                }

                @Override
                protected void onSuccess(BaseEntry baseResponse) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }
            });


        });
    }

    @Override
    protected void onItemClick(View view, int position, List<ActivityBean> items, boolean enableClick) {
        super.onItemClick(view, position, items, enableClick);
        // The id and position extras identify the tapped item; starting through the fragment with
        // request code 0 returns the result to that fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), ActionInfoActivity.class);
        intent.putExtra("id",items.get(position).getId());
        intent.putExtra("position",position);
        ((SearchExperienceFragment)fragment).startActivityForResult(intent,0);
    }
}
