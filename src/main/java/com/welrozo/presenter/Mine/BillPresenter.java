/*
 * Requests one page of the current user's bills through BillModel, using MyApp.getCurrentUserId()
 * and the page number p. Both outcomes are only logged under m_tag: onNext serializes the response
 * to a JSON string with fastjson, and onFailure logs the error and the network flag. Nothing
 * reaches a view or the UI.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.mokehome.MyApp;

public class BillPresenter extends BasePresenter {
    private Context context;
    private BillModel billModel;

    public BillPresenter(Context context) {
        this.context = context;
        billModel = new BillModel();
    }

    public void getBill(int p) {
        billModel.getBillList(MyApp.getCurrentUserId(),p, new BaseObserver(context, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("m_tag", "onNext账单列表: 返回失败"+e.toString()+isNetWorkError);
            }

            @Override
            public void onNext(Object o) {

                Log.e("m_tag", "onNext账单列表: 返回成功"+ JSONObject.toJSONString(o));

            }
        });
    }
}
