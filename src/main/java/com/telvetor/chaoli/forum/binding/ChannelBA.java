/*
 * Static adapter that passes a bound channel id to ChannelTextView.setChannel.
 */
package com.telvetor.chaoli.forum.binding;

import com.telvetor.chaoli.forum.meta.ChannelTextView;

public class ChannelBA {
    public static void setChannel(ChannelTextView view, int channelId) {
        view.setChannel(channelId);
    }
}
