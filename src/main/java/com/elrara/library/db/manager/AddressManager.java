/*
 * Reads the address database opened through AssetsDatabaseManager and turns its rows into
 * Province, City, County and Street beans. The constructor must run first. It initialises the
 * manager with the application context and loads city_data.sqlite into the db field that every
 * query uses. Lookups go down by code: provinces, then cities by province code, then counties from
 * the area table by city code, then streets by area code. Each level also has a lookup for a
 * single row by its own code. Every method closes its cursor before returning and copies only the
 * id, code and name.
 */
package com.elrara.library.db.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.db.AssetsDatabaseManager;

import java.util.ArrayList;
import java.util.List;

import static com.elrara.library.db.TableField.ADDRESS_AREA_CODE;
import static com.elrara.library.db.TableField.ADDRESS_CITY_CODE;
import static com.elrara.library.db.TableField.ADDRESS_CODE;
import static com.elrara.library.db.TableField.ADDRESS_ID;
import static com.elrara.library.db.TableField.ADDRESS_NAME;
import static com.elrara.library.db.TableField.ADDRESS_PROVINCE_CODE;

public class AddressManager {

    /**
     * Set once in the constructor and shared by every query; this class never closes it.
     */
    private SQLiteDatabase db;

    public AddressManager(Context context) {
        // Passing the application context keeps the manager from holding the caller's own context,
        // such as an Activity.
        AssetsDatabaseManager.initManager(context.getApplicationContext());
        db = AssetsDatabaseManager.getManager().getDatabase("city_data.sqlite");
    }

    public List<Province> getProvinceList() {
        List<Province> list = new ArrayList<>();
        // With all arguments null, the query selects every column of every province row with no
        // ordering clause, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query("province", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Province bean = new Province();
            // Columns are read by name, so the id comes from the table's declared column named
            // rowid.
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the first province whose code matches, or null when none does; any later rows with
     * the same code are ignored.
     */
    public Province getProvinceBean(String code) {
        String sql = "select * from province where code=?";
        Cursor cursor = db.rawQuery(sql, new String[] {code});
        // moveToFirst is false on an empty result, so control falls through to the close and the
        // null return.
        if (cursor != null && cursor.moveToFirst()) {
            Province bean = new Province();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            cursor.close();
            return bean;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns the cities whose provinceCode equals the argument; an unknown code gives an empty
     * list, not null.
     */
    public List<City> getCityList(String provinceCode) {
        List<City> list = new ArrayList<>();
        // The column name is a constant joined into the SQL, while the code value is bound as a
        // parameter, so quotes inside it cannot change the statement.
        String sql = "select * from city where " + ADDRESS_PROVINCE_CODE + "=?";
        Cursor cursor = db.rawQuery(sql, new String[] {provinceCode});
        while (cursor.moveToNext()) {
            City bean = new City();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Uses the same rule as getProvinceBean: the first city with this code, or null.
     */
    public City getCityBean(String code) {
        String sql = "select * from city where code=?";
        Cursor cursor = db.rawQuery(sql, new String[] {code});
        if (cursor != null && cursor.moveToFirst()) {
            City bean = new City();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            cursor.close();
            return bean;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Counties come from the area table and are picked by cityCode, so the code of a City returned
     * above feeds this method.
     */
    public List<County> getCountyList(String cityCode) {
        List<County> list = new ArrayList<>();
        String sql = "select * from area where " + ADDRESS_CITY_CODE + "=?";
        Cursor cursor = db.rawQuery(sql, new String[] {cityCode});
        while (cursor.moveToNext()) {
            County bean = new County();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Uses the same first-match-or-null rule as getProvinceBean, applied to the area table.
     */
    public County getCountyBean(String code) {
        String sql = "select * from area where code=?";
        Cursor cursor = db.rawQuery(sql, new String[] {code});
        if (cursor != null && cursor.moveToFirst()) {
            County bean = new County();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            cursor.close();
            return bean;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Streets are picked by areaCode, which matches the code of a County returned above; the
     * cityCode and provinceCode of the street table are not read.
     */
    public List<Street> getStreetList(String areaCode) {
        List<Street> list = new ArrayList<>();
        String sql = "select * from street where " + ADDRESS_AREA_CODE + "=?";
        Cursor cursor = db.rawQuery(sql, new String[] {areaCode});
        while (cursor.moveToNext()) {
            Street bean = new Street();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the first street with this code, or null; the cursor is closed on both paths.
     */
    public Street getStreetBean(String code) {
        String sql = "select * from street where code=?";
        Cursor cursor = db.rawQuery(sql, new String[] {code});
        if (cursor != null && cursor.moveToFirst()) {
            Street bean = new Street();
            bean.id = cursor.getInt(cursor.getColumnIndex(ADDRESS_ID));
            bean.code = cursor.getString(cursor.getColumnIndex(ADDRESS_CODE));
            bean.name = cursor.getString(cursor.getColumnIndex(ADDRESS_NAME));
            cursor.close();
            return bean;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }
}
