/*
 * Declares paired realmGet$ and realmSet$ accessors for the persisted fields of a friend request,
 * which Realm's proxy implements so reads and writes reach the stored object.
 */
package io.realm;

public interface FriendApplicationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$userid();
    public void realmSet$userid(int value);
    /**
     * userid and frienduserid are separate int ids, so a record links two users by number rather
     * than by object reference.
     */
    public int realmGet$frienduserid();
    public void realmSet$frienduserid(int value);
    public String realmGet$friendname();
    public void realmSet$friendname(String value);
    public String realmGet$friendavatar();
    public void realmSet$friendavatar(String value);
    public boolean realmGet$friendsex();
    public void realmSet$friendsex(boolean value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$createtime();
    public void realmSet$createtime(String value);
    public String realmGet$updatetime();
    public void realmSet$updatetime(String value);
}
