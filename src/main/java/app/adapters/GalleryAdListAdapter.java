/*
 * Binds HiddenFile cells on a BaseRightAdapter through the shared GalleryViewHolder.bind, with the
 * file type and size limits fixed at construction. A tap goes from onBindViewHolder to
 * onItemPress, which shows the pressed state. After 200 ms it reaches onItemClick, which reads the
 * holder's position again and reports it to the GalleryActionListener in defaultMode.
 */
package app.adapters;

import listeners.GalleryActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.fragment.GalleryFolderFragment;

import app.model.HiddenFile;

import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * The same gallery cell as GalleryAdapter, on a BaseRightAdapter with a single view type and
 * clicks taken from clickView.
 */
public class GalleryAdListAdapter extends BaseRightAdapter<HiddenFile, GalleryViewHolder> {

    public final Context context;
    public final int fileType;
    /**
     * Size limits in megabytes, passed unchanged to GalleryViewHolder.bind.
     */
    public final int imageSizeMb;
    public final int videoSizeMb;
    public GalleryActionListener listener;

    public GalleryAdListAdapter(Context context, int fileType, int imageSizeMb, int videoSizeMb) {
        this.context = context;
        this.fileType = fileType;
        this.imageSizeMb = imageSizeMb;
        this.videoSizeMb = videoSizeMb;
    }


    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // The base class binds first. The position is then read from the holder and checked
        // against the base adapter's item count.
        super.onBindViewHolder(holder, position);
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= this.getItemCount()) {
            return;
        }
        // showLimit is off: a chosen file carries no VIP mark.
        GalleryViewHolder.bind(this.context, holder,
                this.getItemAt(pos), fileType, false, imageSizeMb, videoSizeMb);

        holder.clickView.setOnClickListener(view -> onItemPress(holder, view));
    }

    private void onItemPress(GalleryViewHolder holder, View view) {
        // Show the pressed state briefly before handling the click
        view.setPressed(true);
        // The holder is captured instead of the position, so the position is read only after the
        // 200 ms delay. An item removed in that time gives -1 and the click is dropped.
        view.postDelayed(() -> onItemClick(holder, view), 200);
    }

    private void onItemClick(GalleryViewHolder holder, View view) {
        // The pressed state is cleared before the checks, so it resets even when the click is
        // dropped.
        view.setPressed(false);
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= this.getItemCount()) {
            return;
        }
        if (this.listener != null) {
            this.listener.onItemClicked(position, GalleryFolderFragment.defaultMode);
        }
    }


    public void setListener(GalleryActionListener listener) {
        this.listener = listener;
    }
}
