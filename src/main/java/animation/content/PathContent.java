/*
 * Lets this package's contents supply a path through getPath.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content that supplies a path. Lottie has the same interface, but package-private, so it cannot
 * be implemented from here.
 */
public interface PathContent extends Content {
    Path getPath();
}
