// Stand-in for the ProperRatingBar library class of the same name: a row of five tappable stars
// (gold when filled, grey when empty); tapping star i sets the rating to i + 1.
package io.techery.properratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds a horizontal row of five star TextViews; tapping a star calls setRating with its 1-based
 * position and then notifies the listener, and updateTicks paints the stars below the rating,
 * which is clamped to 0–5, gold and the rest grey.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int TICKS = 5;
    private static final int GOLD = Color.rgb(0xFF, 0xC1, 0x07);
    private static final int GREY = Color.rgb(0xBD, 0xBD, 0xBD);

    public interface RatingListener {
        void onRatePicked(ProperRatingBar ratingBar);
    }

    private RatingListener listener;
    private int rating;

    public ProperRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public ProperRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TICKS; i++) {
            final int value = i + 1;
            TextView tick = new TextView(context);
            tick.setText("★");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            tick.setContentDescription("Rate " + value + " of " + TICKS);
            tick.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) listener.onRatePicked(this);
            });
            addView(tick);
        }
        updateTicks();
    }

    public void setListener(@Nullable RatingListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(TICKS, rating));
        updateTicks();
    }

    private void updateTicks() {
        for (int i = 0; i < TICKS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? GOLD : GREY);
        }
    }
}
