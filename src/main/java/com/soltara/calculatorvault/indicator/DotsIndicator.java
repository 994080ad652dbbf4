/*
 * Mirrors a ViewPager2 as a row of tappable dots. attachViewPager stores the pager, listens for
 * page changes to restyle the dots, and listens to the pager's current adapter to rebuild them
 * when items are added, removed or reset. rebuildDots inflates one dot_layout per item, while
 * refreshDots only changes alpha, so page swipes never inflate views.
 */
package com.soltara.calculatorvault.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * A row of dots, one per page of a ViewPager2; the current page's dot is opaque, the others faded. Tapping a dot
 * opens its page. Each dot is a dot_layout.
 */
public class DotsIndicator extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.35f;

    private ViewPager2 viewPager;

    public DotsIndicator(@NonNull Context context) {
        this(context, null);
    }

    public DotsIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call after the pager has its adapter: the data observer is registered only on the adapter
     * present now, and rebuildDots and refreshDots read viewPager, so neither works before this
     * call.
     */
    public void attachViewPager(@NonNull ViewPager2 pager) {
        this.viewPager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            // Range-changed and moved events are not handled, so they leave the dots as they are.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    rebuildDots();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    rebuildDots();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    rebuildDots();
                }
            });
        }
        rebuildDots();
    }

    private void rebuildDots() {
        removeAllViews();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View dot = inflater.inflate(R.layout.dot_layout, this, false);
            // page is copied into a final local for the click lambda; each dot opens its own index
            // with the pager's smooth scroll.
            final int page = i;
            dot.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(dot);
        }
        refreshDots();
    }

    private void refreshDots() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot_layout must contain an ImageView with id dot; if current is past the last
            // dot, no dot is shown opaque.
            ImageView image = getChildAt(i).findViewById(R.id.dot);
            image.setAlpha(i == current ? 1f : UNSELECTED_ALPHA);
        }
    }
}
