/* Stand-in for Realm's live results: each read runs the query again over the in-process store. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    final List<RealmChangeListener> listeners = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.run().get(index);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    public void addChangeListener(RealmChangeListener listener) {
        listeners.add(listener);
        realm.store.watch(this);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = query.run();
        realm.store.delete(rows);
        return !rows.isEmpty();
    }
}
