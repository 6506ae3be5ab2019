// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): track description.
package com.quanorio.media.player.jdcplayer.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;

    int getTrackType();

    String getLanguage();

    String getInfoInline();
}
