// Stand-in for LiteOrm's TableManager (com.litesuits.orm.db.TableManager): maps a class's fields to a table, creates it, and moves values between objects and rows.
package com.litesuits.orm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.litesuits.orm.db.model.EntityTable;
import com.litesuits.orm.db.model.Primarykey;
import com.litesuits.orm.db.model.Property;

public class TableManager {
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();
    private static final Set<String> CREATED = new HashSet<>();

    public static synchronized EntityTable getTable(Class<?> type) {
        EntityTable table = TABLES.get(type);
        if (table != null) return table;
        Table name = type.getAnnotation(Table.class);
        // Without @Table the table is named by the simple class name in this stub, unlike LiteOrm,
        // which uses the full class name with dots turned into underscores.
        table = new EntityTable(type, name != null ? name.value() : type.getSimpleName());
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if ((Modifier.isStatic(mod) && Modifier.isFinal(mod)) || f.isSynthetic()
                        || f.getAnnotation(Ignore.class) != null || sqlType(f.getType()) == null) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                String columnName = column != null ? column.value() : f.getName();
                PrimaryKey key = f.getAnnotation(PrimaryKey.class);
                if (key != null) {
                    table.key = new Primarykey(columnName, f, key.value());
                } else {
                    table.properties.add(new Property(columnName, f));
                }
            }
        }
        if (table.key == null) throw new IllegalArgumentException(type + " has no @PrimaryKey");
        TABLES.put(type, table);
        return table;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class || Serializable.class.isAssignableFrom(t)) return "BLOB";
        return null;
    }

    /** Creates the class's table once per database file. */
    public static synchronized void checkOrCreateTable(SQLiteDatabase db, EntityTable table) {
        String id = db.getPath() + "#" + table.name;
        if (CREATED.contains(id)) return;
        // This stub only creates a missing table; LiteOrm also checks an existing table's columns
        // and adds those of new fields, whereas here a field added later gets no column and
        // writing it makes SQLite fail.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (")
                .append(table.key.column).append(' ').append(sqlType(table.key.field.getType()))
                .append(table.key.isAssignedBySystem() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        for (Property p : table.properties) {
            sql.append(", ").append(p.column).append(' ').append(sqlType(p.field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        CREATED.add(id);
    }

    /** The object's values; an auto-increment key is left out until it holds a positive value. */
    public static ContentValues toValues(EntityTable table, Object entity) {
        ContentValues values = new ContentValues();
        try {
            Object key = table.key.field.get(entity);
            if (!table.key.isAssignedBySystem() || (key instanceof Number && ((Number) key).longValue() > 0)) {
                put(values, table.key.column, key);
            }
            for (Property p : table.properties) {
                put(values, p.column, p.field.get(entity));
            }
        } catch (IllegalAccessException | IOException ex) {
            throw new IllegalStateException(ex);
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object v) throws IOException {
        if (v == null) values.putNull(column);
        else if (v instanceof String) values.put(column, (String) v);
        else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(column, ((Number) v).longValue());
        else if (v instanceof byte[]) values.put(column, (byte[]) v);
        else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(v);
            out.close();
            values.put(column, bytes.toByteArray());
        }
    }

    /** Makes an object of the table's class from the cursor's current row; columns not in the cursor stay unset. */
    public static <T> T toEntity(EntityTable table, Cursor cursor) {
        try {
            @SuppressWarnings("unchecked")
            T entity = (T) newInstance(table.claxx);
            read(cursor, table.key, entity);
            for (Property p : table.properties) read(cursor, p, entity);
            return entity;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void read(Cursor cursor, Property p, Object entity) throws Exception {
        int i = cursor.getColumnIndex(p.column);
        if (i < 0 || cursor.isNull(i)) return;
        Class<?> t = p.field.getType();
        Object v;
        if (t == String.class) v = cursor.getString(i);
        else if (t == int.class || t == Integer.class) v = cursor.getInt(i);
        else if (t == long.class || t == Long.class) v = cursor.getLong(i);
        else if (t == short.class || t == Short.class) v = cursor.getShort(i);
        else if (t == byte.class || t == Byte.class) v = (byte) cursor.getInt(i);
        else if (t == boolean.class || t == Boolean.class) v = cursor.getInt(i) != 0;
        else if (t == float.class || t == Float.class) v = cursor.getFloat(i);
        else if (t == double.class || t == Double.class) v = cursor.getDouble(i);
        else if (t == byte[].class) v = cursor.getBlob(i);
        else {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(i)));
            v = in.readObject();
            in.close();
        }
        p.field.set(entity, v);
    }

    private static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            if (p == boolean.class) args[i] = false;
            else if (p == char.class) args[i] = '\0';
            else if (p == float.class) args[i] = 0f;
            else if (p == double.class) args[i] = 0d;
            else if (p == long.class) args[i] = 0L;
            else if (p == int.class) args[i] = 0;
            else if (p == short.class) args[i] = (short) 0;
            else if (p == byte.class) args[i] = (byte) 0;
        }
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }
}
