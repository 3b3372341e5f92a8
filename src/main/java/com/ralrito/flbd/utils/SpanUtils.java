/*
 * Builds one SpannableString in which the first occurrence of each of two phrases becomes a
 * tappable region, coloured with the app's blue and optionally underlined and styled. The short
 * overload fixes the style to normal and defers to the full one, which hands each phrase to
 * setClick.
 */
package com.ralrito.flbd.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralrito.flbd.R;

/**
 * Text with two phrases that can be tapped, as in the agreement notices.
 */
public class SpanUtils {

    public static SpannableString generateAreaClickString(View.OnClickListener first, View.OnClickListener second,
                                                          String text, String firstPhrase, String secondPhrase,
                                                          Context context, boolean underline) {
        return generateAreaClickString(first, second, text, firstPhrase, secondPhrase, context, underline, Typeface.NORMAL);
    }

    /**
     * @param underline whether the phrases are underlined
     * @param style     the Typeface style of the phrases, e.g. Typeface.BOLD
     */
    public static SpannableString generateAreaClickString(View.OnClickListener first, View.OnClickListener second,
                                                          String text, String firstPhrase, String secondPhrase,
                                                          Context context, boolean underline, int style) {
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.blue);
        // indexOf finds only the first occurrence, and a phrase that is not in the text gives -1,
        // which setClick treats as nothing to mark. For the text "Read Terms and Privacy" and the
        // firstPhrase "Terms", start is 5 and the span covers 5 to 10.
        setClick(span, text.indexOf(firstPhrase), firstPhrase.length(), first, color, underline, style);
        setClick(span, text.indexOf(secondPhrase), secondPhrase.length(), second, color, underline, style);
        return span;
    }

    private static void setClick(SpannableString span, int start, int length, final View.OnClickListener listener,
                                 final int color, final boolean underline, int style) {
        if (start < 0) {
            return;
        }
        // ClickableSpan only reacts to taps when the TextView showing the string uses a link
        // movement method. updateDrawState replaces the default link colour and underline with the
        // chosen ones.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate StyleSpan over the same range applies the typeface style; exclusive bounds
        // keep text inserted at either edge out of both spans.
        span.setSpan(new StyleSpan(style), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
