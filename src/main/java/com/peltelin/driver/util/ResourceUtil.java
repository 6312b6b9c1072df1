/*
 * Static shortcuts that each call context.getResources() and forward one lookup, with no caching,
 * fallback or error handling. A null context throws NullPointerException, and an unknown id lets
 * the Resources exception reach the caller.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class ResourceUtil {


    public static int getColor(Context context, int resId) {
        // Uses the Resources overloads that take no theme, so colors, color lists and drawables
        // resolve without the context's theme.
        return context.getResources().getColor(resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getResources().getColorStateList(resId);
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getFormattedString(Context context, int resId, int argOne, int argTwo) {
        // Arguments fill the resource's format placeholders in order, so a string "%1$d/%2$d" with
        // 3 and 5 gives "3/5".
        return context.getResources().getString(resId, argOne, argTwo);
    }

    public static String getFormattedString(Context context, int resId, String arg) {
        return context.getResources().getString(resId, arg);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static float getDimension(Context context, int resId) {
        // Returns the dimension scaled to pixels as a float, while getDimensionPixelSize converts
        // it to a whole pixel count.
        return context.getResources().getDimension(resId);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSizeValue(Context context, int resId) {
        // Identical to getDimensionPixelSize; both forward the same call.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getInteger(Context context, int resId) {
        return context.getResources().getInteger(resId);
    }

    public static XmlResourceParser getXml(Context context, int resId) {
        return context.getResources().getXml(resId);
    }

    public static Configuration getConfiguration(Context context) {
        return context.getResources().getConfiguration();
    }

    public static int[] getIntArray(Context context, int resId) {
        return context.getResources().getIntArray(resId);
    }
}
