// Stand-in for Yalantis Multi-Selection's com.yalantis.multiselection.lib.adapter.BaseLeftAdapter: the adapter of the
// "not selected" list, kept sorted (by the items' natural order) in a SortedList.
package com.yalantis.multiselection.lib.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.List;

public abstract class BaseLeftAdapter<I extends Comparable<I>, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final SortedList<I> itemList;

    public BaseLeftAdapter(@NonNull Class<I> clazz) {
        itemList = new SortedList<>(clazz, new SortedListAdapterCallback<I>(this) {
            @Override
            public int compare(I a, I b) {
                return a.compareTo(b);
            }

            @Override
            public boolean areContentsTheSame(I oldItem, I newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(I a, I b) {
                return a == b;
            }
        });
    }

    @NonNull
    public SortedList<I> getItemList() {
        return itemList;
    }

    public void addItems(@NonNull List<I> items) {
        itemList.addAll(items);
    }

    public void add(@NonNull I item) {
        itemList.add(item);
    }

    public I getItemAt(int position) {
        return itemList.get(position);
    }

    public I removeItemAt(int position) {
        return itemList.removeItemAt(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /** Subclasses call this first: a recycled row may have been hidden, so it is shown again. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setVisibility(android.view.View.VISIBLE);
    }
}
