/*
 * Reads a font attribute from a TypedArray on API 26 and above, asserting non-null so an
 * unresolved entry throws NullPointerException.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(api = Build.VERSION_CODES.O)
object FontLoader {
    @JvmStatic
    @DoNotInline
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        return typedArray.getFont(index)!!
    }
}
