package com.welrozo.Bean;

import lombok.Data;

@Data
public class MallDetailBean {
    private  String  commentNum;  //评论数
    private  String  createTime;  //创建时间
    private  String  deleteFlag;  //是否删除
    private  String  goodsName;   //商品名字
    private  String  goodsType;   //商品类型
    private  String  id;          //商品id
    private  String  integral;    //积分
    private  String  introduce;   //商品介绍
    /**
     * Primitive int: unset stock reads as 0, unlike the nullable String fields.
     */
    private     int     inventory;   //库存
    private  String  num;         //商品编号
    private  String  photo;       //商品图片
    private  String  price;       //价格
    private  String  texture;     //质地
    private  String  updateTime;  //更新时间
}
