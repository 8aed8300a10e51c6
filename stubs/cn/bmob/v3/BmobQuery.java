// Stand-in for Bmob's BmobQuery: finds the rows of the local store (see BmobObject) of one table
// with equal / greater-or-equal conditions, an order on one column ("-" first = descending) and a limit.
package cn.bmob.v3;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {
    private final List<Object[]> conditions = new ArrayList<>();
    private String order;
    private int limit = 10;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        conditions.add(new Object[]{key, value, 0});
        return this;
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        conditions.add(new Object[]{key, value, 1});
        return this;
    }

    /** Pointer columns come back with their objects already: the local rows hold them. */
    public BmobQuery<T> include(String key) {
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    static Object value(Object row, String key) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(key);
                f.setAccessible(true);
                Object v = f.get(row);
                return v instanceof BmobObject ? ((BmobObject) v).getObjectId() : v;
            } catch (NoSuchFieldException ignored) {
                // look in the super class
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable) a).compareTo(b);
    }

    /** The table is the type argument of the listener (as the real SDK reads it). */
    private static Class<?> table(FindListener<?> listener) {
        Type t = listener.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            if (arg instanceof Class) return (Class<?>) arg;
        }
        return Object.class;
    }

    /**
     * Finds the rows and calls the listener before returning, on the caller's thread, whereas Bmob
     * queries its cloud and answers later.
     */
    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        Class<?> table = table(listener);
        BmobObject.load(table);
        List<T> found = new ArrayList<>();
        synchronized (BmobObject.ROWS) {
            for (BmobObject row : BmobObject.ROWS) {
                if (row.getClass() != table) continue;
                boolean match = true;
                for (Object[] c : conditions) {
                    Object want = c[1] instanceof BmobObject ? ((BmobObject) c[1]).getObjectId() : c[1];
                    Object have = value(row, (String) c[0]);
                    match &= (int) c[2] == 0 ? (want == null ? have == null : want.equals(have)) : compare(have, want) >= 0;
                }
                if (match) found.add((T) row);
            }
        }
        if (order != null) {
            boolean desc = order.startsWith("-");
            String key = desc ? order.substring(1) : order;
            found.sort((a, b) -> compare(value(a, key), value(b, key)));
            if (desc) Collections.reverse(found);
        }
        listener.done(found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found, null);
    }
}
