/* Stand-in for Realm (a native object database that no registry serves for this build): an
 * in-process object store. copyToRealmOrUpdate replaces the row with the same @PrimaryKey value,
 * queries filter by field name, and change listeners are told on the main looper after each
 * commit. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        store = configuration.store;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Empty in this stub, so writes outside a transaction go through, while real Realm throws
     * IllegalStateException for a write outside one.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        store.notifyAllSoon();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.put(object);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void deleteAll() {
        store.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only sets the flag; queries and writes still work on a closed instance in this stub,
        // while real Realm throws IllegalStateException for them.
        closed = true;
    }

    /** The rows of one configuration, by class, in insertion order. */
    static class Store {

        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        // Results are watched as themselves: equal rows don't make two results one.
        private final List<WeakReference<RealmResults<?>>> watched = new ArrayList<>();

        synchronized List<Object> rows(Class<?> clazz) {
            List<Object> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        synchronized void put(Object object) {
            List<Object> rows = tables.get(object.getClass());
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(object.getClass(), rows);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = read(object, key.getName());
                for (int i = 0; i < rows.size(); i++) {
                    Object old = read(rows.get(i), key.getName());
                    if (value == null ? old == null : value.equals(old)) {
                        rows.set(i, object);
                        return;
                    }
                }
            }
            rows.add(object);
        }

        synchronized void delete(List<?> objects) {
            for (List<Object> rows : tables.values()) {
                for (Object object : objects) {
                    rows.remove(object);
                }
            }
        }

        synchronized void clear() {
            tables.clear();
        }

        synchronized void watch(RealmResults<?> results) {
            for (WeakReference<RealmResults<?>> each : watched) {
                if (each.get() == results) {
                    return;
                }
            }
            watched.add(new WeakReference<RealmResults<?>>(results));
        }

        void notifyAllSoon() {
            List<RealmResults<?>> all = new ArrayList<>();
            synchronized (this) {
                for (WeakReference<RealmResults<?>> each : watched) {
                    if (each.get() != null) {
                        all.add(each.get());
                    }
                }
            }
            for (RealmResults<?> results : all) {
                notifySoon(results);
            }
        }

        @SuppressWarnings("unchecked")
        void notifySoon(final RealmResults<?> results) {
            // Listeners always run on the main looper in this stub, whereas real Realm notifies on
            // the looper of the thread that owns the instance.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (RealmChangeListener listener : new ArrayList<>(results.listeners)) {
                        listener.onChange(results);
                    }
                }
            });
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        return field;
                    }
                }
            }
            return null;
        }

        static Object read(Object row, String fieldName) {
            for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(row);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass());
        }
    }
}
