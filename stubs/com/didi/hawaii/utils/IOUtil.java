// Stand-in for the navigation engine SDK's I/O helper (no registry serves it).
package com.didi.hawaii.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public final class IOUtil {
    private IOUtil() {
    }

    /** Writes the bytes to the file and answers how many were written (0 on failure). */
    public static int writeToFile(byte[] data, String path, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(data);
            return data.length;
        } catch (IOException e) {
            return 0;
        }
    }
}
