// Stand-in for the draw-video content SDK (com.bytedance.sdk.dp), which cannot be had here:
// what its feed tells the app, each call a no-op the app may override.
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    /** The feed moved to position; map holds the item's group_id and title. */
    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    /** The app's quiz view for an item, shown over its video; null for none. */
    public View onCreateQuizView(ViewGroup container) {
        return null;
    }

    /** The item's quiz: its options, the right one, the one chosen before (-1 for none). */
    public void onQuizBindData(View view, List<String> options, int answer, int lastAnswer, IDPQuizHandler quizHandler,
                               Map<String, Object> feedParamsForCallback) {
    }
}
