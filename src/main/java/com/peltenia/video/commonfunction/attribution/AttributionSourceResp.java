/*
 * Response to the attribution source query. The nested AttributionSourceBean carries a timestamp,
 * a source code and an area type. Gson fills resp_data directly when the server sends it plainly.
 * Otherwise getAttributionSourceBean decodes encrypt_compress_resp_data once by uncompressing it,
 * swapping '+' for '-' and '/' for '_', passing it through NativeLib.d with argument 3 and parsing
 * the JSON into resp_data.
 */
package com.peltenia.video.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.video.compress.DataCompressor;

import java.io.Serializable;

public class AttributionSourceResp extends BaseBean implements Serializable {
    private String encrypt_compress_resp_data = null;
    /**
     * Named resp_data so Gson fills it from that key without an annotation. Once it is filled, the
     * encrypted string is never decoded.
     */
    private AttributionSourceBean resp_data ;


    public AttributionSourceBean getAttributionSourceBean() {
        if (null == resp_data && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String uncompressData = DataCompressor.uncompress(encrypt_compress_resp_data);

                if (null != uncompressData) {
                    uncompressData = uncompressData.replaceAll("\\+", "-").replaceAll("/", "_");
                    uncompressData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), uncompressData, 3);
                    LogUtils.i("AttributionSourceResp", "uncompressData = " + uncompressData);
                    resp_data = GsonUtils.fromJson(uncompressData, AttributionSourceBean.class);
                } else {
                    LogUtils.i("AttributionSourceResp", "uncompressData is null ");
                }
            } catch (Exception ex) {
                LogUtils.i("AttributionSourceResp", "uncompressData Exception " + ex);

            }
            // The string is dropped after one attempt, so a failure makes every later call return
            // null.
            encrypt_compress_resp_data = null;
        }

        return resp_data;
    }

    /**
     * Inner class holding the decoded timestamp, source and area type; toString prints all three
     * for the log line.
     */
    public class AttributionSourceBean implements Serializable{
        private long systemTime ;//	systemTime	long	系统当前时间戳
        private int source ;//source	int	来源
        private int areaType ;//	areaType	int	地区分类

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        @Override
        public String toString() {
            return "AttributionSourceBean{" +
                    "systemTime=" + systemTime +
                    ", source=" + source +
                    ", areaType=" + areaType +
                    '}';
        }
    }
}
