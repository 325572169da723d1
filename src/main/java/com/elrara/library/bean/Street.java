/*
 * Holds one street row's id, lookup code and name as public fields.
 */
package com.elrara.library.bean;

public class Street {
    /** id */
    public int id;
    /** 查询code */
    public String code;
    public String name;
}
