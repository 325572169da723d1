/*
 * Holds one mall comment with author, goods, image and counter fields; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.welrozo.Bean;

import lombok.Data;

/**
 * 商城评论
 */
@Data
public class MallEvaluateBean {
    private int checkFocus;  //判断是否关注
    private int checkThump; //判断是否点赞
    private String comment; //评论内容
    private String commentId; //评论id
    /**
     * Both counts are strings, so callers must parse them before doing arithmetic.
     */
    private String commentNum; //评论人数
    private String commentType; //评论类型
    private String createTime;
    private String deleteFlag;
    private String goodsId;
    private String headPhoto ;//头像
    private String id;
    private String photo;//评论图片
    private String thumpNum;//点赞人数
    private String updateTime;
    private String userId;
    private String userName;//用户名
    private String address;//位置
}
