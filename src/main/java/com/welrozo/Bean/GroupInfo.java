/*
 * Holds a named group of users, with Lombok @Data generating accessors.
 */
package com.welrozo.Bean;

import java.util.List;

import lombok.Data;

@Data
public class GroupInfo {
    private String createTime;
    private String deleteFlag;
    private String groupName;
    private String id;
    private String userId;
    private String userIds;
    /**
     * Holds UserInfo objects, kept apart from the userIds string.
     */
    private List<UserInfo> userList;
}
