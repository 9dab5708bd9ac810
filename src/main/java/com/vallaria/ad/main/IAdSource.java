package com.vallaria.ad.main;

import com.vallaria.ad.bean.AdConfigListBean;

import java.util.List;

/**
 * The ad config's answer to which sources serve a position.
 */
public interface IAdSource {
    void success(List<AdConfigListBean> list);

    void fail(int requestCode, long logId, String adSpaceId, String adSourceName);
}
