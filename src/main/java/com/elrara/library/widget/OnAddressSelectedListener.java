/*
 * Callback through which a widget reports a finished address pick as province, city, county and
 * street objects together.
 */
package com.elrara.library.widget;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;

public interface OnAddressSelectedListener {
    /**
     * 街道选择回调
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
