/*
 * Empty marker interface for the listener ScrollLimitCallback holds; declares no methods.
 */
package app.ui.swipe;

public interface ScrollTarget {
    

}
