/*
 * Extends BaseView with one callback that hands the view its data as a string.
 */
package com.welrozo.view;

import com.welrozo.base.BaseView;

public interface MvpView extends BaseView {

    void showData(String data);

}
