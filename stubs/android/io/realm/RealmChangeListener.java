/* Stand-in for Realm's change listener: told, on the main looper, after each commit. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
