/*
 * Lists the albums in the static VaultFiles.albums list with each album's name, file count and
 * thumbnail. The thumbnail is the first file of that album in VaultFiles.filesByAlbumId. Row taps
 * are reported by position through this class's own OnFolderClickListener. The option button is
 * hidden on every row, so the row tap is its only action. Binding and clicks both read the
 * holder's live adapter position and check it against the shared list before indexing it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.VaultFiles;

import app.model.HiddenFile;
import app.model.HiddenFolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.soltara.calculatorvault.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdHelper;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

public class HiddenFolderAdapter extends RecyclerView.Adapter<HiddenFolderAdapter.FolderViewHolder> {

    public static final int VIEW_TYPE_FOLDER = 0;
    public static final int VIEW_TYPE_AD = 1;
    public final Context context;
    /**
     * Null until setOnFolderClickListener is called, and while it is null taps are dropped.
     */
    public OnFolderClickListener listener;

    public HiddenFolderAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The ad type gets AdFolderViewHolder, which is a FolderViewHolder with adView added, so
        // the folder fields bind the same way.
        if (viewType == VIEW_TYPE_AD) {
            return new AdFolderViewHolder(
                    inflater.inflate(R.layout.item_list_hidden_folder_ad, parent, false));
        }
        return new FolderViewHolder(
                inflater.inflate(R.layout.item_list_hidden_folder, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is VIEW_TYPE_FOLDER, so each row is inflated from
        // item_list_hidden_folder.
        return VIEW_TYPE_FOLDER;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return VaultFiles.albums != null ? VaultFiles.albums.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        if (VaultFiles.albums == null || VaultFiles.albums.size() <= 0) {
            return;
        }
        // The holder's live position is -1 while an update is pending. The range check stops that
        // value, or a stale one, from indexing the list.
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= VaultFiles.albums.size()) {
            return;
        }
        // The AdFolderViewHolder cast holds only because onCreateViewHolder built that class for
        // this same type.
        if (this.getItemViewType(pos) == VIEW_TYPE_AD) {
            if (MyApplication.isPremium()) {
                ((AdFolderViewHolder) holder).adView.setVisibility(View.GONE);
            } else {
                ((AdFolderViewHolder) holder).adView.setVisibility(View.VISIBLE);
                NativeAdHelper.showNativeAd(NativeAdHelper.getNativeAd(context), ((AdFolderViewHolder) holder).adView, false, true);
            }
        }
        HiddenFolder folder = VaultFiles.albums.get(pos);
        holder.nameView.setText(folder.getName());
        // Formatting with the default locale writes the count in the device locale's digits.
        holder.countView.setText(String.format(Locale.getDefault(), "%d", folder.getFileCount()));
        // With no file map the thumbnail is not touched. An album with no entry in the map, or
        // with an empty list, gets back_icon.
        if (null != VaultFiles.filesByAlbumId) {
            List<HiddenFile> files = VaultFiles.filesByAlbumId.get(folder.getId());
            if (files == null || files.size() <= 0) {
                holder.thumbnailView.setImageResource(R.drawable.back_icon);
            } else {
                // The first file's hidden path becomes the thumbnail source, and a null path skips
                // the load.
                String imagePath = files.get(0).getHiddenPath();
                if (imagePath != null) {
                    // Decodes at 300x300 px with a centre crop, with back_icon while loading and
                    // on failure, at HIGH priority.
                    RequestOptions options = new RequestOptions()
                            .override(300, 300)
                            .centerCrop()
                            .placeholder(R.drawable.back_icon)
                            .error(R.drawable.back_icon)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH);
                    // Loading into the same ImageView replaces any earlier Glide request on that
                    // view, so a recycled holder does not keep loading the old album's image.
                    Glide
                            .with(holder.itemView.getContext())
                            .load(imagePath)
                            .apply(options)
                            .into(holder.thumbnailView);
                }
            }
        }
        holder.folderView.setOnClickListener(view -> onFolderClicked(holder, view));
        // Hidden on every bind. FolderListAdapter uses the same item_list_hidden_folder layout and
        // keeps this button active.
        holder.optionButton.setVisibility(View.GONE);
    }

    /**
     * Checks the list and position again at tap time, since the album may have been removed after
     * binding.
     */
    private void onFolderClicked(FolderViewHolder holder, View view) {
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

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }


    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnailView;
        public AppCompatImageView optionButton;
        public TextView nameView;
        public TextView countView;
        public View folderView;

        /**
         * Finds each child by id once per holder so binding does not search the view tree again.
         */
        public FolderViewHolder(View view) {
            super(view);
            this.thumbnailView = view.findViewById(R.id.ivFolder);
            this.optionButton = view.findViewById(R.id.ivOptionFolder);
            this.nameView = (TextView) view.findViewById(R.id.tvNameFolder);
            this.countView = (TextView) view.findViewById(R.id.tvSumFileInFolder);
            this.folderView = view.findViewById(R.id.viewFolder);
        }
    }

    public static class AdFolderViewHolder extends HiddenFolderAdapter.FolderViewHolder {
        public NativeAdView adView;

        public AdFolderViewHolder(View view) {
            super(view);
            this.adView = view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Called on a row tap with the position into VaultFiles.albums at the moment of the tap.
     */
    public interface OnFolderClickListener {
        void onFolderClick(int position);
    }
}
