/*
 * Holds one mall order with payment, logistics and per-item detail data; Lombok @Data supplies all
 * accessors.
 */
package com.welrozo.Bean;

import java.util.List;

import lombok.Data;

@Data
public class MallOrderBean {

    private String createTime;

    private String deleteFlag;

    private List<GoodsOrderDetailList> goodsOrderDetailList;

    private String id;

    private String itemCount;

    private String logisticsNum;

    private String payTime;

    private String payType;

    private String price;

    /**
     * Only status is numeric; price and counts stay strings.
     */
    private int status;

    private String updateTime;

    private String userId;

}
