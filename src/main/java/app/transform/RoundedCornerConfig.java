/*
 * Holds the radius, margin and corner set of a rounded-corner transformation and derives Glide's
 * cache identity from them. The disk cache key, equals and hashCode all use these same three
 * values, so instances built with equal values count as the same transformation.
 */
package app.transform;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners with radius, inset by margin.
 */
public class RoundedCornerConfig extends RoundedCornersTransformation {
    public final int radius;
    public final int diameter;
    public final int margin;
    public final CornerType corner;

    public RoundedCornerConfig(int radius, int margin, CornerType corner) {
        this.radius = radius;
        // The diameter is twice the radius, e.g. radius 8 gives 16.
        this.diameter = radius * 2;
        this.margin = margin;
        this.corner = corner;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name followed by the radius, the margin and the corner's enum
        // name, e.g. radius 8, margin 0 and ALL give RoundedCornerConfig80ALL.
        messageDigest.update(("RoundedCornerConfig" + radius + margin + corner).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerConfig && ((RoundedCornerConfig) o).radius == radius
                && ((RoundedCornerConfig) o).margin == margin && ((RoundedCornerConfig) o).corner == corner;
    }

    @Override
    public int hashCode() {
        return ("RoundedCornerConfig" + radius + margin + corner).hashCode();
    }

    /**
     * The corners to round; the order is the one the transformation switches on.
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }
}
