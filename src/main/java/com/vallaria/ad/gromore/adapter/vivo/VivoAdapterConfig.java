package com.vallaria.ad.gromore.adapter.vivo;

/**
 * What the vivo adapters share: their log tag.
 */
public class VivoAdapterConfig {
    public static final String TAG = "VivoAdapter";
}
