/*
 * Opens the bundled AREA SQLite database from a fixed app data path, copying it out of the assets
 * first when no file is there yet. After a successful copy the method calls itself, and because
 * the file now exists that second call opens it at once. A failed copy returns null.
 */
package com.evdevex.android.main.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OpenDbFromAssect {

    /**
     * 从assect文件夹中打开SQLiteDatabase
     *
     * @param context 上下文
     * @return SQLiteDatabase
     */
    public static SQLiteDatabase openDatabase(Context context) {

        SQLiteDatabase db = null;
        File areaDbFile = new File("data/data/com.evdevex.yungs/AREA");
        //在Assets文件中获取名为AREA的数据库
        if (areaDbFile.exists()) {
            db = SQLiteDatabase.openOrCreateDatabase(areaDbFile, null);
            return db;
        } else {
            File filesDir = new File("data/data/com.evdevex.yungs");
            // The parent folder must exist before the output stream can create the file.
            filesDir.mkdirs();
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open("AREA");
            fos = new FileOutputStream(areaDbFile);
            byte[] buffer = new byte[1024];
            int count;
            // Copies 1024 bytes at a time until read returns -1 at end of stream.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fos);
            closeQuietly(is);
            // Removes the partial copy so a later call does not find it through the exists check
            // and open a truncated database.
            areaDbFile.delete();
            return null;
        }
        return openDatabase(context);
    }

    /**
     * Skips null streams and swallows close errors so cleanup in the catch block cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
