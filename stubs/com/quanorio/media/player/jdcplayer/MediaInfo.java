// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): media description.
package com.quanorio.media.player.jdcplayer;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mAudioDecoder;
}
