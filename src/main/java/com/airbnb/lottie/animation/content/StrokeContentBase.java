/*
 * Subclasses get the base stroke's drawing paint through a protected final field of their own, set
 * once in the constructor.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * Opens Lottie's BaseStrokeContent (package-private constructor and paint) to
 * animation.content.StrokeContent. It sits in Lottie's package for that reason only.
 */
public abstract class StrokeContentBase extends BaseStrokeContent {
    protected final Paint paint;

    public StrokeContentBase(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        super(lottieDrawable, layer, cap, join, miterLimit, opacity, width, dashPattern, offset);
        // Only the reference is taken, so changes made through paint reach the same Paint object
        // that BaseStrokeContent draws with.
        this.paint = super.paint;
    }
}
