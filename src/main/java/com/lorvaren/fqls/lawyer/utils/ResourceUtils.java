/*
 * Static helpers that read strings, colours and drawables through the application context from
 * BaseApplication, convert dp to px with the screen density, and wrap text in a span that paints
 * it with a vertical two-colour gradient. Nothing is cached here; every call goes back to the
 * context's resources.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.lorvaren.fqls.lawyer.base.BaseApplication;

/**
 * Resources of the app, read through the application context.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dp2px(float dp) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The text painted with a vertical gradient from topColor (top of the line) to bottomColor
     * (bottom of the line), for a single-line TextView.
     */
    public static CharSequence getGradientText(String text, final int topColor, final int bottomColor) {
        SpannableString spannable = new SpannableString(text);
        // The span covers the whole text, so every character shares one gradient.
        spannable.setSpan(new GradientSpan(topColor, bottomColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * As an UpdateAppearance span it only changes how characters are painted, never their
     * measurement, and updateDrawState runs on each draw.
     */
    private static class GradientSpan extends CharacterStyle implements UpdateAppearance {
        private final int topColor;
        private final int bottomColor;

        GradientSpan(int topColor, int bottomColor) {
            this.topColor = topColor;
            this.bottomColor = bottomColor;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The first line spans from 0 to the font's height in the layout's coordinates.
            float height = paint.descent() - paint.ascent();
            // CLAMP extends the end colours beyond the range. With ascent -28 and descent 8, the
            // gradient runs over y 0 to 36, and anything lower is painted solid bottomColor.
            paint.setShader(new LinearGradient(0, 0, 0, height, topColor, bottomColor, Shader.TileMode.CLAMP));
        }
    }
}
