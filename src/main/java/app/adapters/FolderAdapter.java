package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galleryvault.photohide.calculatorvault.R;

import java.util.List;
import java.util.Locale;

import app.model.FolderItem;
import app.ui.binding.ItemGalleryFolderBinding;

/**
 * The device's media folders for the picker (FolderListFragment). It keeps the caller's list, so
 * the fragment fills it and then notifies; a row's position is also its index into
 * MediaStoreHelper.folderPaths, which is in the same order.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public final Context context;
    public final List<FolderItem> folders;
    public OnFolderClickListener listener;

    public FolderAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(ItemGalleryFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.binding.tvNameFolder.setText(folder.getFolderName());
        holder.binding.tvSumFileInFolder.setText(String.format(Locale.getDefault(), "%d", folder.getCount()));
        Glide.with(holder.itemView.getContext())
                .load(folder.getPath())
                .apply(new RequestOptions().override(300, 300).centerCrop()
                        .placeholder(R.drawable.back_icon).error(R.drawable.back_icon))
                .into(holder.binding.ivFolder);
        holder.binding.viewFolder.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < folders.size()) {
                listener.onFolderClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final ItemGalleryFolderBinding binding;

        public FolderHolder(ItemGalleryFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnFolderClickListener {
        void onFolderClick(int folderPos);
    }
}
