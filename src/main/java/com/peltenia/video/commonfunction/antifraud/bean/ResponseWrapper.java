/*
 * Generic envelope for a JSON reply: a status, an info text, a data payload of type T and an error
 * code read from the key "c".
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * json 数据包装类
 *
 */
public class ResponseWrapper<T> {

    /**
     * 成功状态
     */
    @SerializedName("resp_status")
    private String status ;

    /**
     * 成功提示
     */
    @SerializedName("resp_info")
    private String info ;

    /**
     * 请求数据
     */
    @SerializedName("resp_data")
    private T data ;

    @SerializedName("c")
    private String errorCode ;

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Gson can build data as T only when it parses with a TypeToken that carries T. Parsed with
     * the raw class, a nested object becomes a map.
     */
    public T getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
