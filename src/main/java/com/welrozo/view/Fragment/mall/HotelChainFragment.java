/*
 * Shows the hotel mall goods in a two-column grid with pull-to-refresh and load-more paging.
 * getBinder binds the views, builds the list and adapter, asks the presenter for page 1, and only
 * then attaches the refresh listener. The presenter replies through getGoodsList, which shares the
 * page field with that listener: page 1 replaces the shown items and any later page is appended.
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
import com.welrozo.view.Adapter.HotelMallListAdapter;
import com.welrozo.view.CustomView.GridDividerItemDecoration;
import com.welrozo.view.Views.Mall.MallGoodsListView;

import java.util.ArrayList;
import java.util.List;

public class HotelChainFragment extends BaseFragment implements MallGoodsListView {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Created once in initRecycleView and held by the adapter as well, so it is changed in place,
     * never swapped for a new list.
     */
    List<MallDetailBean> dataList;
    HotelMallListAdapter adapter;
    String type = "1";//0 积分商城 1酒店商城

    MallFragmentPresenter mallFragmentPresenter;
    int page =1 ;
    @Override
    public void getBinder() {
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs before the first request, so dataList and adapter already exist whenever
        // getGoodsList is called back.
        initRecycleView();
        mallFragmentPresenter = new MallFragmentPresenter(getContext(), this);
        mallFragmentPresenter.getMallOrHotelList(type,page);
        initSmartRefreshListener();
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        adapter = new HotelMallListAdapter(dataList, getContext());
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both spacing arguments are dip2px of 15, so rows and columns get the same gap.
        recycleView.addItemDecoration(new GridDividerItemDecoration(getContext(), PixelUtils.dip2px(getContext(), 15), PixelUtils.dip2px(getContext(), 15), true, true));

        recycleView.setAdapter(adapter);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hotel_chain;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initSmartRefreshListener(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the reply sees a page above 1 and is appended: the
                // first load-more after start goes from page 1 to 2.
                page ++;
                mallFragmentPresenter.getMallOrHotelList(type,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the whole list instead of appending to
                // it.
                page =1;
                mallFragmentPresenter.getMallOrHotelList(type,page);
            }
        });
    }
    @Override
    public void getGoodsList(List<MallDetailBean> list) {
        // One callback serves both gestures and cannot tell which one started the request, so both
        // indicators are finished.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // list must not be null, since addAll and size would throw. On page 1 even an empty list
        // is applied, which clears the grid.
        if(page == 1){
            dataList.clear();
            dataList.addAll(list);
        }else {
            // An empty later page turns off further load-more and returns without a redraw,
            // because nothing was added. page keeps its raised value.
            if (list.size()<1){
                refreshLayout.setNoMoreData(true);
                return;
            }
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
