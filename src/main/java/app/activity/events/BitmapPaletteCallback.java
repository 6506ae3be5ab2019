/*
 * Receives the palette that SplashImageTarget generates asynchronously for the splash skin bitmap,
 * and keeps that target as owner.
 */
package app.activity.events;

public final class BitmapPaletteCallback implements androidx.palette.graphics.Palette.PaletteAsyncListener {
    public final SplashImageTarget owner;

    public BitmapPaletteCallback(final SplashImageTarget owner) {
        this.owner = owner;
    }

    @Override public void onGenerated(androidx.palette.graphics.Palette palette) {}
}
