/*
 * Loads logistics details for one mall order. getMallLogistics passes the order id to
 * MallLogisticsModel, and onNext converts the response into a single MallLogisticsBean for the
 * attached MallLogisticsView. onSuccess and onFailure have empty bodies, so when a request fails
 * the view receives no call.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;

import com.welrozo.Bean.MallLogisticsBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.MallLogisticsModel;
import com.welrozo.view.Views.Mine.MallLogisticsView;

public class MallLogisticsPresenter extends BasePresenter<MallLogisticsView> {
    private MallLogisticsModel malllogisticsModel;
    private Context context;

    public MallLogisticsPresenter(Context context, MallLogisticsView mallLogisticsView) {
        this.context = context;
        attachView(mallLogisticsView);
        malllogisticsModel = new MallLogisticsModel();
    }

    public void getMallLogistics(String orderid){
        malllogisticsModel.getMallLogistics(orderid, new BaseObserver(context, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // The response is converted without a code check, so whatever the model delivers
                // reaches the view as a bean.
                MallLogisticsBean mallLogisticsBean=BeanConvertor.getBean(o,MallLogisticsBean.class);
                mvpView.getMallLogistics(mallLogisticsBean);
            }
        });
    }
}
