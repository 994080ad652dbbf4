/*
 * Binds one category's icons as images and uses layoutSelect to mark the icon whose name equals
 * the owning CategoryAdapter's selectedIconName. Taps are reported as positions through
 * onIconSelected. The parent then updates the name and pushes updatePayload down, so each bound
 * icon only re-checks its frame.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.IconItem
import com.galleryvault.photohide.calculatorvault.R

class FakeIconAdapter(val context: Context, var parentAdapter: CategoryAdapter, private val icons: ArrayList<IconItem>, private val onIconSelected: (Int) -> Unit) : RecyclerView.Adapter<FakeIconAdapter.IconViewHolder>() {

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val  icon: ImageView = itemView.findViewById(R.id.icon)
        val  layoutSelect: FrameLayout = itemView.findViewById(R.id.layout_select)
    }

    companion object {
        /**
         * Same text as CategoryAdapter.updatePayload, but each adapter matches payloads against
         * its own constant.
         */
        val updatePayload = "UPDATE_ICON_SELECT"
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: IconViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val item = icons.getOrNull(position)
        // A null item means the position lies outside icons. The click listener reads
        // adapterPosition when tapped rather than capturing position, so a row moved or unbound
        // since binding reports its current index or -1.
        if (item != null) {
            holder.layoutSelect.visibility = if (item.name == parentAdapter.selectedIconName) View.VISIBLE else View.GONE
            holder.icon.setImageResource(item.drawableRes)

            // Bắt sự kiện khi click vào icon
            holder.icon.setOnClickListener { onIconSelected(holder.adapterPosition) }
        }
    }

    override fun onBindViewHolder(
        holder: IconViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
        else {
            // A payload bind keeps the image and click listener from the last full bind and only
            // toggles the frame; other payload values are ignored.
            payloads.forEach {
                if (it == updatePayload) {
                    val item = icons.getOrNull(position)
                    if (item != null) {
                        holder.layoutSelect.visibility = if (item.name == parentAdapter.selectedIconName) View.VISIBLE else View.GONE
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fake_icon, parent, false)
        return IconViewHolder(view)
    }

    override fun getItemCount(): Int {
        return icons.size
    }
}
