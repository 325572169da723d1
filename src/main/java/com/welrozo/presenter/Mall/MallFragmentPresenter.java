/*
 * Fetches one page of items for the mall list screen. getMallOrHotelList passes a type code and a
 * page number to MallFragmentModel, and onNext converts the paged response into MallDetailBean
 * objects and hands them to the attached MallGoodsListView.
 */
package com.welrozo.presenter.Mall;

import android.content.Context;

import com.welrozo.Bean.MallDetailBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mall.MallFragmentModel;
import com.welrozo.view.Views.Mall.MallGoodsListView;

import java.util.List;

/**
 * 描述：商城列表Presenter
 */

public class MallFragmentPresenter extends BasePresenter<MallGoodsListView>{
    private Context context;
    private MallFragmentModel mallFragmentModel;


    public MallFragmentPresenter(Context context, MallGoodsListView mallGoodsListView) {
        this.context = context;
        mallFragmentModel = new MallFragmentModel();
        attachView(mallGoodsListView);
    }

    /**
     * The type is compared only with "0" and "1" in onNext, and p goes to the model unchanged as
     * the page number.
     */
    public void getMallOrHotelList(String type,int p) {
        mallFragmentModel.getMallorHouseList(type,p, new BaseObserver(context, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // The items are built from the response whatever the type is, but a type other
                // than "0" or "1" reaches no view call, so the screen receives nothing.
                List<MallDetailBean> goodsList=BeanConvertor.getPageBeanList(o,MallDetailBean.class);

                if(type.equals("0")){

                    mvpView.getGoodsList(goodsList);
                }
                if(type.equals("1")){
                    mvpView.getGoodsList(goodsList);
                }
            }
        });
    }

}
