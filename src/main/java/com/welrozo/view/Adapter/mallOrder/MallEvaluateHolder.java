/*
 * Review row holder. Binding fills the reviewer's avatar, name, text, time, comment count and like
 * count, lays out attached photos in a nested grid, and wires the like checkbox and follow button
 * to server calls through MallModel. Both calls answer in an overridden onNext, which updates the
 * views and the bound MallEvaluateBean so a rebound row shows the new state. The follow result is
 * also copied to every review by the same user in the adapter's list. A row click opens the review
 * detail and expects a result back.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrozo.Bean.MallEvaluateBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mall.EvaluateDetailActivity;
import com.welrozo.view.activity.Mall.EvaluateListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallEvaluateHolder extends BaseHolderRV<MallEvaluateBean> {
    CircleImageView iv_head;
    TextView tv_name;
    TextView tv_comment;
    TextView tv_time;
    Button btnFollow;
    CheckBox cb_thump;
    RecyclerView rvImage;
    TextView tv_comment_num;

    ImagesAdapter imagesAdapter;
    GridLayoutManager layoutManager;
    Context context;

    /**
     * These hold the last status BeanConvertor reported for the follow and like requests; each new
     * reply overwrites them.
     */
    Boolean isFocusSuccess=false;
    Boolean isThumpSuccess=false;
    public MallEvaluateHolder(Context context, ViewGroup parent, BaseAdapterRV<MallEvaluateBean> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_evalaute_layout);
        this.context=context;
    }

    @Override
    public void onFindViews(View v) {
        rvImage=v.findViewById(R.id.rv_images);
        btnFollow=v.findViewById(R.id.btn_follow);
        tv_time=v.findViewById(R.id.tv_time);
        tv_name=v.findViewById(R.id.tv_user_name);
        tv_comment=v.findViewById(R.id.tv_comment);
        tv_comment_num=v.findViewById(R.id.tv_comment_num);
        iv_head=v.findViewById(R.id.iv_head_photo);
        cb_thump=v.findViewById(R.id.cb_thump_num);
    }

    @Override
    protected void onRefreshView(List<MallEvaluateBean> datas, int position) {
        MallEvaluateBean bean=datas.get(position);
        // A new grid manager and an empty adapter are set on every bind, so a review with no
        // photos shows an empty grid rather than the previous row's images.
        layoutManager = new GridLayoutManager(context, 3);
        rvImage.setLayoutManager(layoutManager);
        imagesAdapter = new ImagesAdapter(context, null,true);
        rvImage.setAdapter(imagesAdapter);

        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(),iv_head, R.mipmap.ic_default_portrait);
        tv_name.setText(bean.getUserName());
        tv_comment.setText(bean.getComment());
        tv_comment_num.setText(bean.getCommentNum());
        // Every "T" in the timestamp, such as the date-time separator, becomes two spaces.
        tv_time.setText(bean.getCreateTime().replaceAll("T", "  "));
        cb_thump.setText(bean.getThumpNum());
        if(!bean.getPhoto().isEmpty()){
            List<String> imageList = Arrays.asList(bean.getPhoto().split(","));
            rvImage.setVisibility(View.VISIBLE);
            imagesAdapter.setDatas(imageList);
            ViewGroup.LayoutParams lp=rvImage.getLayoutParams();
            // The span count follows the photo count. One photo sits alone at its natural size,
            // and four form a 2-by-2 block two grid cells wide. Any other count uses three columns
            // at full width, e.g. five photos give rows of three and two.
            if (imageList.size() == 1) {
                layoutManager.setSpanCount(1);
                lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if(imageList.size()==4){
                layoutManager.setSpanCount(2);
                int cellWidth=MainUtil.getGridWidth(context);
                lp.width=cellWidth*2;
                lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            else {
                layoutManager.setSpanCount(3);
                lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        int checkThump=bean.getCheckThump();
        // A value of 1 means the user already liked the review and 2 means not; any other value
        // leaves the checkbox as the last bind set it.
        switch (checkThump){
            case 1:
                cb_thump.setChecked(true);
                break;
            case 2:
                cb_thump.setChecked(false);
                break;
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked inside the
        // callbacks is the state the user just asked for.
        cb_thump.setOnClickListener(v->{
            Map<String, String> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("userId", MyApp.getCurrentUserId());
            new MallModel().putEvaluateThump(map, new BaseObserver(context, null) {
                @Override
                protected void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                    // The click already flipped the box; no request was recorded, so flip it back.
                    cb_thump.setChecked(!cb_thump.isChecked());
                    if (isNetWorkError) {
                        MainUtil.toast(context, "连接服务器失败！");
                    } else {
                        MainUtil.toast(context, "数据获取失败！");
                    }
                }

                @Override
                protected void onSuccess(BaseEntry result) throws Exception {

                }

                @Override
                public void onNext(Object data) {
                    isThumpSuccess = BeanConvertor.getStatus(data);
                    boolean isChecked=cb_thump.isChecked();
                    if(isThumpSuccess){
                        int num;
                        // The shown count moves with the new state, e.g. text "12" becomes "13" on
                        // like and "11" on unlike. Non-numeric text makes parseInt throw.
                        if(isChecked){
                           num=Integer.parseInt(cb_thump.getText().toString())+1;
                        }else{
                            num=Integer.parseInt(cb_thump.getText().toString())-1;
                        }
                        cb_thump.setText(String.valueOf(num));
                        // The bean keeps the new count and state, so a rebound row shows them.
                        bean.setThumpNum(String.valueOf(num));
                        bean.setCheckThump(isChecked ? 1 : 2);
                    }else{
                        MainUtil.toast(context,"点赞或者取消点赞操作失败！");
                        // A refused request reverts the toggle that the click already made.
                        cb_thump.setChecked(!isChecked);
                    }
                }
            });
        });
        int checkFocus=bean.getCheckFocus();
        // A value of 1 shows the followed label, 2 shows the follow label, and 3 hides the button
        // while keeping its space; other values leave the button as it was.
        switch (checkFocus){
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
        btnFollow.setOnClickListener(v->{
            Map<String, String> map = new HashMap<>();
            map.put("beFocusId", bean.getUserId());
            map.put("userId", MyApp.getCurrentUserId());
            new MallModel().postFocus(map, new BaseObserver(context, null) {
                @Override
                protected void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {

                }

                @Override
                protected void onSuccess(BaseEntry result) throws Exception {

                }

                @Override
                public void onNext(Object data) {
                     isFocusSuccess = BeanConvertor.getStatus(data);
                    if (isFocusSuccess) {
                        String targetId=bean.getUserId();
                        // Whether this was a follow or an unfollow is read from the button's
                        // current text, not from the bean.
                        if(btnFollow.getText().toString().equals("关注")){
                            btnFollow.setText("已关注");
                            // Every review in the list by the same user gets the new state, e.g.
                            // two reviews by one user both switch to 1. setDatas then redraws all
                            // rows so their buttons agree.
                            for(int i=0;i<datas.size();i++){
                                if(datas.get(i).getUserId().equals(targetId)){
                                    datas.get(i).setCheckFocus(1);
                                }
                            }
                        }else{
                            btnFollow.setText("关注");
                            for(int i=0;i<datas.size();i++){
                                if(datas.get(i).getUserId().equals(targetId)){
                                    datas.get(i).setCheckFocus(2);
                                }
                            }
                        }
                        adapter.setDatas(datas);
                    } else {
                        MainUtil.toast(context,"关注或者取消关注操作失败！");
                    }
                }
            });
        });

    }

    @Override
    protected void onItemClick(View itemView, int position, List<MallEvaluateBean> datas, boolean enableClick) {
        super.onItemClick(itemView, position, datas, enableClick);
        // The context is cast to EvaluateListActivity, so a click works only when rows are shown
        // there. The detail screen gets the review id and row position, and its result comes back
        // under request code 0.
        Intent intent=new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("id",datas.get(position).getId());
        intent.putExtra("position",position);
        ((EvaluateListActivity)context).startActivityForResult(intent, 0);
    }
}
