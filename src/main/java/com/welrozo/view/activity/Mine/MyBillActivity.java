/*
 * Bill screen that binds a ListView to an adapter over mBillsBeans and then requests bill
 * information from BillModel. getBinder runs the steps in order: bind views, attach the adapter,
 * send the request. The response payload is read through ResponseCodeUtil.getData and written to
 * the log.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welrozo.Bean.BillsBean;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.adapters.MyBillOrderAdapter;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单页面
 */
public class MyBillActivity extends BaseActivity {

    ListView mListView;
    MyBillOrderAdapter adapter;

    /**
     * Created with the field so setAdapter can hand the adapter a non-null list.
     */
    List<BillsBean> mBillsBeans = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // Views must be bound before setAdapter uses mListView.
        ButterKnife.bind(this);

        setAdapter();
        getBillPolymerizationInfo();

    }

    private void setAdapter() {
        adapter = new MyBillOrderAdapter(this, mBillsBeans);
        mListView.setAdapter(adapter);
    }

    /**
     * 账单
     */
    private void getBillPolymerizationInfo() {
        new BillModel().getBillPolymerizationInfo(new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry mError) throws Exception {


            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.i("xjc", "onFailure()");

            }

            @Override
            public void onNext(Object value) {
                // Logs the payload extracted from the raw response by ResponseCodeUtil.getData.
                Log.i("xjc", "respons--->" + ResponseCodeUtil.getData(value));


            }
        });
    }

}
