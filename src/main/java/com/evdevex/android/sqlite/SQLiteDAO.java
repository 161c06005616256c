/*
 * Maps objects of one class to rows by reflection: the constructor picks the storable fields once,
 * and that one ordered list drives the CREATE TABLE statement, the ContentValues written by
 * createIfNotExist and the fields filled by readAllDesc. The database opens lazily on the first
 * read or write, and raising dbVersion drops the table with all its rows before recreating it.
 */
package com.evdevex.android.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A table built from the public instance fields of T, one column per field under the field's
 * name, plus an auto-increment _id. int/long fields become INTEGER columns, float/double REAL,
 * String TEXT; fields of other types are not stored. Each table lives in its own database file,
 * named after the table.
 */
public class SQLiteDAO<T> {

    private static final String ID = "_id";

    private final Class<T> clazz;
    private final String tableName;
    /**
     * Filled once in the constructor and then read by onCreate, toValues and readAllDesc; its
     * order is the column order of the created table.
     */
    private final List<Field> fields = new ArrayList<>();
    private final SQLiteOpenHelper helper;

    /**
     * @param clazz     行对应的类，须有无参构造
     * @param context   上下文
     * @param dbVersion 数据库版本，升级时删表重建
     * @param tableName 表名，同时作数据库文件名
     */
    public SQLiteDAO(Class<T> clazz, Context context, int dbVersion, String tableName) {
        this.clazz = clazz;
        this.tableName = tableName;
        // getFields yields public fields, inherited ones included; statics and unsupported types
        // are dropped here so every later loop sees only storable fields.
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && columnType(field.getType()) != null) {
                fields.add(field);
            }
        }
        // The application context is kept so the long-lived helper does not hold on to a
        // shorter-lived caller context.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), tableName + ".db", null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                StringBuilder sql = new StringBuilder("CREATE TABLE " + SQLiteDAO.this.tableName
                        + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : fields) {
                    sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
                }
                // For a class with public String name and int age this runs CREATE TABLE t (_id
                // INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, age INTEGER), with columns in
                // getFields order.
                db.execSQL(sql.append(')').toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change that reaches onUpgrade loses every stored row before the
                // table is rebuilt.
                db.execSQL("DROP TABLE IF EXISTS " + SQLiteDAO.this.tableName);
                onCreate(db);
            }
        };
    }

    /**
     * 删除全部记录
     */
    public void deleteAll() {
        helper.getWritableDatabase().delete(tableName, null, null);
    }

    /**
     * 没有 column = value 的记录时插入 entity，否则用 entity 的各字段更新那条记录（_id 不变）。
     */
    public void createIfNotExist(T entity, String column, String value) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = toValues(entity);
        String[] args = {value};
        // column is pasted into the SQL text, so it must be one of the table's column names, while
        // value is bound as an argument.
        Cursor cursor = db.query(tableName, new String[]{ID}, column + " = ?", args, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                // The update applies to every row matching column = value, not just the first one
                // the query found.
                db.update(tableName, values, column + " = ?", args);
            } else {
                db.insert(tableName, null, values);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 全部记录，最先插入的排在最后；没有记录时返回空列表
     */
    public List<T> readAllDesc() {
        List<T> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(tableName, null, null, null, null, null, ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                // Each row needs a no-argument constructor the code can reach; failures surface as
                // a RuntimeException from the catch below.
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A NULL column leaves the field at whatever value the constructor gave it.
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(index));
                    } else {
                        // Only String fields reach this branch, because the field list holds
                        // nothing else.
                        field.set(entity, cursor.getString(index));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                // Field.get boxes primitive values, so int and long fields arrive as Integer and
                // Long; only boxed fields can yield null here.
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else if (value instanceof Float) {
                    values.put(field.getName(), (Float) value);
                } else if (value instanceof Double) {
                    values.put(field.getName(), (Double) value);
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /**
     * @return 字段对应的列类型，不支持的类型返回 null
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == String.class) {
            return "TEXT";
        }
        return null;
    }
}
