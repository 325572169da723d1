/*
 * Gets and puts SourceInfo by URL string, and offers a release call with no arguments.
 */
package com.welrozo.network.videocache.sourcestorage;

import com.welrozo.network.videocache.SourceInfo;

public interface SourceInfoStorage {
    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
