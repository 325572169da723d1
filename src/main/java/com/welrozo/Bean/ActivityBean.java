/*
 * Data holder for an activity record whose accessors, equals, hashCode and toString come from
 * Lombok's @Data.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class ActivityBean {
    private String activityName;
    /**
     * Status and check flags are ints; each time field stays an unparsed String.
     */
    private int activityStatus;
    private String activityTime;
    private String activityType;
    private String address;
    private int checkFocus;
    private int checkJoin;
    private String createTime;
    private int deleteFlag;
    private String details;
    private String headPhoto;
    private String id;
    private String mapPhoto;
    private String notice;
    private String process;
    private String sponsor;
    private String thumbnail;
    private String updateTime;
    private String userId;
    private String userName;
    private String warm;
}
