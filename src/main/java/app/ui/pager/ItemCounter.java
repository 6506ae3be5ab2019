package app.ui.pager;

/**
 * An adapter that repeats its pages reports its real number of items here.
 */
public interface ItemCounter {
    int getItemCount();
}
