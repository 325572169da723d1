/*
 * Walks the address data that AddressManager reads, one level at a time: each list call takes the
 * code of the parent found one step before, and each bean call looks a single code up again. The
 * second test feeds codes that match nothing and expects empty lists and a null bean rather than
 * exceptions.
 */
package com.elrara.library.db.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {

    @Test
    public void walksProvinceCityCountyStreetOnTheShippedDatabase() {
        AddressManager manager = new AddressManager(RuntimeEnvironment.getApplication());
        List<Province> provinces = manager.getProvinceList();
        // The whole province table is expected to hold exactly 31 rows.
        assertEquals(31, provinces.size());
        Province zhejiang = manager.getProvinceBean("33");
        assertEquals("浙江省", zhejiang.name);

        List<City> cities = manager.getCityList(zhejiang.code);
        // Relies on list order: the first city under province 33 must be 杭州市.
        City hangzhou = cities.get(0);
        assertEquals("杭州市", hangzhou.name);
        assertEquals(hangzhou.name, manager.getCityBean(hangzhou.code).name);

        List<County> counties = manager.getCountyList(hangzhou.code);
        assertTrue(counties.size() > 5);
        for (County county : counties) {
            // Every county listed under a city carries that city's code as its prefix, so a code
            // encodes its whole parent chain.
            assertTrue(county.code.startsWith(hangzhou.code));
        }
        County shangcheng = manager.getCountyBean("330102");
        assertEquals("上城区", shangcheng.name);

        List<Street> streets = manager.getStreetList(shangcheng.code);
        // Again relies on list order, and on getStreetBean finding the same row by its code.
        assertEquals("清波街道", streets.get(0).name);
        assertEquals("清波街道", manager.getStreetBean(streets.get(0).code).name);
    }

    @Test
    public void unknownCodesGiveEmptyListsAndNoBean() {
        AddressManager manager = new AddressManager(RuntimeEnvironment.getApplication());
        assertNull(manager.getProvinceBean("99"));
        assertTrue(manager.getCityList("99").isEmpty());
        assertTrue(manager.getStreetList("999999").isEmpty());
    }
}
