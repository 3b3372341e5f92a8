package com.ralrito.flbd.utils;

import android.os.Environment;

import com.ralrito.flbd.App;

import java.io.File;

public class FileUtil {

    /**
     * The app's download folder on external storage, ending with a separator.
     */
    public static String getSDDownloadPath() {
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
