// Stand-in for LitePal (org.litepal.guolindev:core): the database and a small reflection mapping. One table per
// model class, named after the class; columns are its non-static String/int/long/boolean/double fields; the
// field "id" is the integer primary key (autoincrement).
package org.litepal.tablemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Connector {

    private static final String ID = "id";
    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sCreated = new HashSet<>();

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext != LitePalApplication.getContext()) {
            sContext = LitePalApplication.getContext();
            // Always opens litepal.db, and opens it again whenever the application context
            // changes; LitePal itself takes the database name and version from litepal.xml.
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            sCreated.clear();
        }
        return sDatabase;
    }

    /** The table name of the class; the table is created on first use. */
    public static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        SQLiteDatabase db = getDatabase();
        if (sCreated.add(modelClass)) {
            // The table is made with "create table if not exists" from the fields found at first
            // use, so a field added to a model later gets no column in an existing table; LitePal
            // instead upgrades its tables when the version in litepal.xml rises.
            StringBuilder sql = new StringBuilder("create table if not exists " + name
                    + " (" + ID + " integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                if (!ID.equals(field.getName())) {
                    sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text"
                            : field.getType() == double.class ? " real" : " integer");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                // Fields of other types, such as Date or float, are left out without notice, while
                // LitePal maps those as well.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                        && (type == String.class || type == int.class || type == long.class
                        || type == boolean.class || type == double.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The column values of the model, without its id. */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (ID.equals(field.getName())) {
                    continue;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public static long getId(Object model) {
        try {
            for (Field field : columns(model.getClass())) {
                if (ID.equals(field.getName())) {
                    return ((Number) field.get(model)).longValue();
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return 0;
    }

    public static void setId(Object model, long id) {
        try {
            for (Field field : columns(model.getClass())) {
                if (ID.equals(field.getName())) {
                    if (field.getType() == int.class) {
                        field.setInt(model, (int) id);
                    } else {
                        field.setLong(model, id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The rows of the cursor as models of the class. */
    public static <T> List<T> read(Cursor cursor, Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (index < 0) {
                        continue;
                    } else if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    } else {
                        field.setDouble(model, cursor.getDouble(index));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
