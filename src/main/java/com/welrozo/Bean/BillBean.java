/*
 * Lombok @Data holder for one bill entry; price and deleteFlag stay Strings, unparsed.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class BillBean {
    private int accountsSource;
    private int accountsType;
    private String bak;
    private String createTime;
    private String deleteFlag;
    private String id;
    private String price;
    private String updateTime;
    private String userId;
}
