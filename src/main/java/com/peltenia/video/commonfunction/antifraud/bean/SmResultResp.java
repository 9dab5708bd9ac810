/*
 * Response whose SmResultBean payload comes either as a plain resp_data object or as
 * encrypt_compress_resp_data. getSmResultBean decodes the string once by uncompressing it,
 * swapping two characters, passing it through NativeLib.d with argument 2 and parsing the JSON. It
 * then caches the bean.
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

public class SmResultResp extends BaseBean implements Serializable {
    private String encrypt_compress_resp_data = null;
    @SerializedName("resp_data")
    private SmResultBean smResultBean ;


    public SmResultBean getSmResultBean() {
        // Decoding runs only if Gson left the bean null and the string holds text; otherwise the
        // field is returned as it is.
        if (null == smResultBean && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String uncompressData = DataCompressor.uncompress(encrypt_compress_resp_data);

                if (null != uncompressData) {
                    // Rewrites each '+' as '-' and each '/' as '_'; for example "x+/y" becomes
                    // "x-_y".
                    uncompressData = uncompressData.replaceAll("\\+", "-").replaceAll("/", "_");
                    uncompressData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), uncompressData, 2);
                    LogUtils.i("SmResultResp", "uncompressData = " + uncompressData);
                    smResultBean = GsonUtils.fromJson(uncompressData, SmResultBean.class);
                } else {
                    LogUtils.i("SmResultResp", "uncompressData is null ");
                }
            } catch (Exception ex) {
                LogUtils.i("SmResultResp", "uncompressData Exception " + ex);

            }
            // Clearing the string after any outcome stops repeated work, so a failed decode leaves
            // later calls returning null.
            encrypt_compress_resp_data = null;
        }
        return smResultBean ;
    }


}
