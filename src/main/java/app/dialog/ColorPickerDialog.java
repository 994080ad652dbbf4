/*
 * Shows a grid of colour swatches in a dialog fragment and records the one the user taps.
 * onViewCreated loads the colour resource array into both the colors array and colorList, then
 * passes colorList to the inner ColorAdapter, which draws four swatches per row. The adapter first
 * ticks the index saved in AppPreferences. A tap writes the colour and its index back to
 * AppPreferences, notifies the optional OnColorSelectedListener and redraws the grid so the tick
 * moves. setOnColorSelectedListener returns the dialog so the call can be chained before showing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import com.galleryvault.photohide.calculatorvault.R;

import java.util.ArrayList;

import app.analytics.Analytics;

/**
 * Shows the colours from R.array.color_app_picker in a four-column grid and stores the picked
 * colour and its index in AppPreferences.
 */
public class ColorPickerDialog extends DialogFragment {
    public int[] colors;

    public ColorPickerDialog() {
        this.colorList = new ArrayList<>();
    }

    public ArrayList<Integer> colorList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is hosted as a plain fragment, and the title
        // feature has to be requested before the content view is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.fragment_diglog_color_picker, container, false);
    }

    public OnColorSelectedListener colorListener = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        colors = getResources().getIntArray(R.array.color_app_picker);
        // The adapter keeps colorList by reference for its item count and click lookups, while
        // each swatch's tint is read from the colors array by the same position.
        setColors(colors);

        recyclerView.setAdapter(new ColorAdapter(getContext(), colorList));
        Analytics.logEvent("show_color_picker_dialog");
    }

    /**
     * Clearing first makes a second call replace the contents instead of appending, and the null
     * check covers the public field having been set to null after construction.
     */
    public final void setColors(int[] colors) {
        if (this.colorList == null) {
            this.colorList = new ArrayList<>();
        }
        this.colorList.clear();
        for (int color : colors) {
            this.colorList.add(color);
        }
    }

    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public final ArrayList<Integer> colors;
        public final Context context;
        public int selectedIndex;

        public ColorAdapter(Context context, ArrayList<Integer> colors) {
            this.context = context;
            this.colors = colors;
            // The saved position decides which swatch shows the tick on the first bind; no tick is
            // shown if it is outside 0..size-1.
            selectedIndex = AppPreferences.getPositionPickColor(getContext());
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public final ImageView background;
            public final ImageView tickView;

            public ColorViewHolder(View itemView) {
                super(itemView);
                this.background = itemView.findViewById(R.id.iv_background_editor);
                this.tickView = itemView.findViewById(R.id.iv_ticked);
            }
        }

        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_color_picker, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            // Setting the resource again on every bind gives the recycled holder a fresh drawable
            // to tint. getCurrent() unwraps a state-list drawable, and the cast requires its
            // current layer to be a GradientDrawable.
            holder.background.setBackgroundResource(R.drawable.ic_square_round_1);
            GradientDrawable drawable = (GradientDrawable) holder.background.getBackground().getCurrent();
            drawable.setColor(ColorPickerDialog.this.colors[position]);
            holder.tickView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            holder.background.setOnClickListener(view -> onItemClick(holder, view));
        }

        private void onItemClick(ColorViewHolder holder, View view) {
            // getAdapterPosition() returns -1 (NO_POSITION) for a holder that is being removed, so
            // the range check guards every read and write that follows.
            selectedIndex = holder.getAdapterPosition();
            if (selectedIndex >= 0 && selectedIndex < colors.size()) {
                AppPreferences.setColorPicker(colors.get(selectedIndex), getContext());
                AppPreferences.setPositionPickColor(selectedIndex, getContext());
                if (colorListener != null) {
                    colorListener.onColorSelected(colors.get(selectedIndex));
                }
                // Rebinding every item hides the old tick and shows the new one; for example,
                // moving from index 2 to 5 redraws both rows.
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }
    }
}
