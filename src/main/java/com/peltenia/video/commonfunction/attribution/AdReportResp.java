/*
 * Response to the ad report call, carrying AdReportBean either as plain resp_data or as
 * encrypt_compress_resp_data. getAdReportBean lazily uncompresses the string, maps '+' to '-' and
 * '/' to '_', and passes it through NativeLib.d with argument 3. It then parses the text as JSON
 * and keeps the bean.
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

public class AdReportResp extends BaseBean implements Serializable {
    private String encrypt_compress_resp_data = null;
    @SerializedName("resp_data")
    private AdReportBean adReportBean ;

    public AdReportBean getAdReportBean() {
        // The decode path runs only once and only when Gson did not already fill adReportBean from
        // resp_data.
        if (null == adReportBean && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String uncompressData = DataCompressor.uncompress(encrypt_compress_resp_data);

                if (null != uncompressData) {
                    uncompressData = uncompressData.replaceAll("\\+", "-").replaceAll("/", "_");
                    uncompressData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), uncompressData, 3);
                    LogUtils.i("AdReportResp", "uncompressData = " + uncompressData);
                    adReportBean = GsonUtils.fromJson(uncompressData, AdReportBean.class);
                } else {
                    LogUtils.i("AdReportResp", "uncompressData is null ");
                }

            } catch (Exception ex) {
                LogUtils.i("AdReportResp", "uncompressData Exception " + ex);

            }
            // Reset after both success and failure, so an exception leaves null for every later
            // call.
            encrypt_compress_resp_data = null;
        }
        return adReportBean;
    }
}
