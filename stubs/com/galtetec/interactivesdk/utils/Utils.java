// Stand-in for the maker's com.galtetec.interactivesdk library, which can't be had: a
// process-wide map of strings.
package com.galtetec.interactivesdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Utils {
    private static final Map<String, String> MAP = new ConcurrentHashMap<>();

    public static void putMapStr(String key, String value) {
        MAP.put(key, value);
    }

    public static String getMapStr(String key) {
        return MAP.get(key);
    }
}
