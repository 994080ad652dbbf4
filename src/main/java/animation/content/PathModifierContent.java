package animation.content;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.content.ShapeData;

/**
 * Content that transforms shape data. ShapeContent hands these to its shape animation in order.
 */
public interface PathModifierContent extends Content, ShapeModifierContent {
    ShapeData modify(ShapeData shapeData);

    @Override
    default ShapeData modifyShape(ShapeData shapeData) {
        return modify(shapeData);
    }
}
