/*
 * getBinder binds the views, puts a HouseFormatAdapter over dataList and requests the first page
 * of formats for type. onNext replaces the content of dataList with that page and notifies the
 * adapter, and onFailure shows a toast. onViewClicked opens FormatActivity with the same type, or
 * ApplyLiveActivity.
 */
package com.welrozo.view.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.Bean.HouseFormatBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.HouseFormatAdapter;
import com.welrozo.view.activity.house.ApplyLiveActivity;
import com.welrozo.view.activity.house.FormatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * House tab, the start tab of MainActivity: the first page of villa formats (a row opens
 * FormatDetailActivity), "more" opens the full paged list in FormatActivity and "apply" the
 * appointment form ApplyLiveActivity.
 */
public class HouseFragment extends BaseFragment {
    RecyclerView recycleView;
    TextView tvMoreFormat;
    TextView tvApplyLive;
    Unbinder unbinder;
    /**
     * The adapter shares this list instance, so it is refilled in place and never reassigned.
     */
    private List<HouseFormatBean> dataList;
    private HouseFormatAdapter adapter;
    /**
     * The same value goes into the request and into the "type" extra for FormatActivity, so both
     * screens list the same kind of format.
     */
    int type = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_house;
    }

    @Override
    public void getBinder() {
        // mRootView must already be inflated here. The bind fills recycleView and the two labels
        // and wires their clicks.
        unbinder = ButterKnife.bind(this, mRootView);
        dataList = new ArrayList<>();
        adapter = new HouseFormatAdapter(getContext(), dataList);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        // The list is requested once per getBinder call.
        getFormatList();
    }

    private void getFormatList() {
        // Page 1 is requested. BaseObserver receives the context and the loading text.
        new HouseModel().getFormatList(1, type, new BaseObserver(getContext(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The network flag chooses between a "could not reach server" toast and a "data
                // fetch failed" toast.
                if (isNetWorkError) {
                    MainUtil.toast(getContext(), "连接服务器失败！");
                } else {
                    MainUtil.toast(getContext(), "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object o) {
                // Clearing before addAll makes a repeated load replace the rows instead of
                // appending them.
                dataList.clear();
                // getPageBeanList turns the raw paged response into HouseFormatBean items.
                dataList.addAll(BeanConvertor.getPageBeanList(o, HouseFormatBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_format:
                Intent intent = new Intent(getContext(), FormatActivity.class);
                // Passed as an int extra, so FormatActivity reads it with getIntExtra.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_apply_live:
                startActivity(new Intent(getContext(), ApplyLiveActivity.class));
                break;
        }
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and detaches the click listeners after the view is destroyed.
        unbinder.unbind();
    }
}
