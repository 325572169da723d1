package com.welrozo.Bean;

import lombok.Data;

/**
 * An activity the user joined (my experience list).
 */
@Data
public class MyActivityBean {
    private String activity_id;
    private String activity_name;
    private int activity_status;
    private String activity_time;
    private String thumbnail;
    private String user_id;
    private String userName;
    private String headPhoto;
    private int checkFocus;
}
