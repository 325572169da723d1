/*
 * Renders one of the user's posts as a list row and lets the user like or unlike it. onFindViews
 * caches the views. onRefreshView fills them from the bean, rebuilds the image grid and shapes it
 * by image count, and sets the like box from the bean. It also installs a listener that sends the
 * like request through MineModel and, on a good answer, updates both the label and the bean. A row
 * click opens ReleaseDetailActivity for a result from the hosting ReleaseActivity.
 */
package com.welrozo.view.Adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrozo.Bean.MyBlogBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.BaseAdapterRV;
import com.welrozo.view.Adapter.mallOrder.BaseHolderRV;
import com.welrozo.view.Adapter.mallOrder.ImagesAdapter;
import com.welrozo.view.activity.Mine.ReleaseActivity;
import com.welrozo.view.activity.Mine.ReleaseDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBlogHolder extends BaseHolderRV<MyBlogBean> {

    RecyclerView rvImage;
    TextView tv_time;
    Button btnFollow;
    CheckBox cb_thump;
    TextView tv_name;
    TextView tv_comment;
    TextView tv_comment_num;
    CircleImageView iv_head;
    Context context;
    TextView tv_address;//发布地址
    GridLayoutManager layoutManager;
    ImagesAdapter imagesAdapter;
    /**
     * Holds the last like status read from a server answer; every response on this holder
     * overwrites it.
     */
    Boolean isThumpSuccess=false;

    public MyBlogHolder(Context context, ViewGroup parent, BaseAdapterRV<MyBlogBean> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_evalaute_layout);
        this.context=context;
    }

    @Override
    public void onFindViews(View itemView) {
        rvImage =  itemView.findViewById(R.id.rv_images);
        btnFollow =  itemView.findViewById(R.id.btn_follow);
        tv_time =  itemView.findViewById(R.id.tv_time);
        tv_name = itemView.findViewById(R.id.tv_user_name);
        tv_comment = itemView.findViewById(R.id.tv_comment);
        tv_comment_num =  itemView.findViewById(R.id.tv_comment_num);
        iv_head = itemView.findViewById(R.id.iv_head_photo);
        cb_thump = itemView.findViewById(R.id.cb_thump_num);
        tv_address= itemView.findViewById(R.id.tv_address);

    }


    @Override
    protected void onRefreshView(List<MyBlogBean> mDataList, int position) {
        MyBlogBean bean=mDataList.get(position);
        // A new layout manager and ImagesAdapter are made on each bind, so a recycled row drops
        // the old post's image adapter. The span counts set below act on this new manager.
        layoutManager = new GridLayoutManager(context, 3);
        rvImage.setLayoutManager(layoutManager);
        imagesAdapter=new ImagesAdapter(context,null,true);
        rvImage.setAdapter(imagesAdapter);

        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(),iv_head,R.mipmap.ic_default_portrait);
        tv_name.setText(bean.getUserName());
        tv_comment.setText(bean.getComment());
        tv_comment_num.setText(bean.getCommentNum());
        tv_time.setText(bean.getUpdateTime().replaceAll("T","  "));
        cb_thump.setText(bean.getThumpNum());

        if(!bean.getPhoto().isEmpty()){//有图片才显示图片控件
            // Photo holds comma-separated image addresses, so "a.jpg,b.jpg" yields two entries,
            // and the count picks the grid shape.
            List<String> images= Arrays.asList(bean.getPhoto().split(","));
            rvImage.setVisibility(View.VISIBLE);
            imagesAdapter.setDatas(images);

            ViewGroup.LayoutParams params=rvImage.getLayoutParams();
            // One image gets a single column that wraps it. Four images get a 2×2 grid twice
            // MainUtil.getGridWidth wide. Any other count, such as 2, 3 or 5, gets three columns
            // across the full width.
            if(images.size()==1){
                layoutManager.setSpanCount(1);
                params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            }else if(images.size()==4){
                layoutManager.setSpanCount(2);
                params.width=MainUtil.getGridWidth(context)*2;
                params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            }else{
                layoutManager.setSpanCount(3);
                params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                params.height=ViewGroup.LayoutParams.WRAP_CONTENT;

            }
        }

            // A checkThump of 1 means liked and 2 means not liked. Any other value leaves the box
            // as the previous binding left it.
            int checked=bean.getCheckThump();
            if (checked==1){
                cb_thump.setChecked(true);
            }else if(checked==2){
                cb_thump.setChecked(false);
            }

        //点击点赞或取消点赞
        cb_thump.setOnClickListener(v ->{
            // The listener is set again on each bind, so it always acts on the bean now shown. A
            // CheckBox has already toggled when its click listener runs, so its checked state is
            // the one being requested.
            Map<String,String> map=new HashMap<>();
            map.put("id", bean.getId());
            map.put("userId", MyApp.getCurrentUserId());
            MineModel model=new MineModel();
            model.putCommentThump(map,new BaseObserver(context,null){

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    // The click already flipped the box; no request was recorded, so flip it back.
                    cb_thump.setChecked(!cb_thump.isChecked());
                    if(isNetWorkError){
                        MainUtil.toast(context,"连接服务器失败！");
                    }else{
                        MainUtil.toast(context,"数据获取失败！");
                    }
                }

                @Override
                protected void onSuccess(BaseEntry entryResult) throws Exception {
                }

                @Override
                public void onNext(Object entryResult) {
                    // The status from BeanConvertor decides whether the toggled state is kept or
                    // undone.
                    isThumpSuccess =BeanConvertor.getStatus(entryResult);
                    boolean thumped=cb_thump.isChecked();
                    if(isThumpSuccess){
                        int thump;
                        // The box already holds the new state, so a label of 5 becomes 6 after a
                        // like and 4 after an unlike.
                        if(thumped){
                            thump=Integer.parseInt(cb_thump.getText().toString())+1;
                        }else{
                            thump=Integer.parseInt(cb_thump.getText().toString())-1;
                        }
                        cb_thump.setText(String.valueOf(thump));
                        // The bean keeps the new count and state, so a rebound row shows them.
                        bean.setThumpNum(String.valueOf(thump));
                        bean.setCheckThump(thumped ? 1 : 2);
                    }else{
                        MainUtil.toast(context,"点赞或者取消点赞操作失败！");
                        // Puts the box back to its state before the click.
                        cb_thump.setChecked(!thumped);
                    }
                }
            });

        });

        //隐藏关注按钮
        btnFollow.setVisibility(View.GONE);

        //地址为空时隐藏地址控件
        if(bean.getAddress().isEmpty()){
            // A recycled row may have hidden the address, so it is shown again whenever this post
            // has one.
            tv_address.setVisibility(View.GONE);
        }else{
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(bean.getAddress());
        }

    }



    @Override
    protected void onItemClick(View itemView, int position, List<MyBlogBean> mDataList, boolean enableClick) {
        super.onItemClick(itemView, position, mDataList, enableClick);
        // The holder's context must be a ReleaseActivity, since the detail screen is started for a
        // result from it with request code 0. The post id and list position travel as extras.
        Intent intent=new Intent(context, ReleaseDetailActivity.class);
        intent.putExtra("id",mDataList.get(position).getId());
        intent.putExtra("position",position);
        ((ReleaseActivity)context).startActivityForResult(intent,0);
    }
}
