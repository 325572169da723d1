/*
 * Carries one house format's fields, with Lombok @Data generating accessors.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class HouseFormatBean {
    private String area;
    private String id;
    private String introduction;
    /**
     * Price and areas are strings, so numeric use needs parsing.
     */
    private String price;
    private String thumbnail;
    private String totalArea;
    private String villaName;
    private String villaStyle;
    private String villaType;
}
