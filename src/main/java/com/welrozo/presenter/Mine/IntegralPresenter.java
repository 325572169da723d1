/*
 * Loads an integral list for an id and shows it in a ListView supplied by the caller.
 * IntegralModel fetches the data, and onNext converts the paged response into IntergralListBean
 * items, builds a fresh IntergralListAdapter over them and sets it on the list view. The presenter
 * therefore drives the widget directly instead of going through a view interface.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;
import android.widget.ListView;

import com.welrozo.Bean.IntergralListBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.IntegralModel;
import com.welrozo.view.Adapter.IntergralListAdapter;
import com.welrozo.view.activity.Mine.IntegralActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralPresenter extends BasePresenter {

    private IntegralActivity integralActivity;
    private Context context;
    private IntegralModel integralModel;
    /**
     * Replaced by the newest response each time, and the adapter is rebuilt around the new list
     * rather than notified of a change.
     */
    private List<IntergralListBean> listBeans=new ArrayList<>();
    private IntergralListAdapter intergralListAdapter;


    public IntegralPresenter(IntegralActivity integralActivity, Context context) {
        this.integralActivity = integralActivity;
        this.context = context;
        integralModel=new IntegralModel();
    }

    public void getInteralList(ListView listView, String id) {
        integralModel.getIntegralList(id,new BaseObserver(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                listBeans=BeanConvertor.getPageBeanList(o,IntergralListBean.class);
                intergralListAdapter=new IntergralListAdapter(context,listBeans);
                listView.setAdapter(intergralListAdapter);
            }
        });
    }
}
