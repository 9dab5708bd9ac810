// Stand-in for the draw-video content SDK: the vertical feed. Each page is a dark
// placeholder for a video with its title, and the app's quiz view at the bottom; the pages next to
// the shown one are bound ahead, paging tells the listener of the page change and the play, and a
// reported answer is kept with its item.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class DrawFeed extends Fragment implements IDPWidget {
    private static final int PAGE_COUNT = 50;

    private final IDPDrawListener listener;
    private final List<Item> items = new ArrayList<>();
    private ViewPager2 pager;
    private boolean paused;

    private static final class Item {
        final long groupId;
        final String title;
        final List<String> options;
        final int answer;
        int lastAnswer = -1;

        Item(long groupId, Random random) {
            this.groupId = groupId;
            int a = 1 + random.nextInt(20);
            int b = 1 + random.nextInt(20);
            int miss = a + b + (random.nextBoolean() ? 1 : -1) * (1 + random.nextInt(3));
            answer = random.nextInt(2);
            title = a + " + " + b + " = ?";
            options = answer == 0 ? Arrays.asList(String.valueOf(a + b), String.valueOf(miss))
                    : Arrays.asList(String.valueOf(miss), String.valueOf(a + b));
        }

        Map<String, Object> params() {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", groupId);
            map.put("title", title);
            return map;
        }
    }

    DrawFeed(IDPDrawListener listener) {
        this.listener = listener;
        Random random = new Random();
        for (int i = 0; i < PAGE_COUNT; i++) items.add(new Item(7_000_000_000L + random.nextInt(1_000_000_000), random));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void setCurrentPage(int position) {
        if (pager != null && position >= 0 && position < items.size()) pager.setCurrentItem(position, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                paused = false;
                listener.onDPPageChange(position, items.get(position).params());
                listener.onDPVideoPlay(items.get(position).params());
            }
        });
        List<Map<String, Object>> all = new ArrayList<>();
        for (Item item : items) all.add(item.params());
        listener.onDPRequestSuccess(all);
        return pager;
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setBackgroundColor(Color.parseColor("#FF202830"));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setTextSize(28);
            page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            FrameLayout quizContainer = new FrameLayout(parent.getContext());
            page.addView(quizContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            View quiz = listener.onCreateQuizView(quizContainer);
            if (quiz != null) quizContainer.addView(quiz);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            FrameLayout page = (FrameLayout) holder.itemView;
            ((TextView) page.getChildAt(0)).setText(item.title);
            ViewGroup quizContainer = (ViewGroup) page.getChildAt(1);
            if (quizContainer.getChildCount() > 0) {
                listener.onQuizBindData(quizContainer.getChildAt(0), item.options, item.answer, item.lastAnswer,
                        index -> item.lastAnswer = index, item.params());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
