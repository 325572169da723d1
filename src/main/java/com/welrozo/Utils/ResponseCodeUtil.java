package com.welrozo.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the code, the data object and the created id out of a response (a BaseEntry).
 */
public class ResponseCodeUtil {

    static JSONObject toJson(Object response) {
        return JSON.parseObject(JSON.toJSONString(response));
    }

    public static Integer getCode(Object response) {
        return toJson(response).getInteger("code");
    }

    /**
     * The data object; an empty one when data is not an object.
     */
    public static JSONObject getData(Object response) {
        Object data = toJson(response).get("data");
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    /**
     * The "id" of the data object, or data itself when it is a string; "" otherwise.
     */
    public static String getId(Object response) {
        Object data = toJson(response).get("data");
        if (data instanceof JSONObject) {
            return ((JSONObject) data).getString("id");
        }
        return data instanceof String ? (String) data : "";
    }
}
