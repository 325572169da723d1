/*
 * Binds one MyActivityBean per row into item_activity_layout: avatar, thumbnail, user and activity
 * names, time, a status label and a follow button. Pressing the follow button posts the follow
 * request through MallModel.postFocus. On success it flips the button text, copies the new follow
 * flag onto every row by the same user, and hands the list back to the adapter so those rows
 * redraw. A row tap opens ActionInfoActivity for a result, which needs the holder's context to be
 * a MyActionActivity.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.MyActivityBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.BaseAdapterRV;
import com.welrozo.view.Adapter.mallOrder.BaseHolderRV;
import com.welrozo.view.activity.Mine.MyActionActivity;
import com.welrozo.view.activity.discover.ActionInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExperienceHolder extends BaseHolderRV<MyActivityBean> {

    /**
     * Views found in onFindViews; onRefreshView and the click listener read and update them.
     */
    CircleImageView ivHeadPhoto;
    Button btnFollow;
    TextView tvUserName,tvActivityName,tvTime,tvStatus;
    SimpleDraweeView ivPhoto;
    /**
     * Result of the latest follow request from this holder, overwritten by each onNext.
     */
    Boolean isFocusSuccess = false;
    /**
     * Constructor context, used for image loading, the request observer and the detail intent;
     * onItemClick casts it to MyActionActivity.
     */
    Context context ;


    public MyExperienceHolder(Context context, ViewGroup parent, BaseAdapterRV<MyActivityBean> adapter, int viewType) {
        // The base class gets the layout id, and the views it inflates are then looked up in
        // onFindViews.
        super(context, parent, adapter, viewType, R.layout.item_activity_layout);
        this.context = context;
    }


    @Override
    public void onFindViews(View rootView) {
        ivHeadPhoto = rootView.findViewById(R.id.iv_head_photo);
        btnFollow = rootView.findViewById(R.id.btn_follow);
        tvUserName = rootView.findViewById(R.id.tv_user_name);
        tvActivityName = rootView.findViewById(R.id.tv_activity_name);
        ivPhoto = rootView.findViewById(R.id.iv_photo);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvStatus = rootView.findViewById(R.id.tv_status);
    }

    @Override
    protected void onRefreshView(List<MyActivityBean> datas, int position) {
        // The bean is captured by the follow click lambda below, so a click acts on the row as it
        // was last bound.
        MyActivityBean bean = datas.get(position);
        // The default portrait resource is passed as the placeholder for the avatar.
        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(),ivHeadPhoto,R.mipmap.ic_default_portrait);
        // The thumbnail string is parsed as a URI for the Fresco view; a null thumbnail would make
        // Uri.parse throw.
        ivPhoto.setImageURI(Uri.parse(bean.getThumbnail()));
        tvUserName.setText(bean.getUserName());
        tvActivityName.setText(bean.getActivity_name());
        tvTime.setText(bean.getActivity_time());
        // A status code outside 0 to 2 matches no case and leaves whatever label the recycled view
        // already had.
        switch (bean.getActivity_status()) {
            case 0://报名中
                tvStatus.setText("报名中");
                break;
            case 1://已开始
                tvStatus.setText("已开始");
                break;
            case 2://已结束
                tvStatus.setText("已结束");
                break;
        }


        // Code 3 uses INVISIBLE rather than GONE, so the button keeps its space in the row.
        switch (bean.getCheckFocus()){
            case 1://已关注
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("已关注");
                break;
            case 2://未关注
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("关注");
                break;
            case 3:
                btnFollow.setVisibility(View.INVISIBLE);
                break;
        }

        // A new listener is set on every bind and replaces the previous one, so a recycled view
        // never acts for an earlier row.
        btnFollow.setOnClickListener(v -> {

            // The request sends the row author's id as the user to follow and the signed-in user
            // as the follower.
            Map<String,String> map = new HashMap<>();
            map.put("beFocusId",bean.getUser_id());
            map.put("userId", MyApp.getCurrentUserId());
            new MallModel().postFocus(map, new BaseObserver(context,null) {
                @Override
                protected void onSuccess(BaseEntry baseEntry) throws Exception {
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }

                @Override
                public void onNext(Object o) {
                    // BeanConvertor.getStatus turns the raw response into the success flag that
                    // decides the branch below.
                    isFocusSuccess = BeanConvertor.getStatus(o);
                    String beFocusId = bean.getUser_id();
                    if (isFocusSuccess) {
                        // The direction comes from the button text, not from the bean. For
                        // example, the text "关注" becomes "已关注", and every row whose user_id
                        // matches is set to checkFocus 1.
                        if (btnFollow.getText().toString().equals("关注")) {
                            btnFollow.setText("已关注");
                            for (int i= 0;i <datas.size();i++){
                                if( datas.get(i).getUser_id().equals(beFocusId)){
                                    datas.get(i).setCheckFocus(1);
                                }
                            }

                        } else {
                            btnFollow.setText("关注");
                            for (int i= 0;i <datas.size();i++){
                                if( datas.get(i).getUser_id().equals(beFocusId)){
                                    datas.get(i).setCheckFocus(2);
                                }
                            }
                        }
                        // Each matching row's flag is already changed in the shared list, so
                        // handing it back lets other rows by the same user rebind with the new
                        // button state.
                        adapter.setDatas(datas);
                    } else {
                        MainUtil.toast(context, "关注或者取消关注操作失败！");
                    }
                }
            });
        });
    }


    @Override
    protected void onItemClick(View v, int position, List<MyActivityBean> datas, boolean enableClick) {
        super.onItemClick(v, position, datas, enableClick);
        // The detail screen receives the activity id plus the row position, so the returned result
        // can name the row it concerns.
        Intent intent = new Intent(context, ActionInfoActivity.class);
        intent.putExtra("id", datas.get(position).getActivity_id());
        intent.putExtra("position", position);
        ((MyActionActivity)context).startActivityForResult(intent,0);
    }
}
