/*
 * Single-method contract that takes a File and may throw IOException.
 */
package com.welrozo.network.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {

    void touch(File file) throws IOException;
}
