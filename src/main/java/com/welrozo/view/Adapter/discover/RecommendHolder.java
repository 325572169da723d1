/*
 * Binds one MyBlogBean post per row: avatar, name, comment text, comment and thumbs-up counts,
 * time, an optional photo grid and an address. A thumbs-up tap sends MineModel.putCommentThump. On
 * a reply the shown count moves by one and is saved to the bean; if the reply reports failure or
 * the request fails, the checkbox is set back. A follow tap sends MallModel.postFocus and spreads
 * the new follow flag to every post by the same author before giving the list back to the adapter.
 * A row tap opens ReleaseDetailActivity for a result from the hosting RecommendedFragment.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.welrozo.model.Mall.MallModel;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.ImagesAdapter;
import com.welrozo.view.Fragment.find.RecommendedFragment;
import com.welrozo.view.activity.Mine.ReleaseDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendHolder extends BaseFHolderRV<MyBlogBean> {

    GridLayoutManager layoutManager;
    RecyclerView rvImage;
    ImagesAdapter imagesAdapter;
    TextView tv_name, tv_time, tv_comment, tv_comment_num, tv_address;
    CircleImageView iv_head;
    CheckBox cb_thump;
    Button btnFollow;
    Fragment fragment;
    /**
     * Results of the latest thumbs-up and follow requests, overwritten by each reply.
     */
    Boolean isThumpSuccess = false, isFocusSuccess = false;

    public RecommendHolder(Fragment fragment, ViewGroup parent, BaseFAdapterRV<MyBlogBean> adapter, int viewType) {
        super(fragment, parent, adapter, viewType, R.layout.item_evalaute_layout);
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    @Override
    public void onFindViews(View rootView) {
        rvImage = rootView.findViewById(R.id.rv_images);
        btnFollow = rootView.findViewById(R.id.btn_follow);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_name = rootView.findViewById(R.id.tv_user_name);
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment_num = rootView.findViewById(R.id.tv_comment_num);
        iv_head = rootView.findViewById(R.id.iv_head_photo);
        cb_thump = rootView.findViewById(R.id.cb_thump_num);
        tv_address = rootView.findViewById(R.id.tv_address);
    }

    @Override
    protected void onRefreshView(List<MyBlogBean> datas, int position) {
        MyBlogBean bean = datas.get(position);
        // A new grid manager and ImagesAdapter are made on every bind, so no span count or images
        // carry over from the row this view showed before.
        layoutManager = new GridLayoutManager(context, 3);
        rvImage.setLayoutManager(layoutManager);
        imagesAdapter = new ImagesAdapter(context, null, true);
        rvImage.setAdapter(imagesAdapter);
        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(), iv_head, R.mipmap.ic_default_portrait);
        tv_name.setText(bean.getUserName());
        tv_comment.setText(bean.getComment());
        tv_comment_num.setText(bean.getCommentNum());
        tv_time.setText(bean.getUpdateTime().replaceAll("T", "  "));
        cb_thump.setText(bean.getThumpNum());

        // The photo field is a comma-separated list of image URLs; an empty string skips all of
        // the grid setup below.
        if (!bean.getPhoto().isEmpty()) {
            // For example, "a,b,c" splits into three images and takes the default case: three
            // columns at full width.
            List<String> images = Arrays.asList(bean.getPhoto().split(","));
            rvImage.setVisibility(View.VISIBLE);
            imagesAdapter.setDatas(images);
            ViewGroup.LayoutParams layoutParams = rvImage.getLayoutParams();
            // One image is shown at its own size in one column. Four images form a 2 by 2 block
            // two grid cells wide. Any other count uses three columns across the full width.
            switch (images.size()) {
                case 1:
                    layoutManager.setSpanCount(1);
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case 4:
                    layoutManager.setSpanCount(2);
                    layoutParams.width = MainUtil.getGridWidth(context) * 2;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                default:
                    layoutManager.setSpanCount(3);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
            }
        }

        switch (bean.getCheckThump()) {
            case 1://已点赞
                cb_thump.setChecked(true);
                break;
            case 2://未点赞
                cb_thump.setChecked(false);
                break;
        }

        // A CheckBox flips its own checked state before this listener runs, so the callbacks below
        // read the state after the tap.
        cb_thump.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            // The post id and the signed-in user id identify which thumbs-up to toggle.
            map.put("id", bean.getId());
            map.put("userId", MyApp.getCurrentUserId());
            new MineModel().putCommentThump(map, new BaseObserver(context, null) {
                @Override
                protected void onSuccess(BaseEntry baseEntry) throws Exception {
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    // The click already flipped the box; no request was recorded, so flip it back.
                    cb_thump.setChecked(!cb_thump.isChecked());
                    if (isNetWorkError) {
                        MainUtil.toast(context, "连接服务器失败！");
                    } else {
                        MainUtil.toast(context, "数据获取失败！");
                    }
                }

                @Override
                public void onNext(Object o) {
                    isThumpSuccess = BeanConvertor.getStatus(o);
                    boolean isChecked = cb_thump.isChecked();
                    if (isThumpSuccess) {
                        // The count is read back from the checkbox text, which must be a plain
                        // integer. For example, "12" becomes 13 when the box is now checked and 11
                        // when it was unchecked.
                        int num = isChecked ? Integer.parseInt(cb_thump.getText().toString()) + 1 : Integer.parseInt(cb_thump.getText().toString()) - 1;
                        cb_thump.setText(String.valueOf(num));
                        // The bean keeps the new count and state, so a rebound row shows them.
                        bean.setThumpNum(String.valueOf(num));
                        bean.setCheckThump(isChecked ? 1 : 2);
                    } else {
                        MainUtil.toast(context, "点赞或者取消点赞操作失败！");
                        // When the server reports failure, the box is set back to its state before
                        // the tap and the count text is left alone.
                        cb_thump.setChecked(!isChecked);
                    }
                }
            });
        });

        // Code 3 hides the button but keeps its space, because it uses INVISIBLE.
        switch (bean.getCheckFocus()) {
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

        btnFollow.setOnClickListener(v -> {

            Map<String, String> map = new HashMap<>();
            // The author of the post is the user to follow; the signed-in user is the follower.
            map.put("beFocusId", bean.getUserId());
            map.put("userId", MyApp.getCurrentUserId());
            new MallModel().postFocus(map, new BaseObserver(context, null) {
                @Override
                protected void onSuccess(BaseEntry baseEntry) throws Exception {
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }

                @Override
                public void onNext(Object o) {
                    isFocusSuccess = BeanConvertor.getStatus(o);
                    String beFocusId = bean.getUserId();
                    if (isFocusSuccess) {
                        // The button text decides whether this was a follow or an unfollow.
                        // Matching rows get checkFocus 1 for "关注" to "已关注", and 2 the other way.
                        if (btnFollow.getText().toString().equals("关注")) {
                            btnFollow.setText("已关注");
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getUserId().equals(beFocusId)) {
                                    datas.get(i).setCheckFocus(1);
                                }
                            }

                        } else {
                            btnFollow.setText("关注");
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getUserId().equals(beFocusId)) {
                                    datas.get(i).setCheckFocus(2);
                                }
                            }
                        }
                        // Handing the changed list back lets other posts by the same author rebind
                        // with the new follow state.
                        adapter.setDatas(datas);
                    } else {
                        MainUtil.toast(context, "关注或者取消关注操作失败！");
                    }
                }
            });
        });


        // An empty address hides the view with GONE, so it takes no space in the row.
        if (bean.getAddress().isEmpty()) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(bean.getAddress());
        }

    }

    @Override
    protected void onItemClick(View v, int position, List<MyBlogBean> datas, boolean enableClick) {
        super.onItemClick(v, position, datas, enableClick);
        Intent intent = new Intent(fragment.getContext(), ReleaseDetailActivity.class);
        // The detail screen receives the post id and the row position, which are returned with the
        // result to RecommendedFragment.
        intent.putExtra("id", datas.get(position).getId());
        intent.putExtra("position", position);
        ((RecommendedFragment) fragment).startActivityForResult(intent,0);
    }
}
