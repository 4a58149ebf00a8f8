/*
 * Declares realmGet$ and realmSet$ accessor pairs for a school's id, name and cityid fields.
 */
package io.realm;

public interface SchoolRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$cityid();
    public void realmSet$cityid(int value);
}
