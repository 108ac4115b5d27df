// Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector library, not served).
package com.luck.picture.lib.tools;

import java.io.File;

public class PictureFileUtils {
    /** True when path names an existing file. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
