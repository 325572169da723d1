package com.welrozo.Bean;

import lombok.Data;

/**
 * A shipping address of the user.
 */
@Data
public class ShoppingAddressBean {
    private String id;
    private String userName;
    private String tel;
    private String area;
    private String address;
}
