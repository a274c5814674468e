/*
 * Holds one static, process-wide map from asset path to Typeface, filled by get on the first
 * request for each path and never emptied.
 */
package com.garrelin.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * The typeface of an asset font, e.g. "fonts/DejaVuSans.ttf", loaded once and then shared.
     */
    public static Typeface get(Context context, String assetPath) {
        // The lock covers both the lookup and the put, so concurrent first calls for one path
        // create it once.
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
