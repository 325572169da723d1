/*
 * Implemented by both mall fragments: getGoodsList receives each requested page of items.
 */
package com.welrozo.view.Views.Mall;

import com.welrozo.Bean.MallDetailBean;
import com.welrozo.base.BaseView;

import java.util.List;

public interface MallGoodsListView extends BaseView {
    void getGoodsList(List<MallDetailBean> list);
}
