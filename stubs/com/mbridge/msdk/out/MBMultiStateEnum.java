// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive, negative
}
