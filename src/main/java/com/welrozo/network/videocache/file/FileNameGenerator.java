/*
 * Turns a URL string into a file name string; Md5FileNameGenerator implements it.
 */
package com.welrozo.network.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
