/*
 * Turns a shape trim-path model into live content. The constructor builds start, end and offset
 * keyframe animations from the model, registers each one with the owning layer and subscribes to
 * all three. Whenever any of them reports a change, onValueChanged passes it on to every listener
 * added through addListener, so consumers of the trim values can react. Name, hidden flag and type
 * are copied once from the model and are final.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TrimPathContent
    implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> startAnimation;
    public final BaseKeyframeAnimation<?, Float> endAnimation;
    public final BaseKeyframeAnimation<?, Float> offsetAnimation;
    /**
     * Downstream subscribers. The list starts empty and keeps duplicates, so a listener added
     * twice is notified twice per change.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners;

    public TrimPathContent(final BaseLayer layer, final ShapeTrimPath trimPath) {
        this.listeners = new ArrayList<>();
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.startAnimation = trimPath.getStart().createAnimation();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();
        // Each animation is handed to the layer, which owns advancing its progress; this content
        // only listens for the resulting value changes.
        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // The loop re-reads size on every pass, so a listener added while notification is running
        // is still reached in the same pass.
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(final List<Content> contentsBefore, final List<Content> contentsAfter) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void addListener(final BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    public ShapeTrimPath.Type getType() {
        return this.type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.startAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offsetAnimation;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
