/*
 * Looks up resource IDs by name at run time in the calling app's own package, so code can reach
 * resources without compile-time R references. Each single-ID getter passes a fixed resource type
 * to Resources.getIdentifier, which returns 0 when no resource has that name. getStyleableArray
 * instead reads the generated R$styleable class by reflection.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.content.Context;

public class ResourceUtil {

    public static int getColorId(Context context, String idName) {
        // A result of 0 means not found, so callers must check for it before using the ID.
        return context.getResources().getIdentifier(idName, "color", context.getPackageName());
    }

    public static int getDrawableId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "string", context.getPackageName());
    }

    public static int getStyleId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "style", context.getPackageName());
    }

    public static int getStyleableId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "styleable", context.getPackageName());
    }

    /**
     * Styleable arrays are int[] fields rather than single IDs, so they are read from R$styleable
     * by reflection. A null context, a missing class or a missing field gives null.
     */
    public static final int[] getStyleableArray(Context context, final String codeName) {
        if (context == null) {
            return null;
        }
        try {
            Class styleableClass = Class.forName(context.getPackageName() + ".R$styleable");
            return (int[]) (styleableClass.getDeclaredField(codeName).get(null));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Performs the same lookup as getStyleId.
     */
    public static int getStyleResourceId(Context context, String styleName) {
        return context.getResources().getIdentifier(styleName, "style", context.getPackageName());
    }
}
