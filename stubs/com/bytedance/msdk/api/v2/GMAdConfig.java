// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GMAdConfig {
    final String appId;
    /** Each unit's custom adapters: class name and the ad network's slot id. */
    final Map<String, List<String[]>> units;

    private GMAdConfig(String appId, Map<String, List<String[]>> units) {
        this.appId = appId;
        this.units = units;
    }

    public static class Builder {
        private String appId;
        private final Map<String, List<String[]>> units = new LinkedHashMap<>();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder addCustomAdapter(String unitId, String adapterClassName, String adnSlotId) {
            units.computeIfAbsent(unitId, k -> new ArrayList<>()).add(new String[]{adapterClassName, adnSlotId});
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(appId, units);
        }
    }
}
