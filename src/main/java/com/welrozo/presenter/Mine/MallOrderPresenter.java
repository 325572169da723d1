/*
 * Loads one page of the current user's mall orders. getGoodsOrder sends MyApp.getCurrentUserId()
 * and page p to MallOrderModel, and onNext turns the paged response into MallOrderBean items for
 * getMallOrderList on the attached MallOrderView. onFailure toasts a connection-failure or
 * data-failure message depending on isNetWorkError, and onSuccess logs the entry through MainUtil.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;

import com.welrozo.Bean.MallOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.MallOrderModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.Views.Mine.MallOrderView;

import java.util.ArrayList;
import java.util.List;

public class MallOrderPresenter extends BasePresenter<MallOrderView> {

    /**
     * Each response overwrites this list with that page's items alone, so it never accumulates
     * pages.
     */
    private List<MallOrderBean> list = new ArrayList<>();
    private MallOrderModel mallOrderModel;
    private Context context;

    public MallOrderPresenter(Context context, MallOrderView mallOrderView) {
        // The view is attached in the constructor, before getGoodsOrder can run, because onNext
        // calls mvpView.
        attachView(mallOrderView);
        this.context = context;
        mallOrderModel = new MallOrderModel();
    }

    public void getGoodsOrder(int p) {
        mallOrderModel.getGoodsOrder(MyApp.getCurrentUserId(), p, new BaseObserver(context, "正在加载") {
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
                list = BeanConvertor.getPageBeanList(o, MallOrderBean.class);
                mvpView.getMallOrderList(list);
            }
        });

    }
}
