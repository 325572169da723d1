package com.welrozo.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a response's data into beans (through fastjson).
 */
public class BeanConvertor {

    /**
     * The data object as a bean; null when data is not an object.
     */
    public static <T> T getBean(Object response, Class<T> clazz) {
        Object data = ResponseCodeUtil.toJson(response).get("data");
        return data instanceof JSONObject ? JSON.parseObject(((JSONObject) data).toJSONString(), clazz) : null;
    }

    /**
     * The data array as beans; an empty list when data is not an array.
     */
    public static <T> List<T> getPageBeanList(Object response, Class<T> clazz) {
        Object data = ResponseCodeUtil.toJson(response).get("data");
        return data instanceof JSONArray ? ((JSONArray) data).toJavaList(clazz) : new ArrayList<T>();
    }

    public static boolean getStatus(Object response) {
        return ResponseCodeUtil.getCode(response) == 1;
    }

    public static String getId(Object response) {
        return ResponseCodeUtil.getId(response);
    }

    public static <T> T convertBean(JSONObject jsonObject, Class<T> clazz) {
        return jsonObject.toJavaObject(clazz);
    }
}
