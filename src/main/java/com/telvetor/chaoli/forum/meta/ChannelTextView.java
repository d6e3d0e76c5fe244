/*
 * Looks up a channel's name and colour at the same index of two parallel resource arrays and shows
 * them.
 */
package com.telvetor.chaoli.forum.meta;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telvetor.chaoli.forum.R;

/**
 * A channel's name in its colour (arrays channel_names and channel_colors, by channel id; id 0
 * asks for one to be picked).
 */
public class ChannelTextView extends AppCompatTextView {
    public ChannelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChannel(int channelId) {
        String[] names = getResources().getStringArray(R.array.channel_names);
        // Ids outside 1 to names.length - 1 fall back to entry 0. With ten names, both 12 and -3
        // give 0.
        int id = channelId > 0 && channelId < names.length ? channelId : 0;
        TypedArray colors = getResources().obtainTypedArray(R.array.channel_colors);
        setText(names[id]);
        setTextColor(colors.getColor(id, 0));
        // A TypedArray must be recycled once it has been read.
        colors.recycle();
    }
}
