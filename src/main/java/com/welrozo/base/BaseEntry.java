package com.welrozo.base;

import lombok.Data;

/**
 * Body of every server response: {"code", "msg", "data"}; code 1 is success.
 */
@Data
public class BaseEntry<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }
}
