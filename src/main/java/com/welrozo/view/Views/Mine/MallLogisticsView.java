/*
 * View callback that receives a single MallLogisticsBean result.
 */
package com.welrozo.view.Views.Mine;

import com.welrozo.Bean.MallLogisticsBean;
import com.welrozo.base.BaseView;

public interface MallLogisticsView extends BaseView {
    void getMallLogistics(MallLogisticsBean bean);
}
