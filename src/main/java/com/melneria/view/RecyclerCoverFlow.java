package com.melneria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal cover flow: the card at the centre is selected when a scroll stops.
 */
public class RecyclerCoverFlow extends RecyclerView {
    private final CoverFlowLayoutManger layoutManger;

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManger = new CoverFlowLayoutManger(context);
        setLayoutManager(layoutManger);
        // Lets side cards show in the padding instead of being clipped.
        setClipToPadding(false);
    }

    /** A card is a third of the width wide; the padding lets the first and last one reach the centre. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Left padding is w/3 and right takes the rest, so content stays w/3 wide: w=1000 gives
        // 333 left, 334 right, 333 content.
        setPadding(w / 3, 0, w - w / 3 - w / 3, 0);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnItemSelectedListener listener) {
        layoutManger.listener = listener;
    }

    /** Moves to position and selects it. */
    public void selectPosition(int position) {
        layoutManger.select(position);
    }
}
