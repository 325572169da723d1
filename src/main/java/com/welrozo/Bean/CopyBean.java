/*
 * Lombok @Data holder for a copy record carrying content alongside contentHtml, plus sort, status
 * and type fields.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class CopyBean {
    private String content;
    private String contentHtml;
    private String copySort;
    private String copyStatus;
    private int copyType;
    private String createTime;
    private String id;
    private String photo;
    private String title;
    private String updateTime;
}
