/*
 * Declares realmGet$ and realmSet$ accessor pairs for a friend entry's persisted fields, with each
 * pair sharing the field's type.
 */
package io.realm;

public interface FriendRealmProxyInterface {
    public int realmGet$userid();
    public void realmSet$userid(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public int realmGet$attenddate();
    public void realmSet$attenddate(int value);
    /**
     * sex is an int here, whereas the friend-request record stores friendsex as a boolean.
     */
    public int realmGet$sex();
    public void realmSet$sex(int value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$firstletter();
    public void realmSet$firstletter(String value);
    public String realmGet$schoolname();
    public void realmSet$schoolname(String value);
}
