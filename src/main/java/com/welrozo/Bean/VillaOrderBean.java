/*
 * Holds one villa booking as a mutable record. Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString from these fields.
 */
package com.welrozo.Bean;

import lombok.Data;

/**
 * 独栋预定
 */

@Data
public class VillaOrderBean {
    private String address  ;             //收货地址
    private String bookName ;            //预定人姓名
    private String certificateNum ;        //证件号
    private int certificateType ;        //证件类型

    private String companyName ;         //代办公司名
    private String companyNum ;            //公司代码

    private String createTime ;
    private String deleteFlag ;
    private String id ;
    private String mobile ;
    private int orderStatus ;            //状态
    private int orderType ;
    /**
     * Price, deposit and balance are kept as text, so any arithmetic on them must parse the values
     * first.
     */
    private String price ;
    private String largeDeposit ;
    private String balancePayment ;
    private String updateTime ;
    private String userId ;
    private String villaId ;            //独栋id

}
