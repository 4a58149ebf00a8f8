/*
 * Models one campus activity both as a Realm row and as a Parcelable. Each stored field has a
 * realmGet$/realmSet$ pair from the proxy interface, and the public getters read through that pair
 * rather than the field, so the same getter works on managed and unmanaged instances.
 * getSimpleActivity builds an unmanaged copy from a possibly managed activity. writeToParcel and
 * the Parcel constructor move all twenty-four stored fields, plus the three detail-only ones, in
 * one fixed order. In a copy the detail-only objects are shared by reference, while through a
 * parcel they are rebuilt by value.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.ActivityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.util.ArrayList;

/**
 * A campus activity stored in Realm (id is the primary key). iscity is 1 for a city activity and
 * 0 for a school one. publisherinfo, messages and favoriteusers come only with the detail and are
 * not stored.
 */
public class Activity extends RealmObject implements Parcelable, ActivityRealmProxyInterface {

    /**
     * Realm keeps this value unique among stored Activity rows; both the unmanaged copy and the
     * parcel carry it unchanged.
     */
    @PrimaryKey
    private int id;
    private int cityid;
    private int userid;
    /**
     * Coordinates are kept as text, the same form in which newactivity posts lat and lng, so this
     * class does no number parsing.
     */
    private String lng;
    private String lat;
    private String title;
    private String content;
    private String warmreminder;
    private String picurl;
    /**
     * The three dates are held as text here, whereas newactivity posts startdate, enddate and
     * signupdeadline as long numbers; this class does not convert between the two forms.
     */
    private String startdate;
    private String enddate;
    private String signupdeadline;
    private String address;
    private String contactname;
    private String contactmobile;
    private int status;
    private String remark;
    private String createtime;
    private String updatetime;
    private int schoolid;
    private String schoolname;
    private int iscity;
    private int signupstatus;
    private int favoritestatus;
    /**
     * Realm leaves this field and the next two out of the schema, so they have no
     * realmGet$/realmSet$ pair and their getters read the fields directly; they still travel
     * through writeToParcel.
     */
    @Ignore
    private PublisherSimpleInfo publisherinfo;
    @Ignore
    private ArrayList<ActivityMessage> messages;
    @Ignore
    private ArrayList<ActivityFavoriteUser> favoriteusers;

    /**
     * Getters call realmGet$ instead of reading the field: on a managed object Realm's proxy
     * subclass overrides these accessors to read the stored row, while on an unmanaged one they
     * return the plain field.
     */
    public String getAddress() {
        return realmGet$address();
    }

    public int getCityid() {
        return realmGet$cityid();
    }

