/*
 * Shows one album's files in a RecyclerView, either as a list or as a grid, depending on a stored
 * preference. setData keeps a private full copy in allData and a shown copy in data. filter
 * rebuilds data from allData, and removeAt takes a file out of both lists. Row taps toggle
 * selection while the static editMode is on, a long press turns editMode on, and both report the
 * row's position to the registered listeners. setData and setAllSelected leave the notify call to
 * the caller. filter, removeAt and the click handlers notify by themselves.
 */
package app.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galleryvault.photohide.calculatorvault.R;

import java.util.ArrayList;
import java.util.List;

import app.model.HiddenFile;
import app.ui.binding.ItemHiddenFileBinding;
import app.ui.binding.ItemHiddenFileGridBinding;
import app.util.AppPreferences;
import app.util.DateFormatter;

/**
 * The files of one album (HiddenFilesFragment), as a list (styleList) or a grid (styleGrid).
 * It holds its own copies of the list it is given, so removing a row never touches the caller's
 * list; data is the shown (possibly search-filtered) part of allData.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {
    /** In edit mode a tap toggles the file's selection and the checkboxes show. */
    public static boolean editMode;

    public final Context context;
    private List<HiddenFile> allData = new ArrayList<>();
    private List<HiddenFile> data = new ArrayList<>();
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public FileListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Takes a copy of files; the caller notifies. */
    public void setData(List<HiddenFile> files) {
        // A null list becomes an empty list, so later calls never have to check for null.
        allData = files != null ? new ArrayList<>(files) : new ArrayList<>();
        // data restarts as the full list, so any earlier filter result is dropped.
        data = new ArrayList<>(allData);
    }

    /**
     * This returns the live shown list, not a copy. Positions reported by the listeners index into
     * this list.
     */
    public List<HiddenFile> getData() {
        return data;
    }

    /** Shows only the files whose name contains the (lowercase) query and returns their number. */
    public int filter(String lowerQuery) {
        // A null or empty query shows everything. The query is not lowercased here, so a
        // mixed-case query matches no name. For example, "ab" matches "Cab.JPG" because the name
        // is lowercased to "cab.jpg", but "Ab" would not match. A file with a null name shows only
        // when the query is empty.
        data = new ArrayList<>();
        for (HiddenFile file : allData) {
            String name = file.getName();
            if (lowerQuery == null || lowerQuery.isEmpty()
                    || (name != null && name.toLowerCase().contains(lowerQuery))) {
                data.add(file);
            }
        }
        notifyDataSetChanged();
        return data.size();
    }

    public int getSelectedCount() {
        int count = 0;
        for (HiddenFile file : data) {
            if (file.isSelected()) count++;
        }
        return count;
    }

    /** Marks every shown file; the caller notifies. */
    public void setAllSelected(boolean selected) {
        // Only the shown files change. Files hidden by the current filter keep their selection
        // state.
        for (HiddenFile file : data) {
            file.setSelected(selected);
        }
    }

    public void removeAt(int position) {
        // Positions outside data are ignored without an error.
        if (position < 0 || position >= data.size()) return;
        HiddenFile removed = data.remove(position);
        // Taking the file out of allData too means a later filter or search cannot bring it back.
        // The first element equal to it is the one removed.
        allData.remove(removed);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, read from preferences on each call. After the style
        // changes, RecyclerView builds holders for the new layout instead of reusing the old ones.
        return AppPreferences.getStyleAdapter(context);
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any value other than styleGrid falls through to the list layout. Both bindings feed the
        // same FileHolder fields.
        if (viewType == AppPreferences.styleGrid) {
            ItemHiddenFileGridBinding b = ItemHiddenFileGridBinding.inflate(inflater, parent, false);
            return new FileHolder(b.getRoot(), b.avatarImage, b.hiddenFileCheckbox, b.optionsImage,
                    b.nameText, b.sizeText, b.dateCreateText, b.itemLayout);
        }
        ItemHiddenFileBinding b = ItemHiddenFileBinding.inflate(inflater, parent, false);
        return new FileHolder(b.getRoot(), b.avatarImage, b.hiddenFileCheckbox, b.optionsImage,
                b.nameText, b.sizeText, b.dateCreateText, b.itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, int position) {
        HiddenFile file = data.get(position);
        // The thumbnail is loaded from the file's hidden path. The same drawable is used as the
        // placeholder and as the error image, so a failed load looks like one still pending.
        Glide.with(holder.itemView.getContext())
                .load(file.getHiddenPath())
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.image_picture).error(R.drawable.image_picture))
                .into(holder.avatarImage);
        holder.nameText.setText(file.getName());
        holder.sizeText.setText(Formatter.formatFileSize(context, file.getSize()));
        holder.dateText.setText(DateFormatter.formatDate(file.getDate(), "MMM dd, yyyy"));
        // The checkbox and the options icon are never visible together: edit mode shows only the
        // checkbox, and normal mode shows only the options icon.
        holder.checkbox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkbox.setImageResource(file.isSelected()
                ? R.drawable.ic_check_square_button_outline : R.drawable.ic_square_button_outline);
        holder.optionsImage.setVisibility(editMode ? View.GONE : View.VISIBLE);

        // These handlers are set on every bind, and they read the holder's position when the click
        // happens, so they stay correct after removals have shifted rows.
        holder.itemLayout.setOnClickListener(v -> onRowClick(holder));
        holder.itemLayout.setOnLongClickListener(v -> onRowLongClick(holder));
        // Tapping the options icon reports to the long-click listener's onItemLongClick. It does
        // not start edit mode.
        holder.optionsImage.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < data.size() && longClickListener != null) {
                longClickListener.onItemLongClick(pos);
            }
        });
    }

    private void onRowClick(FileHolder holder) {
        int pos = holder.getAdapterPosition();
        // getAdapterPosition is -1 while a holder waits to be laid out or removed, and such clicks
        // are dropped.
        if (pos < 0 || pos >= data.size()) return;
        if (editMode) {
            HiddenFile file = data.get(pos);
            file.setSelected(!file.isSelected());
            // The toggle comes before the click listener is called, so the listener sees the new
            // selection count.
            notifyItemChanged(pos);
        }
        if (clickListener != null) {
            clickListener.onItemClick(pos);
        }
    }

    /** A long press starts edit mode with the pressed file selected. */
    private boolean onRowLongClick(FileHolder holder) {
        int pos = holder.getAdapterPosition();
        // When the adapter is already in edit mode, the press returns false and is not consumed,
        // so a second long press changes nothing.
        if (pos < 0 || pos >= data.size() || editMode) return false;
        editMode = true;
        if (longClickListener != null) {
            longClickListener.onStartEdit();
        }
        data.get(pos).setSelected(true);
        // A full refresh is needed because entering edit mode changes the checkbox and options
        // icon on every row, not only the pressed one.
        notifyDataSetChanged();
        if (clickListener != null) {
            // The listener is called after the file is selected, so the listener sees one selected
            // file.
            clickListener.onItemClick(pos);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarImage;
        public final ImageView checkbox;
        public final ImageView optionsImage;
        public final TextView nameText;
        public final TextView sizeText;
        public final TextView dateText;
        public final View itemLayout;

        public FileHolder(View root, ImageView avatarImage, ImageView checkbox, ImageView optionsImage,
                          TextView nameText, TextView sizeText, TextView dateText, View itemLayout) {
            super(root);
            this.avatarImage = avatarImage;
            this.checkbox = checkbox;
            this.optionsImage = optionsImage;
            this.nameText = nameText;
            this.sizeText = sizeText;
            this.dateText = dateText;
            this.itemLayout = itemLayout;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);

        void onStartEdit();
    }
}
