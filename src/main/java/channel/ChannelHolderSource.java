package channel;

import com.solvavan.superrecorder.App;

import holder.ChannelHolder;

/** The process-wide channel holder, bound to the application context. */
public final class ChannelHolderSource {
    public static final ChannelHolder channelHolder = new ChannelHolder();

    static {
        channelHolder.context = App.appContext;
    }
}
