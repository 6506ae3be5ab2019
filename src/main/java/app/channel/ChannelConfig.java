package app.channel;

/**
 * The distribution channel type of this build (0: the app's own channel).
 */
public final class ChannelConfig {
    public static int channelType;
}
