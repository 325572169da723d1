package com.welrozo.Bean;

/**
 * A post (blog) of a user. The server keeps posts as comments, the same record a goods or news
 * comment is (MallEvaluateBean: the post's detail screen reads it back as one), so this is that
 * bean under the name the post lists use.
 */
public class MyBlogBean extends MallEvaluateBean {
}
