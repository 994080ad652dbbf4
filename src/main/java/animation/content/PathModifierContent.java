package animation.content;

import w5.ShapeData;

/**
 * Content that transforms shape data. FillContent hands these to its shape animation in order.
 */
public interface PathModifierContent extends Content {
    ShapeData modify(ShapeData shapeData);
}
