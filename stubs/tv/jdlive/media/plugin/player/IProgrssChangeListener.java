// Stand-in for the maker's live player SDK's progress listener (tv.jdlive.media, private, not served).
package tv.jdlive.media.plugin.player;

public interface IProgrssChangeListener {
    void onProgressChange(int progress, int max);
}
