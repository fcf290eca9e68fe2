/*
 * Measures and wipes an app's on-disk storage. getFolderSize sums file lengths recursively, and
 * formatSize turns a byte count into a string with two decimals and a unit. Each clear method
 * resolves one directory and passes it to the private recursive deleteFiles, which removes the
 * contents but leaves the directory itself. clearAll runs every clear method in turn and then
 * clears the caller-given paths.
 */
package com.prinovex.yilian.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // For a plain file or an unreadable folder, listFiles gives null and the loop throws.
            // The catch then returns the size counted so far, which is 0 for a plain file.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first value below 1. For example, 1536 gives
        // kiloByte 1.5, megaByte about 0.0015, so the result is "1.50KB". Values under 1024 keep
        // the raw double, as in "512.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes the rounding work on the printed decimal value,
            // not on the exact binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Anything from 1024 GB upward is shown in TB, with no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 清除app缓存
     */
    public static void clearInternalCache(Context context) {
        deleteFiles(context.getCacheDir());
    }

    /**
     * 清除本应用的缓存、数据库、SharedPreferences、files目录及指定目录
     */
    public static void clearAll(Context context, String... filePath) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // With no extra arguments, filePath is an empty array and the loop does nothing. It is
        // null only when null is passed explicitly.
        if (filePath != null) {
            for (String path : filePath) {
                clearDirectory(path);
            }
        }
    }

    /**
     * 清除指定目录下的文件
     */
    public static void clearDirectory(String dir) {
        deleteFiles(new File(dir));
    }

    /**
     * 清除数据库
     */
    public static void clearDatabases(Context context) {
        // The database folder comes from a fixed path built from the package name, not from the
        // Context.
        File dbDir = new File("/data/data/" + context.getPackageName()
                + "/databases");
        deleteFiles(dbDir);

    }

    private static void deleteFiles(File fileCacheDir) {
        // Null, missing and non-directory arguments are ignored, which also ends the recursion at
        // plain files.
        if (fileCacheDir != null && fileCacheDir.exists()
                && fileCacheDir.isDirectory()) {
            for (File f : fileCacheDir.listFiles()) {
                // A folder is emptied first, since only an empty one can be deleted.
                deleteFiles(f);
                f.delete();
            }
        }
    }

    public static void clearSharedPrefs(Context context) {
        File dbDir = new File("/data/data/" + context.getPackageName()
                + "/shared_prefs");
        deleteFiles(dbDir);
    }

    public static void clearFilesDir(Context context) {
        File dbDir = context.getFilesDir();
        deleteFiles(dbDir);
    }

    public static void clearExternalCache(Context context) {
        // The external cache is touched only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFiles(context.getExternalCacheDir());
        }
    }
}
