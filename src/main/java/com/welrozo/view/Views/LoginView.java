/*
 * View callback for a login screen, receiving a code string through getCode.
 */
package com.welrozo.view.Views;

import com.welrozo.base.BaseView;

public interface LoginView extends BaseView {
    void getCode(String code) ;

}
