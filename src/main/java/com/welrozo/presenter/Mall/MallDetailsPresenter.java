/*
 * Loads one mall item's details for a detail screen. getGoodsInfo passes the id to
 * MallDetailsModel along with an observer, and that observer's onNext turns the raw response into
 * a MallDetailBean and hands it to the attached MallDetailView. The constructor stores the Context
 * used for toasts and attaches the view before any request can be made.
 */
package com.welrozo.presenter.Mall;

import android.content.Context;

import com.welrozo.Bean.MallDetailBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mall.MallDetailsModel;
import com.welrozo.view.Views.Mall.MallDetailView;

public class MallDetailsPresenter extends BasePresenter<MallDetailView> {
    private MallDetailsModel mallDetailsModel;
    private Context context;

    public MallDetailsPresenter(Context context, MallDetailView mallDetailView) {
        this.context = context;
        attachView(mallDetailView);
        mallDetailsModel = new MallDetailsModel();
    }

    public void getGoodsInfo(String goodid){
        mallDetailsModel.getGoodsDetail(goodid, new BaseObserver(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // isNetWorkError picks between a connection-failure toast and a data-failure
                // toast, and both use the stored context.
                if (isNetWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object o) {
                MallDetailBean mallDetailBean=BeanConvertor.getBean(o,MallDetailBean.class);
                mvpView.getMallDetail(mallDetailBean);
            }
        });
    }
}
