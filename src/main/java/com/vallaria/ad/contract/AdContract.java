package com.vallaria.ad.contract;

/**
 * What the ad config request tells the app.
 */
public interface AdContract {

    interface View {
        void onAdSuccess();

        void onAdFail(String err);
    }
}
