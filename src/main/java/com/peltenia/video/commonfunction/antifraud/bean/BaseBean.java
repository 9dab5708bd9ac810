/*
 * Common status fields that the response classes inherit; Gson fills them by field name.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private String resp_info ;
    private String resp_status ;// 错误码
    private String errorCode ;

    public String getRespStatus() {
        return resp_status;
    }

}
