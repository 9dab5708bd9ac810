package com.peltenia.video.ui.adapter;

import android.view.View;

import com.peltenia.video.ui.widget.CustomMarqueeView;

import java.util.List;

/**
 * The rows of a CustomMarqueeView: one item view per entry of datas, filled by convert.
 */
public abstract class BaseMarqueeAdapter<T> {
    protected List<T> datas;

    public BaseMarqueeAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract View createItemView(CustomMarqueeView parent);

    public abstract void convert(View parent, View itemView, int position);
}
