/*
 * Response to the attribution report call. Its result comes as plain resp_data or as
 * encrypt_compress_resp_data. getAdAttributionResultBean decodes the string on first use with
 * DataCompressor.uncompress, a character swap, NativeLib.d with argument 3 and Gson parsing. The
 * outcome is stored in the field for later calls.
 */
package com.peltenia.video.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.video.compress.DataCompressor;

import java.io.Serializable;

public class AdAttributionResp extends BaseBean implements Serializable {
    private String encrypt_compress_resp_data = null;
    @SerializedName("resp_data")
    private AdAttributionResultBean adAttributionResultBean ;

    public AdAttributionResultBean getAdAttributionResultBean() {
        // A bean already filled from resp_data is returned directly. An empty or null string also
        // skips decoding and yields null.
        if (null == adAttributionResultBean && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String uncompressData = DataCompressor.uncompress(encrypt_compress_resp_data);

                if (null != uncompressData) {
                    uncompressData = uncompressData.replaceAll("\\+", "-").replaceAll("/", "_");
                    uncompressData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), uncompressData, 3);
                    LogUtils.i("AdAttributionResp", "uncompressData = " + uncompressData);
                    adAttributionResultBean = GsonUtils.fromJson(uncompressData, AdAttributionResultBean.class);
                } else {
                    LogUtils.i("AdAttributionResp", "uncompressData is null ");
                }
            } catch (Exception ex) {
                // Any exception from uncompressing, NativeLib.d or Gson is only logged, which
                // leaves the bean null.
                LogUtils.i("AdAttributionResp", "uncompressData Exception " + ex);

            }
            // Clearing the string after every attempt means a failed decode is not retried.
            encrypt_compress_resp_data = null;
        }
        return adAttributionResultBean ;
    }
}
