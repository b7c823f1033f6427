/*
 * Static helpers for building request bodies and query strings from string pairs. toJson writes a
 * flat JSON object of string values, appendEncodedParam appends one bracketed form field, and
 * paramsOf turns alternating keys and values into a map.
 */
package com.torrifen.app.foo.bar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class RequestUtils {
    /**
     * A null or empty map gives "{}". Map iteration order decides field order, and a null value
     * throws NullPointerException at toString.
     */
    public static String toJson(Map<String,String> params) {
        if (params == null || params.isEmpty()) {
            return "{}";
        }

        final StringBuilder result = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        result.append('{');
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.append('\"').append(entry.getKey())
                    .append("\":\"");
            final String valueAsString = entry.getValue().toString();
            // Backslashes are doubled before quotes are escaped, so the backslash added for a
            // quote isn't doubled again: a"b becomes a\"b.
            result.append(valueAsString.replace("\\", "\\\\").replace("\"", "\\\""));
            result.append("\"");

            if (iterator.hasNext()) {
                result.append(',');
            }
        }
        result.append('}');

        return result.toString();
    }

    /**
     * Appends parent[name]=value& with a trailing ampersand: parent "user", name "id", value "a b"
     * gives user[id]=a+b&. Only the value is URL-encoded.
     */
    public static void appendEncodedParam(String parent, StringBuilder builder, String name, String value) {
        try {
            builder.append(parent).append('[').append(name).append(']')
                    .append('=').append(URLEncoder.encode(value, "UTF-8"))
                    .append('&');
        } catch (UnsupportedEncodingException ignored) {
            // won't ever happen
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Reads alternating keys and values; an odd count drops the last item, so ("a", "1", "b")
     * gives {a=1}. A repeated key keeps its later value.
     */
    public static HashMap<String,String> paramsOf(String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        if (pairs.length > 1) {
            for (int i = 0, maxIndex = pairs.length - 1; i < maxIndex; i += 2) {
                final String key = pairs[i];
                final String value = pairs[i + 1];
                params.put(key, value);
            }
        }
        return params;
    }
}
