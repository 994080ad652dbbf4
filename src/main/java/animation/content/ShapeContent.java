/*
 * Builds a shape's path from its keyframe animation and caches it in one reused Path object. The
 * constructor adds the animation to the layer and listens to it. setContents takes simultaneous
 * trim paths from the contents drawn before it into trimPaths, and passes any other path modifiers
 * to the animation. Any update from the animation or a trim calls onValueChanged, which clears
 * pathValid and asks the drawable to redraw. The next getPath then copies the animation's current
 * value, sets even-odd fill, trims the copy and caches it.
 */
package animation.content;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Supplies a shape path that stays cached until an animation update or a simultaneous trim path
 * marks it stale through invalidatePath.
 */
public class ShapeContent
    implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final Path path;
    public final ShapeKeyframeAnimation shapePathAnimation;
    public final boolean hidden;
    public final String name;
    @Nullable
    public List<PathModifierContent> pathModifiers;
    public final CompoundTrimPathContent trimPaths;
    /**
     * False until the first successful build. Set true only inside getPath, and set false only by
     * invalidatePath.
     */
    public boolean pathValid;

    public ShapeContent(final LottieDrawable lottieDrawable, final BaseLayer layer, final ShapePath contentModel) {
        this.path = new Path();
        this.trimPaths = new CompoundTrimPathContent();
        this.name = contentModel.getName();
        this.hidden = contentModel.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.shapePathAnimation = contentModel.getShapePath().createAnimation();
        // The layer owns the animation and moves its progress forward. This object then only hears
        // about the changes.
        layer.addAnimation(this.shapePathAnimation);
        // Every new keyframe value reaches onValueChanged, which marks the cached path stale.
        this.shapePathAnimation.addUpdateListener(this);
    }

    @Override
    public Path getPath() {
        // This cache flag is cleared only by invalidatePath.
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, and that empty result is cached.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        final Path path = this.shapePathAnimation.getValue();
        // With no value yet, the empty path is returned but not marked valid, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        // The animation's path is copied, not kept, so the fill type and trimming change only this
        // object's path.
        this.path.set(path);
        // The even-odd fill type is set before the path goes to trimPaths.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void setContents(final List<Content> contentsBefore, final List<Content> contentsAfter) {
        List<ShapeModifierContent> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); ++i) {
            final Content content = contentsBefore.get(i);
            // Only simultaneous trim paths go to trimPaths. Other path modifiers are collected in
            // the order they appear.
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                final TrimPathContent trimPathContent = (TrimPathContent) content;
                this.trimPaths.addTrimPath(trimPathContent);
                // Registering here means a change to the trim's values clears the cache, just as a
                // shape update does.
                trimPathContent.addListener(this);
            } else if (content instanceof PathModifierContent) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((PathModifierContent) content);
            }
        }
        // Passes null rather than an empty list when no path modifier comes before this content.
        this.shapePathAnimation.setShapeModifiers(shapeModifiers);
    }

    /**
     * Also asks the drawable to redraw so that the rebuilt path gets shown.
     */
    public final void invalidatePath() {
        // Only the flag is cleared. The path is rebuilt on the next getPath, so several updates in
        // one frame lead to one rebuild.
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        this.invalidatePath();
    }

    @Override
    public String getName() {
        return this.name;
    }
}
