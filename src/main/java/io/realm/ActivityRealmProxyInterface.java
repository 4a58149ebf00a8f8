/*
 * Declares the accessor pairs through which an activity record's persisted fields are read and
 * written. Each field has one realmGet$ method and one realmSet$ method of the same type. Realm's
 * proxy for the model implements these, so callers work with a managed object through these
 * methods rather than through its fields directly.
 */
package io.realm;

public interface ActivityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cityid();
    public void realmSet$cityid(int value);
    public int realmGet$userid();
    public void realmSet$userid(int value);
    /**
     * Coordinates are held as String, not numbers, so any parsing to a numeric position is left to
     * the code that reads them.
     */
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$warmreminder();
    public void realmSet$warmreminder(String value);
    public String realmGet$picurl();
    public void realmSet$picurl(String value);
    /**
     * The start, end and sign-up deadline dates are Strings too, so comparing or sorting them
     * needs parsing outside this interface.
     */
    public String realmGet$startdate();
    public void realmSet$startdate(String value);
    public String realmGet$enddate();
    public void realmSet$enddate(String value);
    public String realmGet$signupdeadline();
    public void realmSet$signupdeadline(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$contactname();
    public void realmSet$contactname(String value);
    public String realmGet$contactmobile();
    public void realmSet$contactmobile(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$createtime();
    public void realmSet$createtime(String value);
    public String realmGet$updatetime();
    public void realmSet$updatetime(String value);
    public int realmGet$schoolid();
    public void realmSet$schoolid(int value);
    public String realmGet$schoolname();
    public void realmSet$schoolname(String value);
    public int realmGet$iscity();
    public void realmSet$iscity(int value);
    /**
     * iscity, signupstatus and favoritestatus are plain ints, and this interface puts no range on
     * their values.
     */
    public int realmGet$signupstatus();
    public void realmSet$signupstatus(int value);
    public int realmGet$favoritestatus();
    public void realmSet$favoritestatus(int value);
}
