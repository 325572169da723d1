/*
 * Loads one page of the current user's house orders. getVillaOrder sends MyApp.getCurrentUserId()
 * and page p to HouseOrderModel, and onNext converts the paged response into HouseOrderBean items
 * for the attached HouserOrderView. onFailure toasts a message chosen by isNetWorkError, and
 * onSuccess only logs the entry.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;

import com.welrozo.Bean.HouseOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.HouseOrderModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.Views.Mine.HouserOrderView;

import java.util.ArrayList;
import java.util.List;

public class HouseOrderPresenter extends BasePresenter<HouserOrderView> {

    /**
     * Each response replaces this list rather than adding to it, so the list holds only the latest
     * page; earlier pages survive only if the view keeps them.
     */
    private List<HouseOrderBean> list = new ArrayList<>();
    private HouseOrderModel houseOrderModel;
    private Context context;

    /**
     * The view comes first and the context second here, the reverse of the other presenters'
     * constructors.
     */
    public HouseOrderPresenter(HouserOrderView HouseOrderView, Context context) {
        this.context = context;
        houseOrderModel = new HouseOrderModel();
        attachView(HouseOrderView);
    }

    public void getVillaOrder(int p) {
        houseOrderModel.getVillaOrder(MyApp.getCurrentUserId(), p, new BaseObserver(context, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object o) {
                list = BeanConvertor.getPageBeanList(o, HouseOrderBean.class);
                mvpView.getVillaOrder(list);
            }
        });
    }
}
