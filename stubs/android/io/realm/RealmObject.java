/* Stand-in for Realm's base class of stored models (the in-process store needs nothing from it). */
package io.realm;

public abstract class RealmObject {
}
