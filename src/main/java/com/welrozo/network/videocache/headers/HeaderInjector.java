/*
 * Supplies a map from header names to values for a given URL.
 */
package com.welrozo.network.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
