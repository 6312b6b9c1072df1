// Stand-in for the navigation engine SDK's file helper (no registry serves it): deletes and
// copies directories.
package com.didi.hawaii.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes a file or a directory with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** Copies the contents of srcDir into destDir; rootDir is the top of the copy. */
    public static void copyDir(String srcDir, String destDir, String rootDir) throws IOException {
        File src = new File(srcDir);
        File dest = new File(destDir);
        dest.mkdirs();
        File[] children = src.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dest, child.getName());
            if (child.isDirectory()) {
                copyDir(child.getPath(), target.getPath(), rootDir);
            } else {
                Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
