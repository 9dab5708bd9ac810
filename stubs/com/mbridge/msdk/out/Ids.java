// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.out;

import adstandin.StandIn;

/** What every handler of the stand-in shares: its ids, and whether it can be served. */
class Ids {
    final String appId;
    final String unitId;
    final MBridgeIds ids;

    Ids(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(appId, unitId);
    }

    boolean unusable() {
        return StandIn.unusable(appId) || StandIn.unusable(unitId);
    }
}
