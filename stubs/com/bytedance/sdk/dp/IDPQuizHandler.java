// Stand-in for the draw-video content SDK: the app tells the feed which option
// of an item's quiz the user chose.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int index);
}
