/*
 * Shows the points-mall goods in a two-column grid with the same paging flow as
 * HotelChainFragment, asking the presenter with type "0" instead of "1". The shared page field
 * decides in getGoodsList whether a reply replaces the grid (page 1) or is appended. dataList is
 * the adapter's own list, so each reply edits it in place and then notifies the adapter.
 */
package com.welrozo.view.Fragment.mall;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MallDetailBean;
import com.welrozo.Utils.PixelUtils;
import com.welrozo.base.BaseFragment;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mall.MallFragmentPresenter;
import com.welrozo.view.Adapter.IntegralMallListAdapter;
import com.welrozo.view.CustomView.GridDividerItemDecoration;
import com.welrozo.view.Views.Mall.MallGoodsListView;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallFragment extends BaseFragment implements MallGoodsListView {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    List<MallDetailBean> dataList;
    IntegralMallListAdapter adapter;
    String type = "0";//0 积分商城 1酒店商城
    MallFragmentPresenter mallFragmentPresenter;
    /**
     * Last page requested. Read by getGoodsList to choose between replacing and appending.
     */
    int page =1 ;
    @Override
    public void getBinder() {
        unbinder = ButterKnife.bind(this, mRootView);
        // Must come before the request at the next lines so a reply always finds dataList and
        // adapter.
        initRecycleView();
        mallFragmentPresenter = new MallFragmentPresenter(getContext(), this);
        mallFragmentPresenter.getMallOrHotelList(type,page);
        initSmartRefreshListener();
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        adapter = new IntegralMallListAdapter(dataList, getContext());
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(getContext(), PixelUtils.dip2px(getContext(), 15), PixelUtils.dip2px(getContext(), 15), true, true));

        recycleView.setAdapter(adapter);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_integra_mall;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that ButterKnife bound in getBinder.
        unbinder.unbind();
    }

    private void initSmartRefreshListener(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increment first: after the initial load, page 1 becomes 2 and the reply is
                // appended.
                page ++;
                mallFragmentPresenter.getMallOrHotelList(type,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so the next reply clears and refills the list.
                page =1;
                mallFragmentPresenter.getMallOrHotelList(type,page);
            }
        });
    }
    @Override
    public void getGoodsList(List<MallDetailBean> list) {
        // Both indicators are ended because this callback is shared by refresh and load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null list throws at addAll or size. An empty page-1 reply leaves the grid empty.
        if(page == 1){
            dataList.clear();
            dataList.addAll(list);
        }else {
            // Nothing came back for a later page, so load-more is switched off and no redraw is
            // needed.
            if (list.size()<1){
                refreshLayout.setNoMoreData(true);
                return;
            }
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
