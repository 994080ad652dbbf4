// Stand-in for Yalantis Multi-Selection's com.yalantis.multiselection.lib.MultiSelectBuilder: collects the context,
// the container, the sidebar width and the two adapters, then builds the MultiSelect view into the container.
package com.yalantis.multiselection.lib;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;
import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

public class MultiSelectBuilder<I extends Comparable<I>> {
    private final Class<I> clazz;
    private Context context;
    private ViewGroup container;
    private float sidebarWidthDp = 72f;
    private BaseLeftAdapter<I, ? extends RecyclerView.ViewHolder> leftAdapter;
    private BaseRightAdapter<I, ? extends RecyclerView.ViewHolder> rightAdapter;

    public MultiSelectBuilder(@NonNull Class<I> clazz) {
        this.clazz = clazz;
    }

    @NonNull
    public MultiSelectBuilder<I> withContext(@NonNull Context context) {
        this.context = context;
        return this;
    }

    @NonNull
    public MultiSelectBuilder<I> mountOn(@NonNull ViewGroup container) {
        this.container = container;
        return this;
    }

    /** Width in dp of the strip showing the other list beside the current page. */
    @NonNull
    public MultiSelectBuilder<I> withSidebarWidth(float sidebarWidthDp) {
        this.sidebarWidthDp = sidebarWidthDp;
        return this;
    }

    @NonNull
    public MultiSelectBuilder<I> withLeftAdapter(@NonNull BaseLeftAdapter<I, ? extends RecyclerView.ViewHolder> adapter) {
        this.leftAdapter = adapter;
        return this;
    }

    @NonNull
    public MultiSelectBuilder<I> withRightAdapter(@NonNull BaseRightAdapter<I, ? extends RecyclerView.ViewHolder> adapter) {
        this.rightAdapter = adapter;
        return this;
    }

    @NonNull
    public MultiSelect<I> build() {
        if (context == null || container == null || leftAdapter == null || rightAdapter == null) {
            throw new IllegalStateException("context, container and both adapters must be set before build()");
        }
        MultiSelect<I> multiSelect = new MultiSelect<>(context, leftAdapter, rightAdapter, sidebarWidthDp);
        container.removeAllViews();
        container.addView(multiSelect.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return multiSelect;
    }
}
