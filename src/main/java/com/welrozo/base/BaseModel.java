package com.welrozo.base;

/**
 * Common parent of the models that send requests through RetrofitUtil.
 */
public class BaseModel {
}
