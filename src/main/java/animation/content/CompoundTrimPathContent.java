/*
 * Applies the shape's trim paths to one path. ShapeContent adds each simultaneous trim through
 * addTrimPath during setContents, then calls apply each time it rebuilds its cached path.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the simultaneous trim paths of a shape to its path, as Lottie's CompoundTrimPathContent
 * does.
 */
public class CompoundTrimPathContent {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        // The trims run from the last added to the first, and each one works on the path the one
        // before it left.
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            if (trim.isHidden()) {
                continue;
            }
            // Start and end are divided by 100 and the offset by 360, so a start of 25 becomes
            // 0.25 and an offset of 90 becomes 0.25.
            Utils.applyTrimPathIfNeeded(path, trim.getStart().getValue() / 100f,
                    trim.getEnd().getValue() / 100f, trim.getOffset().getValue() / 360f);
        }
    }
}
