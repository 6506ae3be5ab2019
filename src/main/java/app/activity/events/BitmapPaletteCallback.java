package app.activity.events;

public final class BitmapPaletteCallback implements j.n.a.b.d {
    public final SplashImageTarget owner;

    public BitmapPaletteCallback(final SplashImageTarget owner) {
        this.owner = owner;
    }
}
