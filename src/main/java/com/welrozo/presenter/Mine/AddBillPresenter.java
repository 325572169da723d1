/*
 * Uploads a new bill through BillModel and reports the result on AddBillActivity without attaching
 * a view. addBill toasts and finishes the activity as soon as onNext runs, without checking a
 * response code. On failure it logs the error and the network flag, then toasts a server-error
 * message.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;
import android.util.Log;

import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.view.activity.Mine.AddBillActivity;

import java.util.Map;

public class AddBillPresenter extends BasePresenter {
    private Context context;
    private BillModel addBillModel;
    private AddBillActivity addBillActivity;

    public AddBillPresenter(Context context, AddBillActivity addBillActivity) {
        this.context = context;
        this.addBillActivity = addBillActivity;
        addBillModel = new BillModel();
    }

    public void addBill(Map<String, String> map) {
        addBillModel.addBillList(map, new BaseObserver(context, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The log line appends e.toString() and isNetWorkError so both appear under the
                // m_tag tag.
                Log.e("m_tag", "onFailure上传新账单: 返回失败" + e.toString() + isNetWorkError);

                addBillActivity.showToast("服务器错误！操作失败！");
            }

            @Override
            public void onNext(Object o) {
                addBillActivity.showToast("保存成功");
                addBillActivity.finish();
            }
        });
    }
}
