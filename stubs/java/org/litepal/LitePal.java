// Stand-in for LitePal's org.litepal.LitePal, which no registry serves: the calls the app makes,
// stored with android.database.sqlite. Each model class gets a table named by its simple name,
// with an "id" INTEGER PRIMARY KEY AUTOINCREMENT column and one column per stored field.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class LitePal {
    /**
     * The file name is fixed here and the helper below uses version 1, while LitePal takes the
     * database name, version and model list from assets/litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    // Tables already created in the current database.
    private static final Set<String> tables = new HashSet<>();

    /**
     * Points the store at the app's database. Calling it again (a new Application) starts over
     * with a fresh connection.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        if (helper != null) {
            helper.close();
            helper = null;
        }
        tables.clear();
    }

    /**
     * All rows of the model's table, in id order, as new model objects.
     */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = database();
        String table = ensureTable(db, modelClass);
        List<Field> fields = storedFields(modelClass);
        Field idField = findIdField(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table) + " ORDER BY " + quote(ID), null);
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                if (idField != null) {
                    readColumn(cursor, cursor.getColumnIndexOrThrow(ID), idField, model);
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readColumn(cursor, index, field, model);
                    }
                }
                result.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the row with that id; returns how many rows went (0 or 1).
     */
    public static synchronized int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = database();
        String table = ensureTable(db, modelClass);
        // Only the one row goes here; LitePal's delete also removes rows in other tables that hold
        // this id as a foreign key.
        SQLiteStatement statement = db.compileStatement("DELETE FROM " + quote(table) + " WHERE " + quote(ID) + " = ?");
        try {
            statement.bindLong(1, id);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * LitePalSupport.save(): update by id when the id is set and its row exists, insert otherwise.
     */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        try {
            SQLiteDatabase db = database();
            String table = ensureTable(db, modelClass);
            List<Field> fields = storedFields(modelClass);
            Field idField = findIdField(modelClass);
            Object idValue = idField != null ? idField.get(model) : null;
            long id = idValue != null ? ((Number) idValue).longValue() : 0;
            if (id > 0 && update(db, table, fields, model, id) > 0) {
                return true;
            }
            // A set id whose row is gone is inserted under that same id.
            long rowId = insert(db, table, fields, model, id > 0 ? id : null);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) rowId);
                } else {
                    idField.set(model, rowId);
                }
            }
            return true;
        } catch (SQLException e) {
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int update(SQLiteDatabase db, String table, List<Field> fields, Object model, long id)
            throws IllegalAccessException {
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table)).append(" SET ");
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(fields.get(i).getName())).append(" = ?");
        }
        if (fields.isEmpty()) {
            // Nothing to change; the row still counts as saved when it exists.
            sql.append(quote(ID)).append(" = ").append(quote(ID));
        }
        sql.append(" WHERE ").append(quote(ID)).append(" = ?");
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            int index = bindFields(statement, fields, model);
            statement.bindLong(index, id);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static long insert(SQLiteDatabase db, String table, List<Field> fields, Object model, Long id)
            throws IllegalAccessException {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            if (columns.length() > 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(quote(field.getName()));
            marks.append("?");
        }
        if (id != null) {
            if (columns.length() > 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(quote(ID));
            marks.append("?");
        }
        String sql = columns.length() == 0
                ? "INSERT INTO " + quote(table) + " DEFAULT VALUES"
                : "INSERT INTO " + quote(table) + " (" + columns + ") VALUES (" + marks + ")";
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            int index = bindFields(statement, fields, model);
            if (id != null) {
                statement.bindLong(index, id);
            }
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Binds the fields' values from index 1 on; returns the next free index.
     */
    private static int bindFields(SQLiteStatement statement, List<Field> fields, Object model)
            throws IllegalAccessException {
        int index = 1;
        for (Field field : fields) {
            Object value = field.get(model);
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else {
                statement.bindString(index, value.toString());
            }
            index++;
        }
        return index;
    }

    private static void readColumn(Cursor cursor, int index, Field field, Object model)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            // Primitives keep their default value.
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == byte[].class) {
            field.set(model, cursor.getBlob(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    private static SQLiteDatabase database() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (helper == null) {
            // onUpgrade does nothing and the version never changes, so no schema change is ever
            // applied; LitePal adds and drops columns when the version in litepal.xml rises.
            helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made on first use of each model class.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        if (!tables.contains(table)) {
            // IF NOT EXISTS leaves a table from an earlier run as it was. A field added to the
            // model later then has no column: findAll skips it because getColumnIndex gives -1,
            // and save fails with an SQLException and returns false.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : storedFields(modelClass)) {
                sql.append(", ").append(quote(field.getName())).append(" ").append(sqlType(field.getType()));
            }
            sql.append(")");
            db.execSQL(sql.toString());
            tables.add(table);
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private static boolean isStorable(Class<?> type) {
        // Fields of other types, such as java.util.Date, are skipped without notice and never
        // stored, while LitePal maps Date fields to a column too.
        return (type.isPrimitive() && type != char.class) || type == String.class || type == byte[].class
                || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class
                || type == Boolean.class || type == Double.class || type == Float.class;
    }

    /**
     * The columns besides id: non-static, non-transient fields of a storable type without
     * Column(ignore = true), from the model class up to LitePalSupport.
     */
    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || (column != null && column.ignore()) || ID.equals(field.getName())
                        || !isStorable(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field findIdField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(ID);
                Class<?> type = field.getType();
                if (type == long.class || type == Long.class || type == int.class || type == Integer.class) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        return null;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-arg constructor", e);
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
