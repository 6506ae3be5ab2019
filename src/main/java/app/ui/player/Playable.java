package app.ui.player;

/**
 * Marker interface with no members; implementers add nothing for it.
 */
public interface Playable {
}
