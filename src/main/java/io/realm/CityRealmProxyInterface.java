/*
 * Declares paired realmGet$ and realmSet$ accessors for a city record's five persisted fields,
 * with enable held as a boolean and createtime as text.
 */
package io.realm;

public interface CityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$cityid();
    public void realmSet$cityid(int value);
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
    public String realmGet$createtime();
    public void realmSet$createtime(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
