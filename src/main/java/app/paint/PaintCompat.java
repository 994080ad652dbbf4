/*
 * Paint subclass that can be built with flags and a Porter-Duff blend mode, and that clamps any
 * alpha to 0..255 before applying it.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class PaintCompat extends Paint {

    public PaintCompat() {}
    public PaintCompat(int flags) { super(flags); }
    public PaintCompat(PorterDuff.Mode xfermodeMode) {
        setXfermode(new PorterDuffXfermode(xfermodeMode));
    }
    public PaintCompat(int flags, PorterDuff.Mode xfermodeMode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(xfermodeMode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the clamped alpha is written into the color's top byte directly
            int color = getColor();
            // Shifts and masks bind before the |, so only the old RGB bits survive: alpha 300
            // clamps to 255 and color 0x80112233 becomes 0xFF112233.
            setColor(MathUtils.clamp(alpha, 0, 255) << 24 | color & 0xffffff);
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    /**
     * The given locale list is ignored, so the paint keeps whatever text locales it already has.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList localeList) { }
}
