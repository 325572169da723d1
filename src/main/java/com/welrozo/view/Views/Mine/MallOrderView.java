/*
 * View callback that receives a list of MallOrderBean orders.
 */
package com.welrozo.view.Views.Mine;

import com.welrozo.Bean.MallOrderBean;
import com.welrozo.base.BaseView;

import java.util.List;

public interface MallOrderView extends BaseView {
    void getMallOrderList(List<MallOrderBean> list);
}
