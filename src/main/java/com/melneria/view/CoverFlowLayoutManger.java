package com.melneria.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards in a row, the centred one full size and the others smaller by their distance
 * from it. A card is centred when its left edge is at the padding's start. When a scroll stops,
 * the nearest card is scrolled to the centre and then selected.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    OnItemSelectedListener listener;
    private RecyclerView recyclerView;

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleCards();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleCards();
        return scrolled;
    }

    private int offset(View card) {
        return getDecoratedLeft(card) - getPaddingLeft();
    }

    private void scaleCards() {
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            // Scale falls linearly from 1 at the centre to 0.6 at one card width off and stays
            // there: a 300 px card 150 px off gets 0.8. The max avoids dividing by a zero width.
            float scale = 1 - 0.4f * Math.min(1f, Math.abs(offset(card)) / (float) Math.max(1, card.getWidth()));
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        // Picks the smallest distance from the centre; ties keep the earlier child.
        View nearest = getChildAt(0);
        for (int i = 1; i < getChildCount(); i++) {
            if (Math.abs(offset(getChildAt(i))) < Math.abs(offset(nearest))) {
                nearest = getChildAt(i);
            }
        }
        int offset = offset(nearest);
        // The snap scroll ends in a second idle state at offset 0, which then notifies the
        // listener.
        if (offset != 0) {
            recyclerView.smoothScrollBy(offset, 0);
        } else if (listener != null) {
            listener.onItemSelected(getPosition(nearest));
        }
    }

    void select(int position) {
        // Left edge at the padding start means centred.
        scrollToPositionWithOffset(position, 0);
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
