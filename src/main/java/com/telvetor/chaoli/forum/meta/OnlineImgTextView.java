/*
 * show builds the displayed text in one pass and fetches each image in the background. The view's
 * tag holds the builder from the latest show call, so a late image that belongs to earlier text is
 * dropped.
 */
package com.telvetor.chaoli.forum.meta;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.telvetor.chaoli.forum.network.Api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text in which each [img]URL[/img] shows as that image, fetched from the server.
 */
public class OnlineImgTextView extends AppCompatTextView {
    /**
     * Non-greedy, so two tags in one text match separately. The dot does not match line breaks, so
     * a URL that spans lines is not matched.
     */
    private static final Pattern IMG = Pattern.compile("\\[img\\](.+?)\\[/img\\]");

    public OnlineImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        show(this, text);
    }

    /** Shows text in view; a view given no text at all (a missing choice) is hidden. */
    static void show(final TextView view, String text) {
        // Only the choice views are hidden for null text. An OnlineImgTextView stays visible with
        // empty text.
        view.setVisibility(text == null && !(view instanceof OnlineImgTextView) ? View.GONE : View.VISIBLE);
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = IMG.matcher(text == null ? "" : text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            final int at = builder.length();
            // One placeholder character per image, which the ImageSpan later covers exactly. For
            // "a[img]u[/img]b" the text becomes a, placeholder, b, with at equal to 1.
            builder.append("\uFFFC");
            Api.image(view.getContext(), matcher.group(1), (bitmap, error) -> {
                // A later show call replaces the tag, so this image no longer applies.
                if (bitmap == null || view.getTag() != builder) return;
                builder.setSpan(new ImageSpan(view.getContext(), bitmap), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Setting the text again makes the view show the new span.
                view.setText(builder);
            });
            last = matcher.end();
        }
        if (text != null) builder.append(text, last, text.length());
        view.setTag(builder);
        view.setText(builder);
    }
}
