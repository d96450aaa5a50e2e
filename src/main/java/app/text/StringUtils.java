package app.text;

import android.content.Intent;
import android.net.Uri;

/**
 * String joining as compiled string templates do, and intent creation.
 */
public final class StringUtils {

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatWith(String prefix, Object value) {
        return prefix + value;
    }

    public static String getSpanTxt(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(StringBuilder builder, String middle, String suffix) {
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String build(StringBuilder builder, String middle, String suffix) {
        return concat(builder, middle, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, String middle, String suffix) {
        return concat(builder, middle, suffix);
    }

    public static String nameOf(int value) {
        return String.valueOf(value);
    }

    public static Intent newIntent(String action, Uri uri) {
        return new Intent(action, uri);
    }
}
