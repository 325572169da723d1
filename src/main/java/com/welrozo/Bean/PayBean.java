package com.welrozo.Bean;

import lombok.Data;

/**
 * The server's answer to a pay request: the signed WeChat order fields, or in data the Alipay
 * order string.
 */
@Data
public class PayBean {
    private String nonceStr;
    private String timeStamp;
    private String prepayId;
    private String sign;
    private String data;
}