    public String getContactmobile() {
        return realmGet$contactmobile();
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public String getEnddate() {
        return realmGet$enddate();
    }

    public int getFavoritestatus() {
        return realmGet$favoritestatus();
    }

    /**
     * Returns the list itself, so a caller that adds or removes users changes this activity's
     * list, and also any copy made by getSimpleActivity that shares it.
     */
    public ArrayList<ActivityFavoriteUser> getFavoriteusers() {
        return favoriteusers;
    }

    public int getId() {
        return realmGet$id();
    }

    public ArrayList<ActivityMessage> getMessages() {
        return messages;
    }

    public String getPicurl() {
        return realmGet$picurl();
    }

    public PublisherSimpleInfo getPublisherinfo() {
        return publisherinfo;
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public String getSchoolname() {
        return realmGet$schoolname();
    }

    public int getSignupstatus() {
        return realmGet$signupstatus();
    }

    public String getStartdate() {
        return realmGet$startdate();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getWarmreminder() {
        return realmGet$warmreminder();
    }

    /**
     * Each realmGet$/realmSet$ pair here just reads or writes the Java field; these bodies are
     * what runs on unmanaged instances, such as the result of getSimpleActivity or of the Parcel
     * constructor.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$cityid() {
        return cityid;
    }

    @Override
    public void realmSet$cityid(int value) {
        this.cityid = value;
    }

    @Override
    public int realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(int value) {
        this.userid = value;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$lng(String value) {
        this.lng = value;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(String value) {
        this.lat = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public String realmGet$warmreminder() {
        return warmreminder;
    }

    @Override
    public void realmSet$warmreminder(String value) {
        this.warmreminder = value;
    }

    @Override
    public String realmGet$picurl() {
        return picurl;
    }

    @Override
    public void realmSet$picurl(String value) {
        this.picurl = value;
    }

    @Override
    public String realmGet$startdate() {
        return startdate;
    }

    @Override
    public void realmSet$startdate(String value) {
        this.startdate = value;
    }

    @Override
    public String realmGet$enddate() {
        return enddate;
    }

    @Override
    public void realmSet$enddate(String value) {
        this.enddate = value;
    }

    @Override
    public String realmGet$signupdeadline() {
        return signupdeadline;
    }

    @Override
    public void realmSet$signupdeadline(String value) {
        this.signupdeadline = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    @Override
    public String realmGet$contactname() {
        return contactname;
    }

    @Override
    public void realmSet$contactname(String value) {
        this.contactname = value;
    }

    @Override
    public String realmGet$contactmobile() {
        return contactmobile;
    }

    @Override
    public void realmSet$contactmobile(String value) {
        this.contactmobile = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String value) {
        this.remark = value;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public void realmSet$createtime(String value) {
        this.createtime = value;
    }

    @Override
    public String realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public void realmSet$updatetime(String value) {
        this.updatetime = value;
    }

    @Override
    public int realmGet$schoolid() {
        return schoolid;
    }

    @Override
    public void realmSet$schoolid(int value) {
        this.schoolid = value;
    }

    @Override
    public String realmGet$schoolname() {
        return schoolname;
    }

    @Override
    public void realmSet$schoolname(String value) {
        this.schoolname = value;
    }

    @Override
    public int realmGet$iscity() {
        return iscity;
    }

    @Override
    public void realmSet$iscity(int value) {
        this.iscity = value;
    }

    @Override
    public int realmGet$signupstatus() {
        return signupstatus;
    }

    @Override
    public void realmSet$signupstatus(int value) {
        this.signupstatus = value;
    }

    @Override
    public int realmGet$favoritestatus() {
        return favoritestatus;
    }

    @Override
    public void realmSet$favoritestatus(int value) {
        this.favoritestatus = value;
    }

    /**
     * Realm needs a public no-argument constructor to build instances, and getSimpleActivity uses
     * it to start an empty unmanaged copy.
     */
    public Activity() {
    }

    /**
     * An unmanaged copy of a stored activity, still readable after its Realm is closed; null for
     * null.
     */
    public static Activity getSimpleActivity(Activity activity) {
        // A null source gives a null copy rather than an exception, so a lookup that found nothing
        // can be passed straight in.
        if (activity == null) {
            return null;
        }
        // Values are read through realmGet$ so that, for a managed source, the proxy supplies the
        // stored values. They are written straight into the new object's fields, which leaves the
        // copy unmanaged.
        Activity copy = new Activity();
        copy.id = activity.realmGet$id();
        copy.cityid = activity.realmGet$cityid();
        copy.userid = activity.realmGet$userid();
        copy.lng = activity.realmGet$lng();
        copy.lat = activity.realmGet$lat();
        copy.title = activity.realmGet$title();
        copy.content = activity.realmGet$content();
        copy.warmreminder = activity.realmGet$warmreminder();
        copy.picurl = activity.realmGet$picurl();
        copy.startdate = activity.realmGet$startdate();
        copy.enddate = activity.realmGet$enddate();
        copy.signupdeadline = activity.realmGet$signupdeadline();
        copy.address = activity.realmGet$address();
        copy.contactname = activity.realmGet$contactname();
        copy.contactmobile = activity.realmGet$contactmobile();
        copy.status = activity.realmGet$status();
        copy.remark = activity.realmGet$remark();
        copy.createtime = activity.realmGet$createtime();
        copy.updatetime = activity.realmGet$updatetime();
        copy.schoolid = activity.realmGet$schoolid();
        copy.schoolname = activity.realmGet$schoolname();
        copy.iscity = activity.realmGet$iscity();
        copy.signupstatus = activity.realmGet$signupstatus();
        copy.favoritestatus = activity.realmGet$favoritestatus();
        // The three detail-only values are not duplicated: the copy points to the same
        // PublisherSimpleInfo and the same two ArrayList objects, so a message added to one
        // activity's list appears in the other's.
        copy.publisherinfo = activity.publisherinfo;
        copy.messages = activity.messages;
        copy.favoriteusers = activity.favoriteusers;
        return copy;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in exactly the order the Parcel constructor reads them. Inserting,
        // removing or swapping one write without the matching read shifts every later value; for
        // example, swapping title and content here would hand the reader the content as its title.
        dest.writeInt(this.id);
        dest.writeInt(this.cityid);
        dest.writeInt(this.userid);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.warmreminder);
        dest.writeString(this.picurl);
        dest.writeString(this.startdate);
        dest.writeString(this.enddate);
        dest.writeString(this.signupdeadline);
        dest.writeString(this.address);
        dest.writeString(this.contactname);
        dest.writeString(this.contactmobile);
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.createtime);
        dest.writeString(this.updatetime);
        dest.writeInt(this.schoolid);
        dest.writeString(this.schoolname);
        dest.writeInt(this.iscity);
        dest.writeInt(this.signupstatus);
        dest.writeInt(this.favoritestatus);
        // A null publisher is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.publisherinfo, flags);
        // writeList stores each element through Parcel's value writer, which takes ActivityMessage
        // as Serializable and ActivityFavoriteUser as Parcelable.
        dest.writeList(this.messages);
        dest.writeList(this.favoriteusers);
    }

    /**
     * Rebuilds an unmanaged activity from a parcel made by writeToParcel, reading the same
     * sequence of ints and strings back.
     */
    protected Activity(Parcel in) {
        this.id = in.readInt();
        this.cityid = in.readInt();
        this.userid = in.readInt();
        this.lng = in.readString();
        this.lat = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.warmreminder = in.readString();
        this.picurl = in.readString();
        this.startdate = in.readString();
        this.enddate = in.readString();
        this.signupdeadline = in.readString();
        this.address = in.readString();
        this.contactname = in.readString();
        this.contactmobile = in.readString();
        this.status = in.readInt();
        this.remark = in.readString();
        this.createtime = in.readString();
        this.updatetime = in.readString();
        this.schoolid = in.readInt();
        this.schoolname = in.readString();
        this.iscity = in.readInt();
        this.signupstatus = in.readInt();
        this.favoritestatus = in.readInt();
        // The class loader lets Parcel find PublisherSimpleInfo's CREATOR when the parcel is read
        // back.
        this.publisherinfo = in.readParcelable(PublisherSimpleInfo.class.getClassLoader());
        // Fresh lists are made before readList fills them, so after unparceling, messages and
        // favoriteusers are never null, even when they hold no elements.
        this.messages = new ArrayList<>();
        in.readList(this.messages, ActivityMessage.class.getClassLoader());
        this.favoriteusers = new ArrayList<>();
        in.readList(this.favoriteusers, ActivityFavoriteUser.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unparcel an Activity; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel source) {
            return new Activity(source);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
}
