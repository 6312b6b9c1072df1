package com.didi.sdk.tools.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/** String checks, and the highlight markup: text inside {braces} is shown highlighted. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Drops the braces and gives each {part} the size (dp), colour and, when bold, the bold style.
     * An unclosed brace is kept as it is.
     */
    public static CharSequence highlight(String text, int sizeDp, int color, boolean bold) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        int from = 0;
        while (from < text.length()) {
            int open = text.indexOf('{', from);
            // The close is searched only after the open, so a '}' before any '{' stays as text.
            int close = open < 0 ? -1 : text.indexOf('}', open + 1);
            // With no complete pair left, the rest is copied as is, including an unclosed '{'.
            if (open < 0 || close < 0) {
                out.append(text.substring(from));
                break;
            }
            // Example: "a{bc}d" gives "abcd" with the spans over 1 to 3.
            out.append(text, from, open);
            int start = out.length();
            // A nested '{' is kept: "{a{b}" highlights "a{b".
            out.append(text, open + 1, close);
            int end = out.length();
            // true: sizeDp is read as dp, not pixels.
            out.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            out.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                out.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = close + 1;
        }
        return out;
    }

    public static CharSequence formatText(String text, int sizeDp, int color, boolean bold) {
        return highlight(text, sizeDp, color, bold);
    }
}
