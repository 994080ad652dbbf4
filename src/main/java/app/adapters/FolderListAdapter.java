/*
 * Shows the albums held in the static VaultFiles.albums list in a RecyclerView, one row per album.
 * Every row uses the layout for the view type given to the constructor: list, grid, or the list or
 * grid form that carries a native ad. Binding reads the album at the holder's current position and
 * fills its name, count and thumbnail. It also sets click handlers that check the position again
 * before calling the FolderActionListener. addFolder and removeFolder change that same shared list
 * and then notify, so the list must already exist when they are called.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.VaultFiles;

import listeners.FolderActionListener;

import app.model.HiddenFolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.soltara.calculatorvault.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdHelper;

import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderHolder> {
    /**
     * View type codes. The one passed to the constructor is what getItemViewType returns for every
     * row.
     */
    public static final int TYPE_FOLDER_LIST = 0;
    public static final int TYPE_FOLDER_GRID = 1;
    public static final int TYPE_AD_LIST = 2;
    public static final int TYPE_AD_GRID = 3;

    public final Context context;
    public final int viewType;
    /**
     * Null until setListener is called, and while it is null taps are dropped.
     */
    public FolderActionListener listener;

    public FolderListAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }


    /**
     * Picks the layout by view type. Both ad types build AdFolderHolder, which looks up the same
     * folder views plus adView.
     */
    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FOLDER_LIST:
                return new FolderHolder(
                        inflater.inflate(R.layout.item_list_hidden_folder, parent, false));
            case TYPE_FOLDER_GRID:
                return new FolderHolder(
                        inflater.inflate(R.layout.item_gird_hidden_folder, parent, false));
            case TYPE_AD_LIST:
                return new AdFolderHolder(
                        inflater.inflate(R.layout.item_native_ads_folder_list, parent, false));
            case TYPE_AD_GRID:
                return new AdFolderHolder(
                        inflater.inflate(R.layout.item_native_ads_folder_grid, parent, false));
        }
        return new FolderHolder(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the constructor's type.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return VaultFiles.albums != null ? VaultFiles.albums.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NotNull FolderListAdapter.FolderHolder holder, int position) {
        if (null == VaultFiles.albums || VaultFiles.albums.size() <= 0) {
            return;
        }
        // Uses the holder's current adapter position, not the position argument. It is -1 while an
        // update is pending, and the range check then skips the bind.
        int pos = holder.getAdapterPosition();
        if (pos >= 0 && pos < VaultFiles.albums.size()) {
            HiddenFolder folder = VaultFiles.albums.get(pos);
            holder.nameView.setText(folder.getName());
            // Formatting %d with the default locale writes the count in the device locale's
            // digits.
            holder.countView.setText(String.format(Locale.getDefault(), "%d", folder.getFileCount()));

            // getItemViewType returns the constructor's type, so either every row takes this ad
            // branch or none does. The AdFolderHolder cast holds because onCreateViewHolder built
            // that class for both ad types.
            int type = this.getItemViewType(pos);
            if (type == TYPE_AD_LIST || type == TYPE_AD_GRID) {
                // For premium users the ad view is hidden, but the folder fields above are still
                // bound.
                if (MyApplication.isPremium()) {
                    ((AdFolderHolder) holder).adView.setVisibility(View.GONE);
                } else {
                    ((AdFolderHolder) holder).adView.setVisibility(View.VISIBLE);
                    // The third argument is true only for the grid ad type.
                    NativeAdHelper.showNativeAd(NativeAdHelper.getNativeAd(context), ((AdFolderHolder) holder).adView, type == TYPE_AD_GRID, true);
                }
            }

            // The thumbnail path is looked up by album id. A null path cancels any load still
            // pending on a recycled holder and sets back_icon in place of the image it left.
            String imagePath = VaultFiles.getFirstFilePathInAlbum(this.context, folder.getId());
            if (imagePath != null) {
                // Decodes at 300x300 px with a centre crop and shows back_icon while loading and
                // on failure. HIGH priority puts these thumbnails ahead of lower-priority Glide
                // loads.
                RequestOptions options = new RequestOptions()
                        .override(300, 300)
                        .centerCrop()
                        .placeholder(R.drawable.back_icon)
                        .error(R.drawable.back_icon)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .priority(Priority.HIGH);
                Glide
                        .with(holder.itemView.getContext())
                        .load(imagePath)
                        .apply(options)
                        .into(holder.thumbnailView);
            } else {
                Glide.with(holder.itemView.getContext()).clear(holder.thumbnailView);
                holder.thumbnailView.setImageResource(R.drawable.back_icon);
            }
            // Listeners are set again on each bind and capture the holder, not pos, so a click
            // reads the holder's position at that moment.
            holder.folderView.setOnClickListener(view -> onFolderClicked(holder, view));
            holder.optionButton.setOnClickListener(view -> onFolderOptionClicked(holder, view));
        }
    }

    /**
     * Checks the list and position again at click time, since the album may have been removed
     * after binding. The listener receives the live adapter position, which indexes
     * VaultFiles.albums.
     */
    private void onFolderClicked(FolderHolder holder, View view) {
        if (null == VaultFiles.albums) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= VaultFiles.albums.size()) {
            return;
        }
        if (listener != null) {
            listener.onFolderClick(position);
        }
    }

    /**
     * Same checks as onFolderClicked, routed to onFolderOptionClick instead.
     */
    private void onFolderOptionClicked(FolderHolder holder, View view) {
        if (null == VaultFiles.albums) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= VaultFiles.albums.size()) {
            return;
        }
        if (listener != null) {
            listener.onFolderOptionClick(position);
        }
    }

    public void setListener(FolderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls add on the shared list directly, so VaultFiles.albums must be non-null here. The
     * notified index is the new last one; for example, size 4 after adding gives position 3.
     */
    public void addFolder(HiddenFolder folder) {
        VaultFiles.albums.add(folder);
        notifyItemInserted(VaultFiles.albums.size() - 1);
    }

    /**
     * Only notifies. The caller changes the HiddenFolder at that index first, and the row is then
     * rebound from the list.
     */
    public void updateFolder(int position) {
        notifyItemChanged(position);
    }

    /**
     * A position at or past the end is ignored. The item is removed from the shared list before
     * notifying so the adapter count already matches, and rows from position onward are then
     * marked changed.
     */
    public void removeFolder(int position) {
        if (position < VaultFiles.albums.size()) {
            VaultFiles.albums.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, VaultFiles.albums.size());
        }
    }


    /**
     * Holder for the two ad layouts. It inherits the folder view lookups and adds adView.
     */
    public static class AdFolderHolder extends FolderListAdapter.FolderHolder {
        public NativeAdView adView;

        public AdFolderHolder(View view) {
            super(view);
            this.adView = view.findViewById(R.id.ad_view);
        }
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public ImageView optionButton;
        public TextView nameView;
        public TextView countView;
        public View folderView;
        public View effectView;


        /**
         * Finds each child by id once so binding does not search the view tree again. An id absent
         * from the inflated layout leaves that field null.
         */
        public FolderHolder(View view) {
            super(view);
            this.thumbnailView = (ImageView) view.findViewById(R.id.ivFolder);
            this.nameView = (TextView) view.findViewById(R.id.tvNameFolder);
            this.optionButton = (ImageView) view.findViewById(R.id.ivOptionFolder);
            this.countView = (TextView) view.findViewById(R.id.tvSumFileInFolder);
            this.folderView = view.findViewById(R.id.viewFolder);
            this.effectView = view.findViewById(R.id.viewEffect);
        }
    }
}
