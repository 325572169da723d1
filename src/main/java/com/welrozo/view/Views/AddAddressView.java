/*
 * View callback that receives the user's ShoppingAddressBean, on top of BaseView.
 */
package com.welrozo.view.Views;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.base.BaseView;

public interface AddAddressView extends BaseView {
    void getUserAddress (ShoppingAddressBean shoppingAddressBean);
}
