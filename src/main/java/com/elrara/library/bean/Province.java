/*
 * Holds one province row's id, lookup code and name as public fields.
 */
package com.elrara.library.bean;

public class Province {
    /** id */
    public int id;
    /** 查询code */
    public String code;
    public String name;
}
