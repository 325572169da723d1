package com.welrozo.base;

import java.util.List;

import lombok.Data;

/**
 * A response whose data is a list, read with Gson through a TypeToken of BaseBean<T>.
 */
@Data
public class BaseBean<T> {
    private int code;
    private String msg;
    private List<T> data;
}
