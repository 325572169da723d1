/*
 * Sends address create, edit and delete requests and loads one address, all through
 * AddAddressModel. The three write methods act only when ResponseCodeUtil.getCode returns 1; they
 * then toast through AddressActivity and finish it, so the screen closes only after the server
 * confirms. getUserAddress instead converts the response into a ShoppingAddressBean for the
 * attached AddAddressView. Toasts and finish go to the activity, while loaded data goes to the
 * view, which is passed as a separate constructor argument.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.AddAddressModel;
import com.welrozo.view.Views.AddAddressView;
import com.welrozo.view.activity.common.AddressActivity;

import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressView>{

    private Context context;
    private AddAddressModel addAddressModel;
    /**
     * Kept so the presenter can show toasts and close the screen once a write succeeds.
     */
    private AddressActivity addressActivity;
    public AddAddressPresenter(Context context,AddressActivity addressActivity,AddAddressView addAddressView) {
        this.context = context;
        this.addressActivity=addressActivity;
        addAddressModel =new AddAddressModel();
        attachView(addAddressView);
    }

    /**
     * The map holds the address fields and is passed straight to the model.
     */
    public void addAddress(Map<String, String> map) {
        addAddressModel.AddAddress(map, new BaseObserver(context, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // A code other than 1 shows nothing and leaves the screen open.
                if(ResponseCodeUtil.getCode(o)==1){
                    addressActivity.showToast("上传成功");
                    addressActivity.finish();
                }
            }
        });
    }

    /**
     * Follows the same flow as addAddress but takes an Object-valued map; a failed call toasts an
     * edit-failure message, while a code other than 1 stays silent.
     */
    public void changeShoppingAddress(Map<String,Object> map) {
        addAddressModel.ChangeAddress(map,new BaseObserver(context, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                addressActivity.showToast("修改失败");
            }
            @Override
            public void onNext(Object o) {
                if(ResponseCodeUtil.getCode(o)==1){
                    addressActivity.showToast("修改成功");
                    addressActivity.finish();
                }
            }
        });
    }

    /**
     * Deletes the address with this id. A code of 1 toasts and finishes the activity, and a
     * failure toasts a delete-failure message.
     */
    public void DeleteAddress(String id) {
        addAddressModel.DeleteAddress(id,new BaseObserver(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                addressActivity.showToast("删除失败");
            }

            @Override
            public void onNext(Object o) {
                if(ResponseCodeUtil.getCode(o)==1){
                    addressActivity.showToast("删除成功");
                    addressActivity.finish();
                }
            }
        });
    }

    public void getUserAddress(String id) {
        addAddressModel.getUserAddress(id,new BaseObserver(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
            @Override
            public void onNext(Object o) {
                // The whole response becomes one ShoppingAddressBean with no code check and is
                // passed to the view.
                ShoppingAddressBean shoppingAddressBean=BeanConvertor.getBean(o,ShoppingAddressBean.class);
                mvpView.getUserAddress(shoppingAddressBean);
            }
        });

    }
}
