/* Stand-in for Realm's configuration: each built configuration is one in-process store, as each
 * app install has its own database file. */
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    final Realm.Store store = new Realm.Store();

    public static class Builder {

        public Builder(Context context) {
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
