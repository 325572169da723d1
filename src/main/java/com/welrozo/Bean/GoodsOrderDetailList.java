/*
 * Holds one goods record as plain fields, with Lombok @Data generating getters, setters, equals,
 * hashCode and toString.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class GoodsOrderDetailList {
    private String commentNum;
    private String num;
    private String createTime;
    private String deleteFlag;
    private String goodsName;
    private String goodsType;
    private String id;
    /**
     * The only primitive field, so unset it reads 0, not null.
     */
    private int integral;
    private String introduce;
    private String inventory;
    private String photo;
    private String price;
    private String texture;
    private String updateTime;
}
