/*
 * Shows a list of languages, giving the selected icon to the row whose code matches selectedCode,
 * ignoring case. selectedCode starts from the stored language preference. A row tap updates
 * selectedCode, reports the tapped position through callback, then redraws every row.
 * updateLanguages replaces the list contents in place.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLanguageBinding
import app.util.AppPreferences
import app.model.Language
import com.galleryvault.photohide.calculatorvault.R

class LanguageAdapter(
    val context: Context?,
    private val mAllLanguage: ArrayList<Language>, // Use ArrayList for mutable list
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * When the preference returns null, an empty string is used instead.
     */
    var selectedCode: String = AppPreferences.getLanguage(context) ?: ""

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        if(position<0 || position>=mAllLanguage.size){
            return
        }
        mAllLanguage.getOrNull(position)?.apply {
            holder.binding.languageText.text = this.name
            holder.binding.selectIcon.setImageResource(
                if (this.code.equals(selectedCode, ignoreCase = true)) R.drawable.ic_selected else R.drawable.ic_non_select
            )

            holder.binding.rootLayout.setOnClickListener {
                // Reads the position at click time rather than the bound one, since the holder may
                // have been rebound or moved. A position outside the list, such as -1 when none is
                // known, is ignored.
                val adapterPosition = holder.adapterPosition
                if(adapterPosition>=0 && adapterPosition<mAllLanguage.size){
                    val currentItem = mAllLanguage[adapterPosition]
                    selectLanguage(currentItem)
                    callback(adapterPosition)
                    // A full refresh is needed so the previously selected row also switches back
                    // to the unselected icon.
                    notifyDataSetChanged()
                }

            }
        }


    }

    override fun getItemCount(): Int {
        return mAllLanguage.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLanguages(mListLang: List<Language>) {
        // Mutates the ArrayList passed to the constructor, so the caller's list changes too.
        this.mAllLanguage.clear()
        this.mAllLanguage.addAll(mListLang)
        this.notifyDataSetChanged()
    }

    fun selectLanguage(lang: Language) {
        this.selectedCode = lang.code
    }
}
