package org.dorravio.sdk.utils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class CommonUtils {
    /**
     * Whether the text holds a JSON object as Gson reads it (leniently, so "{p1=click}" counts).
     */
    public static boolean isJson(String text) {
        try {
            return JsonParser.parseString(text).isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
