/*
 * View callback that receives one MallDetailBean for a detail screen.
 */
package com.welrozo.view.Views.Mall;

import com.welrozo.Bean.MallDetailBean;
import com.welrozo.base.BaseView;

public interface MallDetailView extends BaseView {
    void getMallDetail(MallDetailBean detailBean);
}
