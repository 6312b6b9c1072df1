package com.didi.sdk.tools.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Text checks. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Rich text of content: each part in braces, as in "to {Station}", shows in the highlight colour, braces dropped. */
    public static CharSequence toRichText(CharSequence content, int highlightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null content gives an empty builder, never null.
        if (content == null) {
            return builder;
        }
        int start = -1;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // A '{' inside an open part and a '}' outside one are appended as text.
            if (c == '{' && start < 0) {
                start = builder.length();
            } else if (c == '}' && start >= 0) {
                // Colours everything appended since the '{': "to {Station}" gives "to Station",
                // coloured 3 to 10.
                builder.setSpan(new ForegroundColorSpan(highlightColor), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            } else {
                builder.append(c);
            }
        }
        // An unclosed '{' is dropped, and its text stays uncoloured.
        return builder;
    }
}
