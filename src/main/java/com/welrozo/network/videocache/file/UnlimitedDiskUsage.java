/*
 * A DiskUsage whose touch ignores its file and never throws, so it sets no limit on disk use.
 */
package com.welrozo.network.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * 对缓存文件的使用无限制
 */

public class UnlimitedDiskUsage implements DiskUsage {
    public UnlimitedDiskUsage() {
    }

    public void touch(File file) throws IOException {
    }
}
