package com.welrozo.Bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A friend in the friend lists; letters is the sort letter of the name.
 */
@Data
@NoArgsConstructor
public class MyFriendsBean {
    private String id;
    private String userName;
    private String headPhoto;
    private String area;
    private String letters;

    public MyFriendsBean(String userName) {
        this.userName = userName;
    }
}
