package com.welrozo.Bean;

import lombok.Data;

/**
 * Lombok derives accessors from field names as written, e.g. getVilla_name, so renaming a field
 * renames its accessor.
 */
@Data
public class HouseOrderBean {
    private  String   area;           //总面积
    private  String   thumbnail;      //图片路径
    private  String   address;        //地址
    private  String   villa_name;     //房屋名称
    private  String   total_area;     //面积
    private  String   villa_type;     //户型
    private  String   villa_style;    //风格
    private  String   book_name;      //预约人
    private  String   certificate_num;//证件号
    private  String   villa_id;       //别墅ID
    /**
     * Primitive int: an unset status reads as 0, never null.
     */
    private int order_status;         //订单状态
    private  String   company_num;    //营业执照号
    private  String   user_id;        //用户ID
    private  String   Introduction;   //描述
    private  String   price;          //价格
    private  String   totalPrice;     //总价格
    private  String   company_name;   //公司名字
    private  String   id;             //订单ID
    private  String   certificate_type;//证件类型
    private  String   delete_flag;     //是否删除
    private  String   order_type;      //订单类型
}
