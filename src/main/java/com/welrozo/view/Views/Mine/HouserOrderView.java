/*
 * View callback that receives a list of HouseOrderBean orders.
 */
package com.welrozo.view.Views.Mine;

import com.welrozo.Bean.HouseOrderBean;
import com.welrozo.base.BaseView;

import java.util.List;

public interface HouserOrderView extends BaseView {
    void getVillaOrder(List<HouseOrderBean> list);
}
