/*
 * Top-level risk configuration: an id, one third-party risk config and a list of ad-click rules,
 * each filled by Gson from keys named like the fields.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskConfigBean implements Serializable {

    private int id ;// "type": "int",
    private RiskThirdPartyConfigBean riskThirdPartyConfig ;
    /**
     * Null when the key is absent, because Gson leaves unset object fields null.
     */
    private List<RiskAdClickConfigBean> riskAdClickConfig  ;

    public int getId() {
        return id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return riskThirdPartyConfig;
    }


    @Override
    public String toString() {
        // Nested beans add their own toString text, and the list prints each element in its
        // RiskAdClickConfigBean{...} form.
        return "RiskThirdPartyConfigBean{" +
                ", id="+id+"riskThirdPartyConfig="+riskThirdPartyConfig +"riskAdClickConfig="+riskAdClickConfig+"}";
    }

}
