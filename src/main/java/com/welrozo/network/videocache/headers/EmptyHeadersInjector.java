/*
 * A HeaderInjector that returns a new, empty map for every URL, so it adds no headers.
 */
package com.welrozo.network.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {
    public Map<String, String> addHeaders(String url) {
        return new HashMap();
    }
}
