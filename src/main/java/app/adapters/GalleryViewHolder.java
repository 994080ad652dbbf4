package app.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galleryvault.photohide.calculatorvault.R;
import com.soltara.calculatorvault.MyApplication;

import app.model.HiddenFile;
import app.util.DateFormatter;

/**
 * One cell of item_gallery, shared by GalleryAdapter (candidates) and GalleryAdListAdapter
 * (chosen items). clickView is the remove button: hidden on the left, the tap target on the right.
 */
public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView sizeView;
    public TextView dateView;
    public View vipView;
    public View clickView;

    public GalleryViewHolder(@NonNull View view) {
        super(view);
        this.avatarView = view.findViewById(R.id.avatar);
        this.nameView = view.findViewById(R.id.name);
        this.sizeView = view.findViewById(R.id.size);
        this.dateView = view.findViewById(R.id.dateCreate);
        this.vipView = view.findViewById(R.id.iv_vip);
        this.clickView = view.findViewById(R.id.btn_remove);
    }

    /**
     * Fills the cell from a gallery item. With showLimit set, a free user sees the VIP mark on a
     * file larger than the free size limit of its type (imageSizeMb for photos, videoSizeMb for
     * videos, in units of 1,000,000 bytes), the same rule the hide limit check applies.
     */
    public static void bind(Context context, GalleryViewHolder holder, HiddenFile item, int fileType,
                            boolean showLimit, int imageSizeMb, int videoSizeMb) {
        if (item == null) {
            return;
        }
        Glide.with(context)
                .load(item.getOriginPath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.avatarView);
        holder.nameView.setText(item.getName());
        holder.sizeView.setText(Formatter.formatFileSize(context, item.getSize()));
        holder.dateView.setText(DateFormatter.formatDate(item.getDate(), "MMM dd, yyyy"));
        long limitMb = fileType == 0 ? imageSizeMb : videoSizeMb;
        boolean overLimit = item.getSize() > limitMb * 1000 * 1000;
        holder.vipView.setVisibility(showLimit && !MyApplication.isPremium() && overLimit ? View.VISIBLE : View.GONE);
    }
}
