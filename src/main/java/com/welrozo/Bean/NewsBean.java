package com.welrozo.Bean;

import lombok.Data;

/**
 * A news article.
 */
@Data
public class NewsBean {
    private String id;
    private String title;
    private String content;     //正文 (html)
    private String photo;       //封面
    private String createTime;
    private String viewsNum;    //阅读数
    private String userId;
    private String userName;
    private String headPhoto;
    private int checkFocus;     //是否关注作者
}
