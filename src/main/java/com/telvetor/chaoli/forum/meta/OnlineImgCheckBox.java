/*
 * Sends String text through OnlineImgTextView.show.
 */
package com.telvetor.chaoli.forum.meta;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A choice whose text may hold [img]URL[/img] images (see OnlineImgTextView); hidden with no text.
 */
public class OnlineImgCheckBox extends AppCompatCheckBox {
    public OnlineImgCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override, so only a String argument reaches show. show sets a
     * CharSequence, which goes to the superclass and does not recurse.
     */
    public void setText(String text) {
        OnlineImgTextView.show(this, text);
    }
}
