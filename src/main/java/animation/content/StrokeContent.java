/*
 * Draws a shape stroke whose paint color comes from a keyframe color animation, with an optional
 * color filter fed by a value callback. The constructor hands cap, join, miter, opacity, width and
 * dash settings to StrokeContentBase, then registers the color animation with the layer and with
 * this object. addValueCallback can replace the color source or attach, swap or drop a filter
 * animation, and keeps the layer's animation list in step. Each draw copies the current color, and
 * the filter if there is one, into the base class's paint before the base class draws.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import com.airbnb.lottie.animation.content.StrokeContentBase;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A stroke layer whose paint color comes from colorAnimation, with an optional color filter that a
 * callback supplies.
 */
public class StrokeContent extends StrokeContentBase {
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseLayer layer;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(final LottieDrawable lottieDrawable, final BaseLayer layer, final ShapeStroke layerModel) {
        super(lottieDrawable, layer, layerModel.getCapType().toPaintCap(), layerModel.getJoinType().toPaintJoin(), layerModel.getMiterLimit(), layerModel.getOpacity(), layerModel.getWidth(), layerModel.getLineDashPattern(), layerModel.getDashOffset());
        this.layer = layer;
        this.name = layerModel.getName();
        this.hidden = layerModel.isHidden();
        // The color animation is created from the model's color once and kept for the life of this
        // object. Later value callbacks change only where its values come from.
        this.colorAnimation = layerModel.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        // The layer drives this animation, so the color read in draw follows the layer's progress.
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(final T property, @Nullable final LottieValueCallback<T> callback) {
        // The base class handles its own properties first. Only the two color properties are
        // handled below.
        super.addValueCallback(property, callback);
        // LottieProperty.STROKE_COLOR replaces the value source of colorAnimation. COLOR_FILTER swaps the
        // color filter animation.
        if (property == LottieProperty.STROKE_COLOR) {
            // The cast is unchecked. A callback for STROKE_COLOR has to produce Integer color
            // values, or the failure shows up later when the value is read.
            this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is detached from the layer before it is replaced or
            // cleared.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            // A null callback drops the filter animation. After that, draw leaves the paint's
            // filter as it was last set.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                // The new filter animation takes every value from the callback. It is registered
                // like the color animation, so the layer updates it and this object hears its
                // changes.
                this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha) {
        // A hidden layer draws nothing, not even the base layer.
        if (this.hidden) {
            return;
        }
        // This cast requires colorAnimation to be a ColorKeyframeAnimation. Any other type throws
        // ClassCastException.
        this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue());
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        // Everything except color and filter is left to the base class, which draws with the paint
        // set up above.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
