/*
 * Stateless static helpers: two string joins, a StringBuilder factory, and an inflate shortcut
 * that takes its LayoutInflater from parent's context and passes root and attachToRoot on as
 * given.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small string and inflation helpers shared by the app's lists and formatters.
 */
public class StringUtil {

    public static String concat(String first, String second) {
        // A null on either side becomes the text "null", as with Java's + operator.
        return first + second;
    }

    /**
     * Appends number then suffix to builder and returns the whole text.
     */
    public static String append(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Inflates layout with parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
