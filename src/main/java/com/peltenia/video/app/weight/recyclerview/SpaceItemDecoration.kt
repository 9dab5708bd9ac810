/*
 * Adds spacing around the items of a RecyclerView with a LinearLayoutManager, choosing each item's
 * offsets from the list orientation and the item's adapter position.
 */
package com.peltenia.video.app.weight.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private var sideSpacing: Int = 0,
    private var topBottomSpacing: Int = 0,
    private var includeEdge: Boolean = false //列表包括上下边缘
) : RecyclerView.ItemDecoration() {

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This cast throws unless the layout manager is a LinearLayoutManager or a subclass of it.
        val manager = parent.layoutManager as LinearLayoutManager
        if (manager.orientation == LinearLayoutManager.VERTICAL) {
            // Only the last item gets bottom space; the gap between items comes from each item's
            // top space.
            if (parent.getChildAdapterPosition(view) == manager.itemCount - 1) outRect.bottom =
                topBottomSpacing
            // With includeEdge false, position 0 gets no top gap and every other item gets
            // topBottomSpacing above it.
            if (!includeEdge && 0 == parent.getChildAdapterPosition(view)) outRect.top = 0 else outRect.top = topBottomSpacing
            outRect.left = sideSpacing
            outRect.right = sideSpacing
        } else {
            // Every item except the last gets right-side spacing, and left stays 0, so each gap
            // between items sits on the right.
            if (parent.getChildAdapterPosition(view) != manager.itemCount - 1) outRect.right =
                sideSpacing
            outRect.top = topBottomSpacing
            outRect.left = 0
            outRect.bottom = topBottomSpacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
