/*
 * Builds the language picker list from a string-array resource of locale codes, naming each
 * language in the device's current primary locale.
 */
package app.util

import android.content.Context
import app.model.Language
import com.galleryvault.photohide.calculatorvault.R
import java.util.Locale

object LanguageUtils {
    @JvmField
    val helper = LanguageHelper()

    class LanguageHelper {
        fun getCurrentLocale(context: Context): Locale {
            // Index 0 is the highest-priority locale in the configuration's locale list.
            return context.resources.configuration.locales[0]
        }

        fun getLanguageList(mContext: Context): ArrayList<Language> {
            val lstCode: Array<String> = mContext.resources.getStringArray(R.array.entries_list_language)
            val arrLanguage: ArrayList<Language> = ArrayList()

            // Each code becomes Language(code, localized name); for example, "fr" under an English
            // locale gives "French", and the resource order is kept.
            for (i in lstCode.indices) {
                val obj = Language(
                    lstCode[i],
                    Locale(lstCode[i]).getDisplayLanguage(getCurrentLocale(mContext))
                )
                arrLanguage.add(obj)
            }

            return arrLanguage
        }
    }
}
