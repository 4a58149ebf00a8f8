/*
 * Declares paired realmGet$ and realmSet$ accessors for a news item's persisted fields, through
 * which Realm's proxy reads and writes the stored object.
 */
package io.realm;

public interface StartUpNewsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$picurl();
    public void realmSet$picurl(String value);
    public String realmGet$createtime();
    public void realmSet$createtime(String value);
    public String realmGet$updatetime();
    public void realmSet$updatetime(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    /**
     * isbanner is the only boolean field, while type stays an int with no range fixed here.
     */
    public boolean realmGet$isbanner();
    public void realmSet$isbanner(boolean value);
}
