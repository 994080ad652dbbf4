/*
 * Shows one row per category, each with a title and a horizontal nested list of icons driven by
 * FakeIconAdapter. The selection is shared across all rows: selectedIconName lives here and starts
 * from AppIconPrefs. The nested adapters read it to decide which icon shows its selection frame. A
 * tap in any nested list sets the name and sends updatePayload to every category row. Each row's
 * partial bind then forwards FakeIconAdapter's payload, so every icon only refreshes its frame,
 * and after that onCategoryIconSelected runs.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppIconPrefs
import app.model.CategoryItem
import app.model.IconItem
import app.ads.NativeAdHelper
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.nativead.NativeAdView

class CategoryAdapter(
    val context: Context,
    private val categories: ArrayList<CategoryItem>,
    private val onCategoryIconSelected: (IconItem) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    open class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.categoryTitle)
        val iconList: RecyclerView = itemView.findViewById(R.id.recyclerViewIcons)
    }
    inner class AdsViewHolder(itemView: View) : CategoryViewHolder(itemView) {
        val adView: NativeAdView = itemView.findViewById(R.id.ad_view)
    }

    /**
     * getItemViewType returns this value for every position, so all rows use one layout;
     * AD_VIEW_TYPE selects the ad layout and AdsViewHolder.
     */
    private var currentViewType = 0

    private val AD_VIEW_TYPE = 1

    var selectedIconName: String? = AppIconPrefs.getCurrentIcon(context)


    val updatePayload = "UPDATE_ICON_SELECT"

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        if (currentViewType == AD_VIEW_TYPE) {
            // The cast holds only if onCreateViewHolder saw the same currentViewType when it built
            // this holder.
            NativeAdHelper.loadAd(context, (holder as AdsViewHolder).adView)
        }

        val category = categories[position]
        holder.titleView.text = category.title
        // Nested RecyclerView for icons
        holder.iconList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each full bind builds a fresh layout manager and adapter. getOrNull drops taps that
        // report a position outside the list, such as -1 from a holder that is no longer bound.
        val iconAdapter = FakeIconAdapter(context, this, category.icons) { iconPosition ->
            category.icons.getOrNull(iconPosition)?.let {
                selectedIconName = it.name
                notifyItemRangeChanged(0, itemCount, updatePayload)
                onCategoryIconSelected(it)
            }
        }
        holder.iconList.adapter = iconAdapter
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
       // Empty payloads fall through to the default, which runs the full two-argument bind; a
       // payload bind assumes that bind already attached a FakeIconAdapter.
       if (payloads.isEmpty()) {
           super.onBindViewHolder(holder, position, payloads)
       }
        else {
            payloads.forEach {
                if (it == updatePayload) {
                    (holder.iconList.adapter as FakeIconAdapter).run {
                        notifyItemRangeChanged(0, itemCount, FakeIconAdapter.updatePayload)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return if (viewType == AD_VIEW_TYPE) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category_ads, parent, false)
                AdsViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category, parent, false)
                CategoryViewHolder(view)
            }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        return currentViewType
    }
}
