package com.peltenia.video.home.play.itemholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic base for the play list's view holders; it adds only a no-argument constructor.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{

    protected BaseViewHolder(){
        super(null);
    }
}
