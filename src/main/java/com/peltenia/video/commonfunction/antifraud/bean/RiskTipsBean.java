/*
 * A type code and a message read by Gson from the keys type and tips; toString quotes tips, so a
 * null tips prints as 'null'.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

public class RiskTipsBean implements Serializable {
    private int type ;//type	int	提示类型
    private String tips ;//tips	string	提示语

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RiskTipsBean{" +
                "type=" + type +
                ", tips='" + tips + '\'' +
                '}';
    }
}
