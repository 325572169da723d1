/*
 * A SourceInfoStorage that keeps nothing: get always returns null, whatever was put before, and
 * put and release do nothing, so callers must cope with a null lookup.
 */
package com.welrozo.network.videocache.sourcestorage;

import com.welrozo.network.videocache.SourceInfo;

public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        // Do nothing
    }

    @Override
    public void release() {
        // Do nothing
    }
}
