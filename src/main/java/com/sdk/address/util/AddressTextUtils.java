/*
 * Formats text for the address UI. It trims a trailing city suffix from city names and builds
 * SpannableStrings in which regex matches are colored with ForegroundColorSpan.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressTextUtils {

    /**
     * Null or empty input returns "". Otherwise the last character is compared with the
     * poi_one_address_city string resource and removed only when it matches and the name is longer
     * than two characters, so a two-character name keeps its suffix.
     */
    public static String stripCitySuffix(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {

            CharSequence s = cityName.subSequence(cityName.length() - 1, cityName.length());
            if (context.getResources().getString(R.string.poi_one_address_city).equals(s) && cityName.length() > 2) {
                cityName = cityName.subSequence(0, cityName.length() - 1);
            }
        } else {
            cityName = "";
        }
        return cityName.toString();
    }

    /**
     * Each non-overlapping match of regex gets its own span; for content "abcab" and regex "ab",
     * spans cover [0,2) and [3,5). An invalid regex throws PatternSyntaxException.
     */
    public static SpannableString highlightMatches(int highlightColor, String content, String regex) {
        SpannableString spannableString = new SpannableString(content);
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Each regex is applied in turn to the same string, so spans from different patterns may
     * overlap. Passing no regexes leaves the text uncolored.
     */
    public static SpannableString highlightAllMatches(int highlightColor, String content, String...regexes){
        SpannableString spannableString = new SpannableString(content);
        for(int i = 0;i < regexes.length;i++){
            final Pattern pattern = Pattern.compile(regexes[i]);
            final Matcher matcher = pattern.matcher(spannableString);
            while(matcher.find()){
                int startPos = matcher.start();
                int endPos = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
