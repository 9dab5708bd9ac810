/*
 * Makes a linear RecyclerView scroll page by page and reports page events to one listener. A
 * PagerSnapHelper, attached when the RecyclerView attaches, settles scrolling on whole items. Each
 * scroll call stores its finger delta in scrollDelta. That value later gives the direction flag
 * when a child view detaches or scrolling goes idle. Without a listener every event is dropped.
 */
package com.peltenia.video.home.play.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper snapHelper;
    /**
     * Only the last dx or dy is kept. A delta of zero counts as forward for releases (>= 0) but
     * not as downward for selection (> 0).
     */
    private int             scrollDelta;
    private ViewPagerListener listener;

    private RecyclerView recyclerView;

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {

            //当recyclerView加载第一个item视图完成的时候
            if (listener != null && getChildCount() == 1) {
                // Fires only when the newly attached view is the sole child, such as the first
                // page appearing. An attach during a scroll, with two children present, is
                // skipped.
                listener.onFirstChildAttached();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            //当recyclerView移除item视图时，按最近一次滚动方向回调
            if (scrollDelta >= 0) {
                // After dy = 40 the leaving page reports (true, its position); after dy = -40 it
                // reports false.
                if (listener != null) {
                    listener.onPageReleased(true, getPosition(view));
                }
            } else {
                if (listener != null) {
                    listener.onPageReleased(false, getPosition(view));
                }

            }
        }
    };

    public ViewPagerLayoutManager(android.content.Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // Attaching on every window attach keeps snapping bound to the RecyclerView this manager
        // now lays out.
        snapHelper.attachToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
        //设置子视图挂载监听
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        // Removing first means the listener is registered only once, even if the manager is
        // attached again.
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    //当视图滚动以状态改变的时候回调
    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Any exception while finding the snapped view or its position is caught and ignored,
            // so that idle event reports nothing.
            try {
                if (snapHelper != null) {
                    //获取当前视图
                    View view = snapHelper.findSnapView(this);
                    //获取视图对应position
                    int position = getPosition(view);
                    // Requiring one child means the callback fires only once the snap has settled
                    // on a single page.
                    if (listener != null && getChildCount() == 1) {
                        //判断是否最后一个视图，下一个视图+1，所以当前view下一个已不存在，则判定为最底部
                        boolean isBottom = position == getItemCount() - 1;
                        // With 10 items, settling on position 9 gives isBottom true. isDown is
                        // true only if the last delta was positive.
                        listener.onPageSelected(position, isBottom, scrollDelta > 0);//回调
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    //当水平滚动时，随着RecyclerView的内容移动，返回实际滚动的距离,参数为手指滑动的距离
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // super returns the distance actually scrolled; the stored dx is the requested one.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    //当垂直滚动时，随着RecyclerView的内容移动，返回实际滚动的距离,参数为手指滑动的距离
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setListener(ViewPagerListener listener) {
        // Replaces any earlier listener; passing null silences all callbacks.
        this.listener = listener;
    }

    /**
     * Every callback runs on the layout manager's events, so implementations should expect
     * repeated calls as pages attach, detach and settle.
     */
    public interface ViewPagerListener {
        void onFirstChildAttached();

        void onPageSelected(int position, boolean isBottom, boolean isDown);

        void onPageReleased(boolean isNext, int position);
    }



}
