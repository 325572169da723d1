/*
 * Holds one row of the area table as filled by AddressManager: its id, lookup code and name.
 */
package com.elrara.library.bean;

public class County {
    /** id */
    public int id;
    /** 查询code */
    public String code;
    public String name;
}
