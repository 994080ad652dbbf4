/*
 * Lists subscription plans with their name and price and tracks one selected PlanType, starting at
 * YEARLY. Tapping a row sets selectedType and reports it through callback. It then rebinds every
 * row so the styling follows the new choice.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVipPlanBinding
import app.util.PlanItem
import app.util.PlanItem.PlanType
import com.galleryvault.photohide.calculatorvault.R

class PlanAdapter(
    private val items: ArrayList<PlanItem>, private val callback: (PlanType) -> Unit
) :
    RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Only a row tap changes this. If no item has YEARLY, no row is highlighted until the first
     * tap, and items that share a type are highlighted together.
     */
    var selectedType: PlanType = PlanType.YEARLY
        private set

    class PlanViewHolder(val binding : ItemVipPlanBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvPlanName.text = item.type.label
        holder.binding.tvPrice.text = item.price
        /**
         * Both branches set all four properties, so a recycled view does not keep the other
         * state's icon, background or colors.
         */
        if (item.type == selectedType) {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_select)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan_selected)
            holder.binding.tvPlanName.setTextColor(Color.WHITE)
            holder.binding.tvPrice.setTextColor(Color.WHITE)
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_unselect)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan)
            holder.binding.tvPlanName.setTextColor(Color.BLACK)
            holder.binding.tvPrice.setTextColor(Color.BLACK)
        }

        /**
         * The listener captures this bind's item, and notifyDataSetChanged rebinds all rows, which
         * is how the previously selected row goes back to black.
         */
        holder.binding.root.setOnClickListener {
            selectedType = item.type
            callback(selectedType)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            ItemVipPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size
}
