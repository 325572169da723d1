package com.welrozo.Bean;

import lombok.Data;

@Data
public class IntergralListBean {
    private  String  createTime;//创建时间
    private  String  deleteFlag;//是否删除
    private  String  id;        //积分ID
    private  String  integral;  //积分数
    /**
     * Primitive int, so an unset source reads as 0.
     */
    private  int     source;    //积分来源（具体看规则）
    private  String  updateTime;//更新时间
    private  String  userId;    //用户ID
}
