package app.ui.adapter;

public final class ProviderHolder implements r.c.a.e {
    /**
     * Holds only the adapter it was created for.
     */
    public final PictureBrowseAdapter adapter;

    public ProviderHolder(PictureBrowseAdapter pictureBrowseAdapter) {
        this.adapter = pictureBrowseAdapter;
    }
}
