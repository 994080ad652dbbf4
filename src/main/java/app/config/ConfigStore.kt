package app.config

import android.content.Context
import androidx.annotation.XmlRes
import com.galleryvault.photohide.calculatorvault.R
import org.xmlpull.v1.XmlPullParser

/**
 * Remote-config values. No remote backend is part of this build, so the values are the in-app
 * defaults from res/xml/remote_config_defaults.xml (<defaultsMap><entry><key/><value/></entry>...),
 * read once by init(). A key that is absent, or read before init(), gives the caller's default.
 */
object ConfigStore {
    @Volatile
    private var values: Map<String, String> = emptyMap()

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, @XmlRes xmlRes: Int = R.xml.remote_config_defaults) {
        val parsed = HashMap<String, String>()
        context.resources.getXml(xmlRes).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") { key = null; value = null }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null && value != null) parsed[key!!] = value!!
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        values = parsed
    }

    @JvmStatic
    fun getString(key: String, default: String): String = values[key] ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = values[key]?.toLongOrNull() ?: default

    @JvmStatic
    fun getInt(key: String, default: Int): Int = values[key]?.toIntOrNull() ?: default

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = values[key]?.toBooleanStrictOrNull() ?: default
}
