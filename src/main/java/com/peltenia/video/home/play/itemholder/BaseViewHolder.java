package com.peltenia.video.home.play.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic base for the play list's view holders; it adds only a constructor on the row's view.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{

    protected BaseViewHolder(View itemView){
        super(itemView);
    }
}
