/*
 * Binds one post row: avatar, name, text, comment count, time, optional address, a photo grid, a
 * like checkbox and a follow button. Each bind builds a fresh grid layout manager and
 * ImagesAdapter for the nested RecyclerView, then sizes the grid from the photo count. The like
 * box sends a toggle through MineModel and, on success, adjusts the count label and writes the
 * count and state back into the bean. The follow button works as in the activity rows, updating
 * every post by the same author and rebinding the list, and a row click opens
 * ReleaseDetailActivity through the owning fragment.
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
import com.welrozo.view.Fragment.find.MomentFragment;
import com.welrozo.view.activity.Mine.ReleaseDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentHolder extends BaseFHolderRV<MyBlogBean> {
    RecyclerView rvImage;
    CircleImageView iv_head;
    CheckBox cb_thump;
    TextView tv_name, tv_comment, tv_time, tv_comment_num, tv_address;
    GridLayoutManager layoutManager;
    ImagesAdapter imagesAdapter;
    Fragment fragment;
    Button btnFollow;
    /**
     * Each flag holds only the status of the last response to its own request.
     */
    Boolean isFocusSuccess = false;
    Boolean isThumpSuccess = false;

    public MomentHolder(Fragment context, ViewGroup parent, BaseFAdapterRV<MyBlogBean> adapter, int type) {
        super(context, parent, adapter, type, R.layout.item_evalaute_layout);
        this.context = context.getContext();
        this.fragment = context;
    }

    @Override
    public void onFindViews(View view) {
        rvImage = view.findViewById(R.id.rv_images);
        btnFollow = view.findViewById(R.id.btn_follow);
        tv_time = view.findViewById(R.id.tv_time);
        tv_name = view.findViewById(R.id.tv_user_name);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_comment_num = view.findViewById(R.id.tv_comment_num);
        iv_head = view.findViewById(R.id.iv_head_photo);
        cb_thump = view.findViewById(R.id.cb_thump_num);
        tv_address = view.findViewById(R.id.tv_address);

    }

    @Override
    protected void onRefreshView(List<MyBlogBean> listData, int position) {
        final MyBlogBean bean = listData.get(position);
        /**
         * 设置Layoutmanager
         */
        layoutManager = new GridLayoutManager(context, 3);
        rvImage.setLayoutManager(layoutManager);
        /**
         * 设置适配器
         */
        imagesAdapter = new ImagesAdapter(context, null, true);
        rvImage.setAdapter(imagesAdapter);
        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(), iv_head, R.mipmap.ic_default_portrait);
        tv_name.setText(bean.getUserName());
        tv_comment.setText(bean.getComment());
        tv_comment_num.setText(bean.getCommentNum());
        // replaceAll swaps every T for two spaces, so a timestamp with a T between its date and
        // time parts shows them two spaces apart.
        tv_time.setText(bean.getUpdateTime().replaceAll("T", "  "));
        cb_thump.setText(bean.getThumpNum());
        // An empty photo string skips the grid setup, so the grid's visibility and size stay as
        // the previous bind of this view left them.
        if (!bean.getPhoto().isEmpty()) {
            // The photo URLs are comma-separated, so a,b,c gives three items; split drops trailing
            // empty strings, so a trailing comma adds none.
            List<String> urls = Arrays.asList(bean.getPhoto().split(","));
            rvImage.setVisibility(View.VISIBLE);
            imagesAdapter.setDatas(urls);
            /**
             * 设置RecyclerView的宽度
             */
            ViewGroup.LayoutParams layoutParams = rvImage.getLayoutParams();
            // One photo uses a single column at natural size, four use a 2x2 grid, and any other
            // count uses three columns across the full width, e.g. five photos fill one row of
            // three and one row of two.
            if (urls.size() == 1) {
                layoutManager.setSpanCount(1);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (urls.size() == 4) {
                layoutManager.setSpanCount(2);
                // Twice the cell width from MainUtil.getGridWidth, so the 2x2 grid does not
                // stretch to full width.
                layoutParams.width = 2 * MainUtil.getGridWidth(context);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutManager.setSpanCount(3);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // Flag 1 checks the box and 2 clears it; other values keep the previous state.
        switch (bean.getCheckThump()) {
            case 1:
                cb_thump.setChecked(true);
                break;
            case 2:
                cb_thump.setChecked(false);
                break;
        }
        // CheckBox toggles itself before calling this listener, so isChecked in the callbacks is
        // the state being requested.
        cb_thump.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("userId", MyApp.getCurrentUserId());
            MineModel mineModel = new MineModel();
            mineModel.putCommentThump(map, new BaseObserver(context, null) {
                @Override
                protected void onSuccess(BaseEntry br) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    // The click already flipped the box; no request was recorded, so flip it back.
                    cb_thump.setChecked(!cb_thump.isChecked());
                    // Network errors and other failures get different toasts.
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
                    // A false status also undoes the toggle made by the click.
                    if (!isThumpSuccess) {
                        //上传失败，Ui回滚
                        MainUtil.toast(context, "点赞或者取消点赞操作失败！");
                        cb_thump.setChecked(!isChecked);
                    } else {
                        int newData;
                        // The count moves by one toward the new state, e.g. a label of 7 becomes 8
                        // when checked and 6 when unchecked.
                        if (isChecked) {
                            // The label must hold only digits, or parseInt throws.
                            newData = Integer.parseInt(cb_thump.getText().toString()) + 1;
                        } else {
                            //取消成功UI更新
                            newData = Integer.parseInt(cb_thump.getText().toString()) - 1;
                        }
                        cb_thump.setText(String.valueOf(newData));
                        // The bean keeps the new count and state, so a rebound row shows them.
                        bean.setThumpNum(String.valueOf(newData));
                        bean.setCheckThump(isChecked ? 1 : 2);
                    }
                }
            });
        });

        // Same follow-flag mapping as the activity rows: 1 followed, 2 follow, 3 hidden with
        // INVISIBLE.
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
        // The button text decides the direction, and every post by that author gets the new flag
        // before the list is rebound.
        btnFollow.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("beFocusId", bean.getUserId());
            map.put("userId", MyApp.getCurrentUserId());
            MallModel mallModel = new MallModel();
            // The success and failure hooks are empty, so a failed request leaves the button as it
            // was.
            mallModel.postFocus(map, new BaseObserver(context) {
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
                        if (btnFollow.getText().toString().equals("关注")) {
                            btnFollow.setText("已关注");
                            // The loop covers the full list, e.g. two posts by one author both
                            // switch to flag 1.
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
                        MainUtil.toast(context, "关注或者取消关注操作失败！");
                    }
                }
            });
        });
        // GONE lets the hidden address take no space; getAddress must not return null, or isEmpty
        // throws.
        if (bean.getAddress().isEmpty()) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(bean.getAddress());
        }

    }

    @Override
    protected void onItemClick(View v, int position, List<MyBlogBean> listData, boolean enableClick) {
        super.onItemClick(v, position, listData, enableClick);
        // The intent passes the post id and its position. The cast needs a MomentFragment owner,
        // and request code 0 sends the result back to it.
        Intent intent = new Intent(fragment.getContext(), ReleaseDetailActivity.class);
        intent.putExtra("id", listData.get(position).getId());
        intent.putExtra("position", position);
        ((MomentFragment) fragment).startActivityForResult(intent, 0);
    }
}
