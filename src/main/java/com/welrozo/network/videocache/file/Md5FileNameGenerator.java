package com.welrozo.network.videocache.file;

import android.text.TextUtils;

import com.welrozo.network.videocache.ProxyCacheUtils;

/**
 * 根据url生成md5文件名作为视频存储到本地时的文件名
 */

public class Md5FileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    public Md5FileNameGenerator() {
    }

    /**
     * Deterministic: the same url always gives the same MD5 name and extension, so repeat requests
     * map to one file.
     */
    public String generate(String url) {
        String extension = this.getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        // When there is no extension the bare hash is used, with no trailing dot.
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        String extension = "";
        // The dot must follow the last slash so dots in the host or directory are ignored.
        // dotIndex + 2 + MAX_EXTENSION_LENGTH > length keeps only extensions of at most 4 chars:
        // "v.mp4" gives "mp4", "v.mpeg4" gives "".
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            // A url ending in "." yields an empty extension here.
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }
}
