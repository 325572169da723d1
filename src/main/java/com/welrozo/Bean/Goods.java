/*
 * Lombok @Data pair whose @AllArgsConstructor takes goodsId then num, both Strings.
 */
package com.welrozo.Bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Goods {
    private String goodsId;
    private String num;
}
