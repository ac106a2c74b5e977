/*
 * Feeds a RecyclerView one text card per sign showing its title. The cards are built in code with
 * a fixed size, colour and gravity rather than inflated, and binding only changes their text.
 */
package com.melneria.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melneria.entity.HomeModel;

import java.util.List;

public class CoverFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HomeModel> models;

    public CoverFlowAdapter(List<HomeModel> models) {
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(parent.getContext());
        // The width is the parent's width minus its horizontal padding. For example, a parent 1080
        // px wide with 360 px of padding on each side makes each card 360 px wide.
        card.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                ViewGroup.LayoutParams.MATCH_PARENT));
        card.setGravity(Gravity.CENTER);
        card.setTextSize(22);
        card.setTextColor(Color.WHITE);
        card.setBackgroundColor(0xFF7E57C2);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it only
        // holds the card.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(models.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
