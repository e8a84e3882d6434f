/*
 * Measures the byte size of a file, or of a directory by walking it recursively. It reports the
 * size either as a double in a chosen unit or as text with a unit picked from the size. getSize
 * and getFormattedSize share the same measuring step, in which getDirLength walks the tree and
 * getFileLength reads each file's length; they differ only in the final conversion. Any exception
 * while measuring is logged, and the size then counts as 0.
 */
package com.alverel.app.main.helper;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小工具类:提供两个方式
 * (1)获取指定单位的文件大小
 * (2)获取指定最大单位的文件大小
 */
public class FileSizeUtils {

    /**
     * Unit codes for getSize; each step up divides by a further 1024.
     */
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * 获取文件指定文件的指定单位的大小
     *
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    public static double getSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirLength(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        // An unknown sizeType returns 0, the same result as a missing or empty file.
        return convertSize(blockSize, sizeType);
    }

    /**
     * 获取指定文件大小
     */
    public static String getFormattedSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirLength(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatBytes(blockSize);
    }

    /**
     * The size is what File.length() reports. A path that doesn't exist counts as 0.
     */
    private static long getFileLength(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                size = file.length();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return size;
    }

    private static long getDirLength(File file) throws Exception {
        long size = 0;
        File files[] = file.listFiles();
        // Subdirectories are summed recursively and files add their lengths, so the total covers
        // every file below; the directory entries themselves add nothing.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size = size + getDirLength(files[i]);
            } else {
                size = size + getFileLength(files[i]);
            }
        }
        return size;
    }

    private static String formatBytes(long num) {
        // Keeps two decimals and uses the default locale's separator. The thresholds 1024, 1024²
        // and 1024³ pick the unit; for example, 1536 bytes gives "1.50KB" and 500 bytes gives
        // "500.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (num == 0) {
            return "0B";
        }
        if (num < 1024) {
            fileSizeString = df.format((double) num) + "B";
        } else if (num < 1048576) {
            fileSizeString = df.format((double) num / 1024) + "KB";
        } else if (num < 1073741824) {
            fileSizeString = df.format((double) num / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) num / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private static double convertSize(long num, int sizeType) {
        // Locale.ROOT keeps '.' as the separator so that Double.valueOf can parse the text. For
        // example, 1536 bytes in UNIT_KB formats as "1.50" and returns 1.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.ROOT));
        switch (sizeType) {
            case UNIT_BYTE:
                return Double.valueOf(df.format((double) num));
            case UNIT_KB:
                return Double.valueOf(df.format((double) num / 1024));
            case UNIT_MB:
                return Double.valueOf(df.format((double) num / 1048576));
            case UNIT_GB:
                return Double.valueOf(df.format((double) num / 1073741824));
            default:
                return 0;

        }
    }


}
