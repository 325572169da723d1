/*
 * Names the four address tables and their columns, and builds a create table statement for each
 * from those names. The tables nest by code. A province comes first. A city holds its
 * provinceCode. An area holds its cityCode and provinceCode. A street holds its areaCode, cityCode
 * and provinceCode.
 */
package com.elrara.library.db;

public class TableField {

    public static final String TABLE_ADDRESS_AREA = "area";
    public static final String TABLE_ADDRESS_CITY = "city";
    public static final String TABLE_ADDRESS_STREET = "street";
    public static final String TABLE_ADDRESS_PROVINCE = "province";

    /**
     * Declared as an ordinary column named rowid, so reading by this name returns that declared
     * column and not SQLite's built-in row id.
     */
    public static final String ADDRESS_ID = "rowid";
    public static final String ADDRESS_CODE = "code";
    public static final String ADDRESS_NAME = "name";
    public static final String ADDRESS_AREA_CODE = "areaCode";
    public static final String ADDRESS_CITY_CODE = "cityCode";
    public static final String ADDRESS_PROVINCE_CODE = "provinceCode";

    /**
     * Area rows carry both parent codes, so they can be filtered by city or by province directly.
     */
    public static final String CREATE_ADDRESS_AREA_SQL = "create table " +
            TABLE_ADDRESS_AREA + "(" +
            ADDRESS_ID + " integer not null," +
            ADDRESS_CODE + " text," +
            ADDRESS_NAME + " text," +
            ADDRESS_CITY_CODE + " text," +
            ADDRESS_PROVINCE_CODE + " text" +
            ")";

    public static final String CREATE_ADDRESS_CITY_SQL = "create table " +
            TABLE_ADDRESS_CITY + "(" +
            ADDRESS_ID + " integer not null," +
            ADDRESS_CODE + " text," +
            ADDRESS_NAME + " text," +
            ADDRESS_PROVINCE_CODE + " text" +
            ")";
    public static final String CREATE_ADDRESS_PROVINCE_SQL = "create table " +
            TABLE_ADDRESS_PROVINCE + "(" +
            ADDRESS_ID + " integer not null," +
            ADDRESS_CODE + " text," +
            ADDRESS_NAME + " text" +
            ")";

    /**
     * No column has a unique or key constraint, so the schema does not reject duplicate codes.
     */
    public static final String CREATE_ADDRESS_STREET_SQL = "create table " +
            TABLE_ADDRESS_STREET + "(" +
            ADDRESS_ID + " integer not null," +
            ADDRESS_CODE + " text," +
            ADDRESS_NAME + " text," +
            ADDRESS_AREA_CODE + " text," +
            ADDRESS_CITY_CODE + " text," +
            ADDRESS_PROVINCE_CODE + " text" +
            ")";

}
