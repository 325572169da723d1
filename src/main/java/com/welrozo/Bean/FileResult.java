/*
 * Lombok @Data holder pairing a file name with its URL.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class FileResult {
    private String fileName;
    private String fileUrl;
}
