/*
 * Shows the current user's saved addresses in a ListView supplied by the caller and opens
 * AddressActivity for the tapped entry. getShoppingAddress fetches the list through
 * ResidentialAddressModel, converts the paged response into ShoppingAddressBean items, sets a new
 * ResidentialAddressAdapter on the list and installs a click listener that reads the tapped item's
 * id. Failures only show a network-error toast.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.ResidentialAddressModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.Adapter.ResidentialAddressAdapter;
import com.welrozo.view.activity.Mine.ResidentialAddressActivity;
import com.welrozo.view.activity.common.AddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ResidentialAddressPresenter extends BasePresenter{
    private Context context;
    private ResidentialAddressModel residentialAddressModel;
    /**
     * Replaced on every response. The click listener reads this field at tap time, so it indexes
     * the list from the latest response rather than the one it was installed with.
     */
    private List<ShoppingAddressBean> shoppingAddressList=new ArrayList<>();
    private ResidentialAddressActivity residentialAddressActivity;

    public ResidentialAddressPresenter(Context context, ResidentialAddressActivity residentialAddressActivity) {
        this.context = context;
        this.residentialAddressActivity = residentialAddressActivity;
        residentialAddressModel = new ResidentialAddressModel();
    }

    public void getShoppingAddress(ListView listView) {
        residentialAddressModel.getShoppingAddress(MyApp.getCurrentUserId(), new BaseObserver(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(context,"网络错误！");
            }

            @Override
            public void onNext(Object o) {
                shoppingAddressList=BeanConvertor.getPageBeanList(o,ShoppingAddressBean.class);
                ResidentialAddressAdapter residentialAddressAdapter = new ResidentialAddressAdapter(context, shoppingAddressList);
                listView.setAdapter(residentialAddressAdapter);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent=new Intent(residentialAddressActivity, AddressActivity.class);
                    // The tapped position indexes shoppingAddressList, and that item's id goes
                    // into the intent under the key itemId.
                    intent.putExtra("itemId",shoppingAddressList.get(position).getId());
                    residentialAddressActivity.startActivity(intent);
                });
            }
        });

    }
}
