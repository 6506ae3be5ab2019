// Stand-in for the maker's live player SDK's VideoPlayView (tv.jdlive.media, private, not served): the app only takes its class name as a log tag.
package tv.jdlive.media.plugin.player;

public class VideoPlayView {
}
