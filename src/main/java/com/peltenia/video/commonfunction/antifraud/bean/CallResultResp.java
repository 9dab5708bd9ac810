/*
 * Response for a call-result request whose payload arrives either as a plain resp_data object or
 * as the string encrypt_compress_resp_data. Gson fills the fields, and getCallResultBean decodes
 * the string on first use. It uncompresses the string with DataCompressor, swaps two characters,
 * passes the text through NativeLib.d with argument 2, and parses the result as CallResultBean
 * JSON. The result is cached in the field.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.compress.DataCompressor;

import java.io.Serializable;

public class CallResultResp extends BaseBean implements Serializable {
    private String encrypt_compress_resp_data = null;
    @SerializedName("resp_data")
    private CallResultBean callResultBean ;


    public CallResultBean getCallResultBean() {
        // A plain resp_data wins, so decoding is skipped whenever Gson already filled the bean or
        // the string is null or empty. This path needs YoYoApplication.instance to be set.
        if (null == callResultBean && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String uncompressData = DataCompressor.uncompress(encrypt_compress_resp_data);

                if (null != uncompressData) {
                    // Turns each '+' into '-' and each '/' into '_'; for example "ab+c/d" becomes
                    // "ab-c_d". The plus is escaped because replaceAll takes a regex.
                    uncompressData = uncompressData.replaceAll("\\+", "-").replaceAll("/", "_");
                    uncompressData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), uncompressData, 2);
                    LogUtils.i("CallResultResp", "uncompressData = " + uncompressData);
                    callResultBean = GsonUtils.fromJson(uncompressData, CallResultBean.class);
                } else {
                    LogUtils.i("CallResultResp", "uncompressData is null ");
                }
            } catch (Exception ex) {
                LogUtils.i("CallResultResp", "uncompressData Exception " + ex);

            }
            // The string is cleared whether decoding worked or threw, so it is tried only once.
            // After a failure, later calls return null.
            encrypt_compress_resp_data = null;
        }
        return callResultBean;
    }


}
