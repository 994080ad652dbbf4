/*
 * Binds HiddenFile grid cells for selection. Each bind hides clickView, fills the cell through
 * GalleryViewHolder.bind with the size-limit mark on, and sets a tap handler on item_view. After a
 * 200 ms pressed state, that handler reports the position to the GalleryActionListener with
 * selectMode. Ad cells show or hide their native ad according to premium status.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import listeners.GalleryActionListener;

import app.ui.fragment.GalleryFolderFragment;

import app.model.HiddenFile;

import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;

import com.soltara.calculatorvault.MyApplication;
import com.galleryvault.photohide.calculatorvault.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdHelper;

/**
 * A grid of HiddenFile items held by BaseLeftAdapter. Each cell is filled by
 * GalleryViewHolder.bind with the file type and free size limits fixed at construction.
 */
public class GalleryAdapter extends BaseLeftAdapter<HiddenFile, GalleryViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;

    public final Context context;
    public final int fileType;
    public final int imageSizeMb;
    public final int videoSizeMb;
    public GalleryActionListener listener;

    public GalleryAdapter(Context context, int fileType, int imageSizeMb, int videoSizeMb) {
        // The element class goes to BaseLeftAdapter, which supplies the items read through
        // getItemAt and getItemCount.
        super(HiddenFile.class);
        this.context = context;
        this.fileType = fileType;
        this.imageSizeMb = imageSizeMb;
        this.videoSizeMb = videoSizeMb;
    }


    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // AdItemHolder extends GalleryViewHolder, so bind runs on ad cells the same way as on file
        // cells.
        if (viewType == TYPE_AD) {
            return new AdItemHolder(
                    inflater.inflate(R.layout.item_native_ads_item_galery, parent, false));
        }
        View view = inflater.inflate(R.layout.item_gallery, parent, false);
        return new GalleryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the holder's live position, which is -1 while an update is pending, and checks it
        // against the base adapter's item count.
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= this.getItemCount()) {
            return;
        }
        // clickView is hidden on each bind, so taps reach the item_view listener set below.
        holder.clickView.setVisibility(View.GONE);
        // showLimit: a candidate over the free size limit carries the VIP mark.
        GalleryViewHolder.bind(this.context, holder,
                this.getItemAt(pos), fileType, true, imageSizeMb, videoSizeMb);

        int type = this.getItemViewType(pos);
        if (type == TYPE_AD) {
            if (MyApplication.isPremium()) {
                ((AdItemHolder) holder).adView.setVisibility(View.GONE);
            } else {
                ((AdItemHolder) holder).adView.setVisibility(View.VISIBLE);
                NativeAdHelper.showNativeAd(NativeAdHelper.getNativeAd(context), ((AdItemHolder) holder).adView, false, true);
            }
        }

        // item_view is looked up on every bind rather than stored in the holder.
        holder.itemView.findViewById(R.id.item_view)
                .setOnClickListener(view -> onItemPress(holder, view));

    }


    /**
     * Every position is TYPE_ITEM, so onCreateViewHolder inflates item_gallery for each cell.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private void onItemPress(GalleryViewHolder holder, View view) {
        // Show the pressed state briefly before handling the click
        view.setPressed(true);
        // Captures the holder so the position is read after the delay, not at press time.
        view.postDelayed(() -> onItemClick(holder, view), 200);
    }

    /**
     * setPressed(false) runs only after the position check passes and a listener exists. A dropped
     * click leaves the view pressed.
     */
    private void onItemClick(GalleryViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= this.getItemCount()) {
            return;
        }
        if (this.listener != null) {
            view.setPressed(false);
            this.listener.onItemClicked(position, GalleryFolderFragment.selectMode);
        }
    }

    public void setListener(GalleryActionListener listener) {
        this.listener = listener;
    }

    public static class AdItemHolder extends GalleryViewHolder {
        public NativeAdView adView;

        public AdItemHolder(@NonNull View view) {
            super(view);
            this.adView = view.findViewById(R.id.ad_view);
        }
    }
}
