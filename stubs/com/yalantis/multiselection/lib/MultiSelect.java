// Stand-in for Yalantis Multi-Selection's com.yalantis.multiselection.lib.MultiSelect: two lists side by side, the
// not-selected items (left) and the selected ones (right). select/deselect move an item between them. The page in
// front takes the width; the other list shows as a sidebar strip.
package com.yalantis.multiselection.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;
import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

import java.util.List;

public class MultiSelect<I extends Comparable<I>> {
    private final BaseLeftAdapter<I, ? extends RecyclerView.ViewHolder> leftAdapter;
    private final BaseRightAdapter<I, ? extends RecyclerView.ViewHolder> rightAdapter;
    private final LinearLayout root;
    private final RecyclerView recyclerLeft;
    private final RecyclerView recyclerRight;
    private final int sidebarWidthPx;

    MultiSelect(Context context, BaseLeftAdapter<I, ? extends RecyclerView.ViewHolder> leftAdapter,
                BaseRightAdapter<I, ? extends RecyclerView.ViewHolder> rightAdapter, float sidebarWidthDp) {
        this.leftAdapter = leftAdapter;
        this.rightAdapter = rightAdapter;
        this.sidebarWidthPx = Math.round(sidebarWidthDp * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        recyclerLeft = new RecyclerView(context);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerLeft.setAdapter(leftAdapter);
        recyclerRight = new RecyclerView(context);
        recyclerRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerRight.setAdapter(rightAdapter);
        root.addView(recyclerLeft);
        root.addView(recyclerRight);
        showNotSelectedPage();
    }

    View getView() {
        return root;
    }

    /** The live list of selected items (the right adapter's items). */
    @Nullable
    public List<I> getSelectedItems() {
        return rightAdapter.getItems();
    }

    /** Moves the item at this position of the left (not selected) list to the right list. */
    public void select(int position) {
        if (position < 0 || position >= leftAdapter.getItemCount()) return;
        // Moves the item at once; the real library animates it across to the other list.
        rightAdapter.add(leftAdapter.removeItemAt(position));
    }

    /** Moves the item at this position of the right (selected) list back to the left list. */
    public void deselect(int position) {
        if (position < 0 || position >= rightAdapter.getItemCount()) return;
        leftAdapter.add(rightAdapter.removeItemAt(position));
    }

    /** Brings the selected list to the front; the not-selected list shrinks to the sidebar. */
    public void showSelectedPage() {
        setWidths(recyclerRight, recyclerLeft);
    }

    /** Brings the not-selected list to the front; the selected list shrinks to the sidebar. */
    public void showNotSelectedPage() {
        setWidths(recyclerLeft, recyclerRight);
    }

    private void setWidths(RecyclerView front, RecyclerView sidebar) {
        front.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        sidebar.setLayoutParams(new LinearLayout.LayoutParams(sidebarWidthPx, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
