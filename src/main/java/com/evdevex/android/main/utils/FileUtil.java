/*
 * Static helpers for files on Android: checking external storage and free space, resolving and
 * creating the app's cache directories, reading and writing text files and assets, copying,
 * renaming and deleting files, and measuring and formatting sizes. Cache paths flow from the
 * public getters through getPath to getDiskCacheDir, which picks the external or the internal base
 * and creates any missing directories on the way. The class holds only constants, so calls need no
 * particular order. Most failures are caught and logged through Logger in debug builds, and
 * callers see them as null, false, 0 or -1 returns rather than exceptions.
 */
package com.evdevex.android.main.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 文件操作
 */
public class FileUtil {

    /**
     * Free-space threshold in bytes used by hasEnoughSpace(): 10 * 1024 * 1024 = 10485760, that is
     * 10 MiB.
     */
    public static final long MIN_SPACE = 10 * 1024 * 1024;

    public static final String APP_CACHE_PATH = "/" + "Yungs";
    /**
     * Suffixes appended to the cache base by getPath(); each starts with a slash because the base
     * path returned by getDiskCacheDir has no trailing separator.
     */
    public static final String APP_CACHE_IMAGE_SAVE = "/Image/save";
    public static final String APP_CACHE_IMAGE_SHARE = "/Image/share";
    public static final String APP_CACHE_IMAGE_TEMP = "/Image/temp";
    public static final String APP_CACHE_WEBVIEW = "/cache/";

    public static final String APP_CACHE_LOG = "/Log";

    /**
     * @return boolean
     * @Title: isSDCardExist
     * @Description: 判断SDCard是否存在
     */
    public static boolean isSDCardExist() {
        // Only the mounted state counts as present; read-only or removed media give false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static boolean hasEnoughSpace() {
        return hasEnoughSpace(MIN_SPACE);
    }

    /**
     * Free space is available block count times block size, and must be strictly greater than
     * size. Example: 2560 free blocks of 4096 bytes give 10485760 bytes, which is not greater than
     * MIN_SPACE, so the result is false. Without mounted external storage the result is false
     * without checking anything.
     */
    public static boolean hasEnoughSpace(float size) {

        if (isSDCardExist()) {
            File parent = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(parent.getPath());

            long blockSize;
            long availableBlocks;
            // The long getters exist from API 18; older releases fall back to the int versions,
            // whose results are widened before the multiplication.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }

            return availableBlocks * blockSize > size;
        } else {
            return false;
        }
    }

