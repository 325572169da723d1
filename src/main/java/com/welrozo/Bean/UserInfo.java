package com.welrozo.Bean;

import lombok.Data;

/**
 * A user as the server sends it (own profile, other users, fans, follows, customers).
 */
@Data
public class UserInfo {
    private String id;
    private String loginId;         //手机号
    private String userName;
    private String headPhoto;       //头像
    private String introduction;    //简介
    private int sex;                //1 男
    private String area;
    private String address;
    private int identity;           //身份
    private int integral;           //积分
    private String checkSign;       //"1" 今日已签到
    private String releaseNum;      //发布数
    private String focusNum;        //关注数
    private String fansNum;         //粉丝数
    private int checkFocus;         //是否关注
    private int checkFocusEachOther;//是否相互关注
    private String founderCode;     //合伙人编号
    private String shareUrl;
    private String token;           //融云 token
    private String balance;         //余额
    private String expend;          //支出
    private String income;          //收入
}
