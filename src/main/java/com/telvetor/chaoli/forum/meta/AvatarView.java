/*
 * Loads in two steps. load first shows an Initial drawable, then fetches the image through
 * Api.image and swaps it in when it arrives. The path field holds the latest request, so only the
 * newest load's image is shown.
 */
package com.telvetor.chaoli.forum.meta;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.network.Api;

/**
 * A member's avatar: the image the server holds for them, or, with no avatar suffix, the first
 * letter of their name on a plain circle.
 */
public class AvatarView extends AppCompatImageView {
    private String path;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scale(int dp) {
        // Converts dp to pixels by screen density. For example, 40 dp at density 2.0 gives 80 px,
        // set as both width and height.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) params = new ViewGroup.LayoutParams(px, px);
        params.width = params.height = px;
        setLayoutParams(params);
    }

    public void load(String suffix, int userId, String username) {
        setImageDrawable(new Initial(username == null || username.isEmpty() ? "" : username.substring(0, 1).toUpperCase(),
                getResources().getColor(R.color.avatar_circle)));
        // For suffix "png" and user 7 the path is "avatar/7.png". A null or empty suffix means
        // nothing is fetched and the letter stays.
        final String path = suffix == null || suffix.isEmpty() ? null : "avatar/" + userId + "." + suffix;
        this.path = path;
        if (path != null) {
            Api.image(getContext(), path, (bitmap, error) -> {
                // A reply for an older path is dropped, for example after the view was rebound to
                // another member. A failed fetch leaves the letter in place.
                if (bitmap != null && path.equals(this.path)) setImageBitmap(bitmap);
            });
        }
    }

    /** A letter on a plain circle. */
    public static class Initial extends Drawable {
        public final String letter;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;

        Initial(String letter, int color) {
            this.letter = letter;
            this.color = color;
        }

        @Override
        public void draw(Canvas canvas) {
            // The circle's diameter is the shorter side of the bounds and the text is half that
            // size. Bounds of 80 px give radius 40 and 40 px text.
            float size = Math.min(getBounds().width(), getBounds().height());
            paint.setColor(color);
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), size / 2, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(size / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative, so shifting the baseline by half of ascent plus descent centres
            // the glyph vertically.
            canvas.drawText(letter, getBounds().exactCenterX(), getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the circle stays clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