    /**
     * 递归删除文件及文件夹，包括文件夹自身
     */
    public static boolean deleteFile(File file) {
        if (file != null) {
            if (!file.exists()) {
                return true;
            }

            if (file.isDirectory()) {
                File[] filelist = file.listFiles();
                // listFiles() can return null on an I/O error, in which case only the directory's
                // own delete is attempted.
                if (filelist != null) {
                    for (File f : filelist) {
                        deleteFile(f);
                    }
                }
                return file.delete();
            } else {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * APP程序运行所需要的缓存目录
     * @param context
     * @return
     */
    public static String getAppCachePath(Context context) {
        return getDiskCacheDir(context).getAbsolutePath();
    }

    /**
     * 程序运行所需要的图片缓存目录
     * @param context
     * @return
     */
    public static String getAppCacheImageSave(Context context) {
        return getPath(context, APP_CACHE_IMAGE_SAVE);
    }

    /**
     * application缓存路径-具有分享功能的图片缓存目录 比如分享图片
     * @param context
     * @return
     */
    public static String getAppCacheImageShare(Context context) {
        return getPath(context, APP_CACHE_IMAGE_SHARE);
    }

    /**
     * 程序运行需要的临时图片缓存目录，运行结束后或者下次运行开始的时候，需要删除该文件下的所有文件
     * @param context
     * @return
     */
    public static String getAppCacheImageTemp(Context context) {
        return getPath(context, APP_CACHE_IMAGE_TEMP);
    }

    /**
     * WebView缓存目录
     * @param context
     * @return
     */
    public static String getAppCacheWeView(Context context) {
        return getPath(context, APP_CACHE_WEBVIEW);
    }

    public static String getAppCacheLog(Context context) {
        return getPath(context, APP_CACHE_LOG);
    }

    /**
     * Appends ext to the cache base and creates the directories, e.g. base
     * "/storage/emulated/0/Android/data/pkg/cache" plus "/Image/save"; the string is returned even
     * if mkdirs() fails.
     */
    private static String getPath(Context context, String ext) {
        String path = getDiskCacheDir(context) + ext;
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        return path;
    }

    public static boolean checkSDCard() {
        // Same mounted check as isSDCardExist(); comparing from the constant side means a null
        // state string cannot throw.
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    /**
     * 通过外存 或者内存获取 缓存文件
     * @param context APPlication 上下文
     * @return 缓存文件
     */
    public static File getDiskCacheDir(Context context) {
        return getDiskCacheDir(context, "");
    }

    /**
     * APP程序运行所需要的缓存目录
     * checkSDCard 存在则创建在外部存储卡指定目录
     * 否则在内存in the internal device memory
     * @param context
     * @param uniqueName
     * @return
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if (checkSDCard()) {
            cachePath = getExternalCacheDir(context).getPath();
        } else {
            cachePath = getAppCacheDir(context);
        }

        File dirs = new File(cachePath + uniqueName);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        return dirs;
    }

    /**
     * /storage/emulated/0/Android/data/[包名]/cache
     * @param context
     * @return
     */
    public static File getExternalCacheDir(Context context) {
        // Builds the path by hand from the external storage root and the package name rather than
        // asking the Context; the directory is not created here.
        String path = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + path);
    }

    /**
     * /data/data/[包名]/cache
     * @param context
     * @return
     */
    public static String getAppCacheDir(Context context) {
        // The trailing slash lets getDiskCacheDir() append uniqueName directly as a child name.
        return context.getCacheDir().getPath() + "/";
    }

    /**
     * @param filePath 文件路径
     * @return String    返回类型
     * @Title: readFile
     * @Description: 从sd读取文件内容
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        StringBuffer sbuf = new StringBuffer();
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream finput = new FileInputStream(file);
            String line;
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    finput));
            try {
                while ((line = reader.readLine()) != null) {
                    sbuf.append(line);
                }
            } catch (IOException e) {
                if (Logger.isDebug()) {
                    Logger.e(e);
                }
            } finally {
                // The FileInputStream is closed first, then the reader that wraps it.
                finput.close();
                reader.close();
            }
        } catch (Exception e) {
            if (Logger.isDebug()) {
                Logger.e(e);
            }
        } catch (OutOfMemoryError error) {
            if (Logger.isDebug()) {
                error.printStackTrace();
            }
        }
        return sbuf.toString().trim();
    }

    /**
     * 读取Assets下的文件
     * @param context
     * @param fileName
     * @return 文本内容
     */
    public static String getFromAssets(Context context, String fileName) {
        String result = "";
        InputStream inStream = null;
        try {
            inStream = context.getResources().getAssets()
                    .open(fileName);
            // 获取文件的字节数
            int lenght = inStream.available();

            // 创建byte数组
            ByteArrayOutputStream out = new ByteArrayOutputStream(lenght > 0 ? lenght : 1024);
            byte[] buffer = new byte[1024];
            int count;
            // 将文件中的数据读到byte数组中
            while ((count = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            result = new String(out.toByteArray(), "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (Logger.isDebug()) {
                Logger.e(e.getMessage());
            }
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * @param str      写入内容
     * @param filePath 文件路径
     * @param append   是否追加
     * @return boolean    返回类型
     * @Title: writeStringToFile
     * @Description: 保存文件
     */
    public static boolean writeStringToFile(String str, String filePath, boolean append) {
        if (!TextUtils.isEmpty(str)) {
            boolean flag = false;
            FileOutputStream outPutStream;
            File file = new File(filePath);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // 当append=true,为追加保存
                outPutStream = new FileOutputStream(file, append);
                byte[] bt = new byte[str.length()];
                try {
                    bt = str.getBytes();
                    outPutStream.write(bt);
                    if (append) {
                        outPutStream.write("||".getBytes());
                    }
                    outPutStream.flush();
                    flag = true;
                } catch (IOException e) {
                    if (Logger.isDebug()) {
                        Logger.e(e);
                    }
                } finally {
                    outPutStream.close();
                }
            } catch (Exception e) {
                if (Logger.isDebug()) {
                    Logger.e(e);
                }
            } catch (OutOfMemoryError error) {
                if (Logger.isDebug()) {
                    error.printStackTrace();
                }
            }
            return flag;
        }
        return false;
    }

    /**
     * 文件重命名
     * @param fileName    带文件全路径文件名称
     * @param newFileName 新文件全路径文件名称
     * @return boolean 重命名状态
     */
    public static boolean rename(String fileName, String newFileName) {
        if (Logger.isDebug()) {
            Logger.e("fileName:" + fileName);
            Logger.e("newFileName:" + newFileName);
        }
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(newFileName)) {
            return false;
        }

        File file = new File(fileName);
        File newFile = new File(newFileName);
        if (file.exists()) {
            return file.renameTo(newFile);
        }
        return false;
    }

    /**
     * 删除文件
     *
     * @param path 文件全路径名称
     * @return boolean 是否删除
     */
    public static boolean deleteFile(String path) {
        if (Logger.isDebug()) {
            Logger.e("deleteFile path " + path);
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (Logger.isDebug()) {
            Logger.e("deleteFile path exists " + file.exists());
        }
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除指定目录下的所有文件
     * @param path 删除目录
     */
    public static void deleteDirectoryAllFile(String path) {
        File file = new File(path);
        deleteDirectoryAllFile(file);
    }

    /**
     * First tries to delete file2 itself, which works for a plain file or an empty directory.
     * Otherwise it empties the directory, recursing into subdirectories, but does not retry
     * deleting file2, so the emptied directory remains. flag ends up holding only the result of
     * the last child deletion, and the warning depends on that value.
     */
    public static void deleteDirectoryAllFile(File file2) {
        boolean flag = false;
        if (!file2.exists()) { // 判断文件是否存在
            return;
        }

        flag = file2.delete();
        if (!flag) {
            File files[] = file2.listFiles(); // 声明目录下所有的文件 files[];
            for (int i = 0; files != null && i <= files.length - 1; i++) { // 遍历目录下所有的文件
                if (files[i].isDirectory()) { // 判断是否文件夹
                    deleteDirectoryAllFile(files[i]); // 是则递归删除
                }
                flag = files[i].delete();
            }
        }
        if (!flag && Logger.isDebug()) {
            Logger.w("无法删除:" + file2.getName());
        }
    }

    /**
     * @param path    文件夹路径
     * @param extName 文件后缀名称
     * @return boolean 是否删除成功
     * @Title: deleteEndFile
     * @Description: 删除指定后缀名的文件，path为目录时删除其下一层中该后缀名的文件
     */
    public static boolean deleteEndFile(String path, String extName) {
        if (path == null || extName == null) {
            return false;
        }

        try {
            File file = new File(path);
            // 如果path是传递过来的参数，可以做一个验证，验证传递过来的是否是目录。
            if (file.isDirectory()) {
                // 取得当前目录下所有文件和文件夹
                String[] list = file.list();

                // 遍历目录下所有的文件
                for (String list2 : list) {
                    File f = new File(path + "/" + list2);
                    if (f.isFile()) {
                        // Each matching child is handled by the single-file branch of this same
                        // method.
                        deleteEndFile(f.toString(), extName);
                    }
                }
            } else if (file.isFile()) {
                // The dot is searched in the whole path, so "/v1.2/readme" yields the extension
                // "2/readme", which matches no normal extension.
                if (file.toString().contains(".")) {
                    String extionFile = file.toString().substring(
                            file.toString().lastIndexOf(".") + 1);
                    if (extionFile.equals(extName)) {
                        // 删除文件
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            if (Logger.isDebug()) {
                Logger.e(e);
            }
        }
        return false;
    }

    /**
     * @param  file
     * @return String
     * @Title: getFileExtName
     * @Description: 获得文件后缀名
     */
    public static String getFileExtName(String file) {
        String ext = "";
        if (file != null) {
            if (file.length() > 0) {
                int lastDot = file.lastIndexOf('.');
                if (lastDot > -1 && lastDot < (file.length() - 1)) {
                    ext = file.substring(lastDot + 1);
                }
            }
        }
        return ext;
    }

    /**
     * @param path
     * @return String
     * @Title: getFileName
     * @Description: 获得文件名称
     */
    public static String getFileName(String path) {
        if(!TextUtils.isEmpty(path)){
            // With no separator lastIndexOf returns -1, so the whole string is returned:
            // "/x/y.png" gives "y.png", "y.png" gives "y.png".
            return path.substring(path.lastIndexOf(File.separator)+1);
        }else{
            return "";
        }
    }

    /**
     * @param path
     * @return String
     * @Title: getFilePath
     * @Description: 获得文件全路径名称
     */
    public static String getFilePath(String path) {
        // Keeps the trailing separator: "/x/y.png" gives "/x/", and a path with no separator gives
        // "". A null path throws NullPointerException.
        return path.substring(0, path.lastIndexOf(File.separator) + 1);
    }

    /**
     * 复制文件
     * @param src
     * @param dest
     * @return -1:文件不存在; 0 复制失败; >0 复制文件size
     */
    public static long copyFile(String src, String dest) {
        try {
            int i = dest.lastIndexOf(File.separator);
            String destPath = dest.substring(0, i); // 复制文件路径
            String destFileName = dest.substring(i + 1); // 复制文件名称
            File parentFile = new File(destPath);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            File srcFile = new File(src); // 源文件路径
            long result = copyFile(srcFile, new File(destPath), destFileName);
            return result;
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * 复制文件
     * @param srcfile      源文件
     * @param desFileDir   复制文件路径
     * @param desFileName  复制文件名称
     * @return -1:文件不存在; 0 复制失败; >0 复制文件size
     */
    public static long copyFile(File srcfile, File desFileDir, String desFileName) {
        long size = -1;
        if (!srcfile.exists()) {
            if (Logger.isDebug()) {
                Logger.d("源文件不存在");
            }
        } else if (!desFileDir.exists()) {
            if (Logger.isDebug()) {
                Logger.d("目标目录不存在");
            }
        } else if (desFileName == null) {
            if (Logger.isDebug()) {
                Logger.d("文件名为null");
            }
        }else{
            FileChannel src = null, dest = null;
            try {
                src = new FileInputStream(srcfile).getChannel();
                dest = new FileOutputStream(new File(desFileDir, desFileName)).getChannel();
                size = src.size();
                // One transferTo call copies from position 0 for the full source length straight
                // between the channels without a user buffer.
                src.transferTo(0, src.size(), dest);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                size = 0;
            } catch (IOException e) {
                e.printStackTrace();
                size = 0;
            } finally {
                try {
                    if (src != null) {
                        src.close();
                    }
                    if (dest != null) {
                        dest.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * 检查asset中文件是否存在
     * @param context
     * @param filePath 文件的路径[/xx/xx/xx]
     * @return 文件所在目录的列表中是否包含该文件名
     */
    public static boolean existInAsset(Context context, String filePath) {
        boolean flag = false;
        String[] path;
        try {
            path = context.getAssets().list(getFilePath(filePath));
            for (String string : path) {
                if (string.equals(getFileName(filePath))) {
                    flag = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Counts the non-directory entries in the tree: each entry is counted once, and a
     * subdirectory's one count is replaced by its own recursive count. Example: 2 files plus a
     * subdirectory with 3 files gives 3 + 3 - 1 = 5, and an empty subdirectory adds nothing. If f
     * has no listing, the exception is caught and 0 is returned.
     */
    public static long getlist(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            size = flist.length;
            for (int i = 0; i < flist.length; i++) {
                File fileTemp = flist[i];
                if (fileTemp != null) {
                    if (fileTemp.isDirectory()) {
                        size = size + getlist(fileTemp);
                        size--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Sums File.length() of every file in the tree, recursing into subdirectories. When f is a
     * plain file or cannot be listed, listFiles() returns null, the resulting exception is caught
     * and the size stays 0.
     */
    public static long getFileSize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();

            for (int i = 0; i < flist.length; i++) {
                File fileTemp = flist[i];
                if (fileTemp != null) {
                    if (fileTemp.isDirectory()) {
                        size += getFileSize(fileTemp);
                    } else {
                        size += fileTemp.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Measures with getFileSize() and formats with FormetFileSize(); null gives "0B".
     */
    public static String getAutoFileOrFilesSize(File file) {
        String size = "0B";
        if (file == null) {
            return size;
        }

        long lsize = getFileSize(file);
        if (Logger.isDebug()) {
            Logger.d("getAutoFileOrFilesSize 文件大小：" + lsize);
        }
        return FormetFileSize(lsize);
    }

    /**
     * 根据文件大小返回合适单位
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 往sd卡的指定路径写入内容
     * @param msg
     */
    public static void writeFileSdcard(String msg) {
        //得到当前外部存储设备的目录
        String strFilePath = Environment.getExternalStorageDirectory() + "/lunxun.text";//文件路径
        // Each entry is a timestamp header line followed by msg, both ending in CRLF;
        // SimpleDateFormat uses the default locale and time zone.
        String time = "-------当前时间===" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format
                (new Date(System.currentTimeMillis()))
                + "\r\n";
        String str = time + msg + "\r\n";
        try {
            // 创建文件
            File file = new File(strFilePath);
            if (!file.exists()) {
                Logger.d("TestFile", "Create the file:" + strFilePath);
                file.createNewFile();
            }

            // Seeking to the current length makes every call append to the file rather than
            // overwrite it. The file is created first if missing, and any failure is logged but
            // not thrown.
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                raf.seek(file.length());
                raf.write(str.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Logger.e("TestFile", "Error on write File.");
        }
    }
}
