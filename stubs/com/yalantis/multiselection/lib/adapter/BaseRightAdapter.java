// Stand-in for Yalantis Multi-Selection's com.yalantis.multiselection.lib.adapter.BaseRightAdapter: the adapter of the
// "selected" list, in the order items were chosen.
package com.yalantis.multiselection.lib.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRightAdapter<I extends Comparable<I>, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final List<I> items = new ArrayList<>();

    /** The live list of selected items. */
    @NonNull
    public List<I> getItems() {
        return items;
    }

    public void addItems(@NonNull List<I> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void add(@NonNull I item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public I getItemAt(int position) {
        return items.get(position);
    }

    public I removeItemAt(int position) {
        I item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Subclasses call this first: a recycled row may have been hidden, so it is shown again. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setVisibility(android.view.View.VISIBLE);
    }
}
