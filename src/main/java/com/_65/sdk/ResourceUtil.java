/*
 * Looks up resource ids by name within the app's own package using Resources.getIdentifier, which
 * returns 0 when no resource has that name and type.
 */
package com._65.sdk;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
