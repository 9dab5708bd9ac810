/*
 * Declares the three POST calls to the attribution server. Each sends a sign and a payload as
 * query parameters and returns an Observable of the matching response class.
 */
package com.peltenia.video.commonfunction.attribution;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttributionApi {
    /**
     * These paths begin with '/', so Retrofit resolves them against the host root and drops any
     * path in the base URL. The encrypt_data argument travels under the query name cryptVersion.
     */
    @POST("/yy-monitor/router/report")
    Observable<AdAttributionResp> reportAttribution(@Query("sign") String sign ,
                                                    @Query("cryptVersion") String encrypt_data ) ;


    @POST("/yy-monitor/router/adReport")
    Observable<AdReportResp> reportAd(@Query("sign") String sign ,
                                      @Query("cryptVersion") String encrypt_data ) ;

    @POST("/yy-monitor/router/userAttributeSource")
    Observable<AttributionSourceResp> queryAttributionSource(@Query("sign") String sign ,
                                                             @Query("cryptVersion") String encrypt_data ) ;

}
