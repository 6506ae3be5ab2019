// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): custom byte source.
package com.quanorio.media.player.jdcplayer.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
