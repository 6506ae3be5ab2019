package app.ui.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Holds a ConstraintSet for a layout built in code: clone it from the layout, connect the
 * children, then apply it back.
 */
public class ConstraintHelper {
    public final ConstraintLayout layout;
    public final ConstraintSet constraintSet = new ConstraintSet();
    public Builder builder;

    public ConstraintHelper(ConstraintLayout layout) {
        this.layout = layout;
    }

    /**
     * Marks that the helper's set has been prepared for its layout.
     */
    public class Builder {
    }
}
