/*
 * Maps the Activity model onto a Realm table named class_Activity. ActivityColumnInfo finds the
 * column index of each of the 24 fields, and the proxy's getters and setters read and write those
 * columns on the row held in proxyState. initTable creates the table, and validateTable checks an
 * existing one and returns the column info that the constructor needs. Other static methods fill
 * rows from a JSONObject or a streaming JsonReader, copy plain objects in (copy, copyOrUpdate,
 * update), write rows straight through native table calls (insert, insertOrUpdate) and build
 * detached copies. Every accessor needs its Realm to be valid, and the id primary key decides
 * whether an incoming object reuses a row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotix.jclient.data.Activity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so its getters and setters work on a stored row instead of Java fields.
 * Each instance holds the column indices for its Realm and a ProxyState. The Realm and the row
 * must be set on that ProxyState before any accessor runs, as createOrUpdateUsingJsonObject and
 * copyOrUpdate do right after construction.
 */
public class ActivityRealmProxy extends Activity
        implements RealmObjectProxy, ActivityRealmProxyInterface {

    /**
     * Finds where each Activity field sits in the table once, so accessors can reach a column by
     * number instead of looking it up by name on every call. The public final longs are read
     * directly by the accessors and by the native insert paths.
     */
    static final class ActivityColumnInfo extends ColumnInfo {
        /**
         * Each index below is the position of the column with the same name in class_Activity. The
         * values come from the layout of the open file, not from the order of declaration here, so
         * two files whose columns are in different orders give different values.
         */
        public final long idIndex;
        public final long createtimeIndex;
        public final long addressIndex;
        public final long lngIndex;
        public final long cityidIndex;
        public final long titleIndex;
        public final long startdateIndex;
        public final long useridIndex;
        public final long contentIndex;
        public final long picurlIndex;
        public final long contactnameIndex;
        public final long enddateIndex;
        public final long signupdeadlineIndex;
        public final long schoolnameIndex;
        public final long schoolidIndex;
        public final long contactmobileIndex;
        public final long updatetimeIndex;
        public final long latIndex;
        public final long warmreminderIndex;
        public final long iscityIndex;
        public final long signupstatusIndex;
        public final long favoritestatusIndex;
        public final long statusIndex;
        public final long remarkIndex;

        /**
         * Looks up each of the 24 field names in the given table and stores the result twice: in
         * its typed field and as an entry in a name-to-index map. validateTable builds this object
         * right after confirming the table has exactly 24 columns and before its own checks on
         * each field run.
         */
        ActivityColumnInfo(String path, Table table) {
            // Sized for the 24 entries it will hold, which matches the column count that
            // validateTable requires.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            // Each lookup passes the path, the table, the model name and the field name, and the
            // index it returns is stored in the field and put in the map under the same key.
            this.idIndex = getValidColumnIndex(path, table, "Activity", "id");
            indicesMap.put("id", this.idIndex);

            this.createtimeIndex = getValidColumnIndex(path, table, "Activity", "createtime");
            indicesMap.put("createtime", this.createtimeIndex);

            this.addressIndex = getValidColumnIndex(path, table, "Activity", "address");
            indicesMap.put("address", this.addressIndex);

            this.lngIndex = getValidColumnIndex(path, table, "Activity", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.cityidIndex = getValidColumnIndex(path, table, "Activity", "cityid");
            indicesMap.put("cityid", this.cityidIndex);

            this.titleIndex = getValidColumnIndex(path, table, "Activity", "title");
            indicesMap.put("title", this.titleIndex);

            this.startdateIndex = getValidColumnIndex(path, table, "Activity", "startdate");
            indicesMap.put("startdate", this.startdateIndex);

            this.useridIndex = getValidColumnIndex(path, table, "Activity", "userid");
            indicesMap.put("userid", this.useridIndex);

            this.contentIndex = getValidColumnIndex(path, table, "Activity", "content");
            indicesMap.put("content", this.contentIndex);

            this.picurlIndex = getValidColumnIndex(path, table, "Activity", "picurl");
            indicesMap.put("picurl", this.picurlIndex);

            this.contactnameIndex = getValidColumnIndex(path, table, "Activity", "contactname");
            indicesMap.put("contactname", this.contactnameIndex);

            this.enddateIndex = getValidColumnIndex(path, table, "Activity", "enddate");
            indicesMap.put("enddate", this.enddateIndex);

            this.signupdeadlineIndex = getValidColumnIndex(path, table, "Activity", "signupdeadline");
            indicesMap.put("signupdeadline", this.signupdeadlineIndex);

            this.schoolnameIndex = getValidColumnIndex(path, table, "Activity", "schoolname");
            indicesMap.put("schoolname", this.schoolnameIndex);

            this.schoolidIndex = getValidColumnIndex(path, table, "Activity", "schoolid");
            indicesMap.put("schoolid", this.schoolidIndex);

            this.contactmobileIndex = getValidColumnIndex(path, table, "Activity", "contactmobile");
            indicesMap.put("contactmobile", this.contactmobileIndex);

            this.updatetimeIndex = getValidColumnIndex(path, table, "Activity", "updatetime");
            indicesMap.put("updatetime", this.updatetimeIndex);

            this.latIndex = getValidColumnIndex(path, table, "Activity", "lat");
            indicesMap.put("lat", this.latIndex);

            this.warmreminderIndex = getValidColumnIndex(path, table, "Activity", "warmreminder");
            indicesMap.put("warmreminder", this.warmreminderIndex);

            this.iscityIndex = getValidColumnIndex(path, table, "Activity", "iscity");
            indicesMap.put("iscity", this.iscityIndex);

            this.signupstatusIndex = getValidColumnIndex(path, table, "Activity", "signupstatus");
            indicesMap.put("signupstatus", this.signupstatusIndex);

            this.favoritestatusIndex = getValidColumnIndex(path, table, "Activity", "favoritestatus");
            indicesMap.put("favoritestatus", this.favoritestatusIndex);

            this.statusIndex = getValidColumnIndex(path, table, "Activity", "status");
            indicesMap.put("status", this.statusIndex);

            this.remarkIndex = getValidColumnIndex(path, table, "Activity", "remark");
            indicesMap.put("remark", this.remarkIndex);

            // Passes the name-to-index map to the ColumnInfo base class, so the base holds the
            // same indices keyed by field name as the typed fields hold by member.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for the Realm this proxy belongs to, downcast in the constructor. Every
     * accessor reads its column index from here.
     */
    private final ActivityColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this object is bound to. Accessors fetch both on every call, so
     * the object always shows the current row contents rather than a snapshot taken when it was
     * made.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns that initTable creates, returned by
     * getFieldNames. The list is wrapped as unmodifiable, so the one shared instance cannot be
     * changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("createtime");
        fieldNames.add("address");
        fieldNames.add("lng");
        fieldNames.add("cityid");
        fieldNames.add("title");
        fieldNames.add("startdate");
        fieldNames.add("userid");
        fieldNames.add("content");
        fieldNames.add("picurl");
        fieldNames.add("contactname");
        fieldNames.add("enddate");
        fieldNames.add("signupdeadline");
        fieldNames.add("schoolname");
        fieldNames.add("schoolid");
        fieldNames.add("contactmobile");
        fieldNames.add("updatetime");
        fieldNames.add("lat");
        fieldNames.add("warmreminder");
        fieldNames.add("iscity");
        fieldNames.add("signupstatus");
        fieldNames.add("favoritestatus");
        fieldNames.add("status");
        fieldNames.add("remark");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only sets the column info and an empty ProxyState. Callers must then bind the Realm and the
     * row through realmGet$proxyState before any getter or setter is used. The cast requires the
     * ColumnInfo passed in to be an ActivityColumnInfo; any other kind fails with
     * ClassCastException.
     */
    ActivityRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ActivityColumnInfo) columnInfo;
        // Registers the model class and this instance with the new state holder.
        this.proxyState = new ProxyState<Activity>(Activity.class, this);
    }

    /**
     * Each getter first checks that the owning Realm is still valid and then reads the column
     * directly from the row. No value is kept in the object itself.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
            this.proxyState.getRealm$realm().checkIfValid();
        // Integer columns hold 64-bit longs, and the cast to int keeps only the low 32 bits. A
        // stored 4294967297 would therefore read back as 1. Values written through realmSet$id
        // always fit, because they start as an int.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * Widening from int to long on write loses nothing. Setting id on a stored row writes the
     * primary key column directly.
     */
    public void realmSet$id(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        // Writes go to the live row, so every other proxy of the same row sees the change. Realm
        // rejects such writes outside a write transaction.
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$createtime() {
            this.proxyState.getRealm$realm().checkIfValid();
        // The cast adds nothing, because getString already returns a String.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.createtimeIndex);
    }

    /**
     * String setters send null to setNull instead of setString, so a missing value is stored as a
     * real null in the nullable column.
     */
    public void realmSet$createtime(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.createtimeIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.createtimeIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$address() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.addressIndex);
    }

    public void realmSet$address(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.addressIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.addressIndex, (String) value);
        }
    }

    /**
     * lng is kept in a string column, so the stored text comes back unchanged. Any numeric parsing
     * is left to the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$lng() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.lngIndex);
    }

    public void realmSet$lng(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.lngIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.lngIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$cityid() {
            // The validity check comes before the row read, so a closed Realm is reported by the
            // Realm itself rather than by the row access.
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.cityidIndex);
    }

    /**
     * Like every int field here, cityid has a non-nullable column, so the setter has no null
     * branch and always writes a number.
     */
    public void realmSet$cityid(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.cityidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    public void realmSet$title(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$startdate() {
            this.proxyState.getRealm$realm().checkIfValid();
        // startdate and the other date-like fields are plain strings in the row. Nothing here
        // parses or checks their format.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.startdateIndex);
    }

    public void realmSet$startdate(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.startdateIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.startdateIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$userid() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.useridIndex);
    }

    public void realmSet$userid(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.useridIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contentIndex);
    }

    public void realmSet$content(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contentIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.contentIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$picurl() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.picurlIndex);
    }

    public void realmSet$picurl(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.picurlIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.picurlIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$contactname() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contactnameIndex);
    }

    public void realmSet$contactname(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contactnameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.contactnameIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$enddate() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.enddateIndex);
    }

    public void realmSet$enddate(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.enddateIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.enddateIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$signupdeadline() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.signupdeadlineIndex);
    }

    public void realmSet$signupdeadline(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.signupdeadlineIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.signupdeadlineIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$schoolname() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.schoolnameIndex);
    }

    public void realmSet$schoolname(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.schoolnameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.schoolnameIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$schoolid() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.schoolidIndex);
    }

    public void realmSet$schoolid(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.schoolidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$contactmobile() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contactmobileIndex);
    }

    public void realmSet$contactmobile(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contactmobileIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.contactmobileIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updatetime() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.updatetimeIndex);
    }

    public void realmSet$updatetime(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.updatetimeIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.updatetimeIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lat() {
            this.proxyState.getRealm$realm().checkIfValid();
        // lat, like lng, is text in the row. The two are separate columns, and nothing here keeps
        // them paired.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.latIndex);
    }

    public void realmSet$lat(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.latIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.latIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$warmreminder() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.warmreminderIndex);
    }

    public void realmSet$warmreminder(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.warmreminderIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.warmreminderIndex, (String) value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$iscity() {
            this.proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int in the same way as realmGet$id.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.iscityIndex);
    }

    public void realmSet$iscity(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.iscityIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$signupstatus() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.signupstatusIndex);
    }

    public void realmSet$signupstatus(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.signupstatusIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$favoritestatus() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.favoritestatusIndex);
    }

    public void realmSet$favoritestatus(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.favoritestatusIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
            this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.statusIndex);
    }

    public void realmSet$status(int value) {
            this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.statusIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$remark() {
            this.proxyState.getRealm$realm().checkIfValid();
        // remark is the last column. It follows the same read path as the other string fields.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.remarkIndex);
    }

    /**
     * The same null-to-setNull rule applies here as for every other string setter.
     */
    public void realmSet$remark(String value) {
            this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.remarkIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.remarkIndex, (String) value);
        }
    }

    /**
     * Creates the class_Activity table with its 24 columns if it does not exist yet, and returns
     * it. If the table already exists, it is returned untouched and its layout is not checked,
     * because validateTable does that. The order of the columns here matches FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is tested first because getTable both creates and fetches a table. Only a new
        // table gets columns added.
        if (!transaction.hasTable("class_Activity")) {
            Table table = transaction.getTable("class_Activity");
            // The third argument sets nullability: int fields get non-nullable columns and String
            // fields get nullable ones. validateTable later checks exactly this, field by field.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "createtime", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "lng", true);
            table.addColumn(RealmFieldType.INTEGER, "cityid", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "startdate", true);
            table.addColumn(RealmFieldType.INTEGER, "userid", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.STRING, "picurl", true);
            table.addColumn(RealmFieldType.STRING, "contactname", true);
            table.addColumn(RealmFieldType.STRING, "enddate", true);
            table.addColumn(RealmFieldType.STRING, "signupdeadline", true);
            table.addColumn(RealmFieldType.STRING, "schoolname", true);
            table.addColumn(RealmFieldType.INTEGER, "schoolid", false);
            table.addColumn(RealmFieldType.STRING, "contactmobile", true);
            table.addColumn(RealmFieldType.STRING, "updatetime", true);
            table.addColumn(RealmFieldType.STRING, "lat", true);
            table.addColumn(RealmFieldType.STRING, "warmreminder", true);
            table.addColumn(RealmFieldType.INTEGER, "iscity", false);
            table.addColumn(RealmFieldType.INTEGER, "signupstatus", false);
            table.addColumn(RealmFieldType.INTEGER, "favoritestatus", false);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "remark", true);
            // id gets a search index and is then made the primary key. validateTable rejects a
            // table that lacks either one, so a new table needs both steps to pass.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as it is, even if its columns differ from the list above.
        return transaction.getTable("class_Activity");
    }

    /**
     * Checks an existing class_Activity table against the layout this proxy expects and returns
     * the column indices if it passes. It throws RealmMigrationNeededException for a missing
     * table, a column count other than 24, or any field with the wrong type or nullability. It
     * throws IllegalStateException if a nullable id column holds a null. The checks run in field
     * order and stop at the first failure.
     */
    public static ActivityColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file has no Activity class yet, so the method asks for a
        // migration instead of creating the table.
        if (!transaction.hasTable("class_Activity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'Activity' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Activity");
        // The count is checked before any names. A table with 25 columns fails here with "expected
        // 24 but was 25", even if every expected field is present.
        if (table.getColumnCount() != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from name to type for column positions 0 to 23. All of these exist, because
        // the count was just checked. The later checks can then look fields up by name in any
        // column order.
        for (long i = 0; i < 24; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are found before the checks on each field below, which use them for
        // nullability and for the scan for null ids.
        final ActivityColumnInfo columnInfo = new ActivityColumnInfo(transaction.getPath(), table);

        // Each field gets up to three checks in this order: it is present, it has the right type,
        // and it has the right nullability. For example, a cityid column of type STRING fails at
        // the type check with the 'int' message, and its nullability is never looked at.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Only a nullable id column can hold nulls, so the findFirstNull scan runs only in that
        // case. Any result other than -1 means a stored row has no primary key value.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // getPrimaryKey must return the same column index as getColumnIndex("id"). A table keyed
        // on another column, or on no column, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also have a search index, which initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("createtime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createtime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The message names the Java type, 'String', while the comparison is made against Realm's
        // STRING column type.
        if (columnTypes.get("createtime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createtime' in existing Realm file.");
        }
        // String fields must be nullable here, as initTable creates them. A non-nullable string
        // column is rejected.
        if (!table.isColumnNullable(columnInfo.createtimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createtime' is required. Either set @Required to field 'createtime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' is required. Either set @Required to field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cityid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cityid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cityid' in existing Realm file.");
        }
        // Int fields follow the opposite rule: their columns must not be nullable, because the int
        // accessors cannot represent null.
        if (table.isColumnNullable(columnInfo.cityidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cityid' does support null values in the existing Realm file. Use corresponding boxed type for field 'cityid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startdate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'startdate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startdate' is required. Either set @Required to field 'startdate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'userid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.useridIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userid' does support null values in the existing Realm file. Use corresponding boxed type for field 'userid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("picurl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picurl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picurl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'picurl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picurlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'picurl' is required. Either set @Required to field 'picurl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contactname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactname' is required. Either set @Required to field 'contactname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("enddate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enddate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enddate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'enddate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.enddateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enddate' is required. Either set @Required to field 'enddate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("signupdeadline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'signupdeadline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signupdeadline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'signupdeadline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signupdeadlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'signupdeadline' is required. Either set @Required to field 'signupdeadline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("schoolname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schoolname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("schoolname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schoolname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.schoolnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'schoolname' is required. Either set @Required to field 'schoolname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("schoolid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schoolid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("schoolid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'schoolid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.schoolidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'schoolid' does support null values in the existing Realm file. Use corresponding boxed type for field 'schoolid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contactmobile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactmobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactmobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactmobile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contactmobileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactmobile' is required. Either set @Required to field 'contactmobile' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatetime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatetime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatetime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updatetime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updatetimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatetime' is required. Either set @Required to field 'updatetime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' is required. Either set @Required to field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("warmreminder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'warmreminder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("warmreminder") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'warmreminder' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.warmreminderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'warmreminder' is required. Either set @Required to field 'warmreminder' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("iscity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iscity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iscity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'iscity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.iscityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iscity' does support null values in the existing Realm file. Use corresponding boxed type for field 'iscity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("signupstatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'signupstatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signupstatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'signupstatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.signupstatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'signupstatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'signupstatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favoritestatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'favoritestatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favoritestatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'favoritestatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favoritestatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'favoritestatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'favoritestatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remark")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remark' in existing Realm file.");
        }
        // remark is the last field checked. Reaching the return means every field passed all its
        // checks.
        if (!table.isColumnNullable(columnInfo.remarkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remark' is required. Either set @Required to field 'remark' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned for the caller to keep. The proxy constructor expects an ActivityColumnInfo of
        // this kind.
        return columnInfo;
    }

    /**
     * The internal table name, the same one used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Activity";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed Activity from a JSONObject. With update set, an existing row
     * whose id matches the JSON id is reused; otherwise a new object is created through the Realm.
     * Every key present in the JSON is then written, and keys missing from the JSON leave the
     * row's current values alone. A JSON null is stored as null for String fields and rejected
     * with IllegalArgumentException for int fields.
     */
    @SuppressWarnings("cast")
    public static Activity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Activity obj = null;
        // The lookup happens only in update mode. Without update, no existing row with the same id
        // is searched for here.
        if (update) {
            Table table = realm.getTable(Activity.class);
            // The primary key column index is taken from the table itself, not from the column
            // info.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // json.isNull is true both for a missing key and for an explicit null, so getLong runs
            // only on a value that is present. In either of those cases rowIndex stays at -1 and a
            // new object is created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // A matching row is wrapped in a bare proxy. The two calls below then bind it to
                // this Realm and to that row, before any setter runs.
                obj = new ActivityRealmProxy(realm.schema.getColumnInfo(Activity.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. When an id is present, it is passed to
        // createObject as the primary key of the new row.
        if (obj == null) {
            // json.has tells a missing key apart from a key that is present but null, which isNull
            // alone cannot do.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ActivityRealmProxy) realm.createObject(Activity.class, null);
                } else {
                    obj = (io.realm.ActivityRealmProxy) realm.createObject(Activity.class, json.getInt("id"));
                }
            } else {
                // With no id key, the object is created without an explicit primary key value.
                obj = (io.realm.ActivityRealmProxy) realm.createObject(Activity.class);
            }
        }
        // The field blocks follow the column order, and has() guards every write. A partial JSON
        // such as {"id":7,"title":"x"} therefore changes only id and title on an updated row.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // int fields cannot hold null, so an explicit null is treated as an error rather
                // than as a reset to zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // String fields accept a JSON null and store it through the setter's setNull path.
        if (json.has("createtime")) {
            if (json.isNull("createtime")) {
                ((ActivityRealmProxyInterface) obj).realmSet$createtime(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$createtime((String) json.getString("createtime"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((ActivityRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                ((ActivityRealmProxyInterface) obj).realmSet$lng(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$lng((String) json.getString("lng"));
            }
        }
        // org.json's getInt converts numeric strings and doubles, so "12" and 12.9 both give 12.
        // Text that is not a number makes getInt throw JSONException.
        if (json.has("cityid")) {
            if (json.isNull("cityid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cityid' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$cityid((int) json.getInt("cityid"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((ActivityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("startdate")) {
            if (json.isNull("startdate")) {
                ((ActivityRealmProxyInterface) obj).realmSet$startdate(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$startdate((String) json.getString("startdate"));
            }
        }
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userid' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$userid((int) json.getInt("userid"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((ActivityRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("picurl")) {
            if (json.isNull("picurl")) {
                ((ActivityRealmProxyInterface) obj).realmSet$picurl(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$picurl((String) json.getString("picurl"));
            }
        }
        if (json.has("contactname")) {
            if (json.isNull("contactname")) {
                ((ActivityRealmProxyInterface) obj).realmSet$contactname(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$contactname((String) json.getString("contactname"));
            }
        }
        if (json.has("enddate")) {
            if (json.isNull("enddate")) {
                ((ActivityRealmProxyInterface) obj).realmSet$enddate(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$enddate((String) json.getString("enddate"));
            }
        }
        if (json.has("signupdeadline")) {
            if (json.isNull("signupdeadline")) {
                ((ActivityRealmProxyInterface) obj).realmSet$signupdeadline(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$signupdeadline((String) json.getString("signupdeadline"));
            }
        }
        if (json.has("schoolname")) {
            if (json.isNull("schoolname")) {
                ((ActivityRealmProxyInterface) obj).realmSet$schoolname(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$schoolname((String) json.getString("schoolname"));
            }
        }
        if (json.has("schoolid")) {
            if (json.isNull("schoolid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schoolid' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$schoolid((int) json.getInt("schoolid"));
            }
        }
        if (json.has("contactmobile")) {
            if (json.isNull("contactmobile")) {
                ((ActivityRealmProxyInterface) obj).realmSet$contactmobile(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$contactmobile((String) json.getString("contactmobile"));
            }
        }
        if (json.has("updatetime")) {
            if (json.isNull("updatetime")) {
                ((ActivityRealmProxyInterface) obj).realmSet$updatetime(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$updatetime((String) json.getString("updatetime"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                ((ActivityRealmProxyInterface) obj).realmSet$lat(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$lat((String) json.getString("lat"));
            }
        }
        if (json.has("warmreminder")) {
            if (json.isNull("warmreminder")) {
                ((ActivityRealmProxyInterface) obj).realmSet$warmreminder(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$warmreminder((String) json.getString("warmreminder"));
            }
        }
        if (json.has("iscity")) {
            if (json.isNull("iscity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iscity' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$iscity((int) json.getInt("iscity"));
            }
        }
        if (json.has("signupstatus")) {
            if (json.isNull("signupstatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signupstatus' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$signupstatus((int) json.getInt("signupstatus"));
            }
        }
        if (json.has("favoritestatus")) {
            if (json.isNull("favoritestatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favoritestatus' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$favoritestatus((int) json.getInt("favoritestatus"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((ActivityRealmProxyInterface) obj).realmSet$remark(null);
            } else {
                ((ActivityRealmProxyInterface) obj).realmSet$remark((String) json.getString("remark"));
            }
        }
        // Returns the proxy bound to the reused or newly created row.
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes each known field into a newly created
     * Activity. Unlike the JSONObject path, there is no update mode and no primary key lookup: the
     * object is created before id has been read, with no key given. Unknown names are skipped
     * together with their values.
     */
    @SuppressWarnings("cast")
    public static Activity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created first because the stream is read only once. Field values are applied as they
        // arrive, in whatever order the JSON lists them.
        Activity obj = realm.createObject(Activity.class);
        // The reader must be at the start of an object, or beginObject fails.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects a null without consuming the token. skipValue then consumes it, so
                // the reader is past the value when the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("createtime")) {
                // For String fields the null token is consumed and null is stored, so the loop
                // moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$createtime(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$createtime((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$address(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$lng(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$lng((String) reader.nextString());
                }
            } else if (name.equals("cityid")) {
                // nextInt accepts a number token, or a string that parses as an int. It throws
                // NumberFormatException for values such as 1.5, which cannot be represented
                // exactly as an int, rather than truncating them.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cityid' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$cityid((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("startdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$startdate(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$startdate((String) reader.nextString());
                }
            } else if (name.equals("userid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userid' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$userid((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$content((String) reader.nextString());
                }
            } else if (name.equals("picurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$picurl(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$picurl((String) reader.nextString());
                }
            } else if (name.equals("contactname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$contactname(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$contactname((String) reader.nextString());
                }
            } else if (name.equals("enddate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$enddate(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$enddate((String) reader.nextString());
                }
            } else if (name.equals("signupdeadline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$signupdeadline(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$signupdeadline((String) reader.nextString());
                }
            } else if (name.equals("schoolname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$schoolname(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$schoolname((String) reader.nextString());
                }
            } else if (name.equals("schoolid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schoolid' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$schoolid((int) reader.nextInt());
                }
            } else if (name.equals("contactmobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$contactmobile(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$contactmobile((String) reader.nextString());
                }
            } else if (name.equals("updatetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$updatetime(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$updatetime((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$lat(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$lat((String) reader.nextString());
                }
            } else if (name.equals("warmreminder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$warmreminder(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$warmreminder((String) reader.nextString());
                }
            } else if (name.equals("iscity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'iscity' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$iscity((int) reader.nextInt());
                }
            } else if (name.equals("signupstatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'signupstatus' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$signupstatus((int) reader.nextInt());
                }
            } else if (name.equals("favoritestatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favoritestatus' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$favoritestatus((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ActivityRealmProxyInterface) obj).realmSet$remark(null);
                } else {
                    ((ActivityRealmProxyInterface) obj).realmSet$remark((String) reader.nextString());
                }
            } else {
                // Any other name is skipped along with its whole value, including a nested object
                // or array, so the loop can continue.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Activity for the given object. An object already managed by a Realm at the
     * same path comes back unchanged, and an object already handled in this call chain comes from
     * the cache. Otherwise, with update set and a row already holding the same id, that row is
     * overwritten through update. In every other case a new row is made through copy.
     */
    public static Activity copyOrUpdate(Realm realm, Activity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from another thread is refused before the path comparison, even when
        // both Realms point at the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file means the object is already stored there, so nothing is copied, whatever
        // the update flag says.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed counterpart, so a source object that
        // appears more than once is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Activity) cachedRealmObject;
        } else {
            // canUpdate starts as update and is switched off when no row matches. An update for a
            // new id therefore becomes an insert.
            boolean canUpdate = update;
            Activity realmObject = null;
            if (canUpdate) {
                Table table = realm.getTable(Activity.class);
                long pkColumnIndex = table.getPrimaryKey();
                // realmGet$id is the source object's own getter. For a proxy it reads that
                // object's row.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ActivityRealmProxyInterface) object).realmGet$id());
                if (rowIndex != -1L) {
                    realmObject = new ActivityRealmProxy(realm.schema.getColumnInfo(Activity.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so any later lookup of the same source in this
                    // chain gets this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies all 24 fields into it. If this source
     * was already copied, the cached result is returned instead.
     */
    public static Activity copy(Realm realm, Activity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Activity) cachedRealmObject;
        } else {
            // The primary key is given when the row is created, so the row has the right id before
            // any other column is written.
            Activity realmObject = realm.createObject(Activity.class, ((ActivityRealmProxyInterface) newObject).realmGet$id());
            // The source is put in the cache before its fields are copied, in the same order
            // copyOrUpdate uses.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ActivityRealmProxyInterface) realmObject).realmSet$id(((ActivityRealmProxyInterface) newObject).realmGet$id());
            ((ActivityRealmProxyInterface) realmObject).realmSet$createtime(((ActivityRealmProxyInterface) newObject).realmGet$createtime());
            ((ActivityRealmProxyInterface) realmObject).realmSet$address(((ActivityRealmProxyInterface) newObject).realmGet$address());
            ((ActivityRealmProxyInterface) realmObject).realmSet$lng(((ActivityRealmProxyInterface) newObject).realmGet$lng());
            ((ActivityRealmProxyInterface) realmObject).realmSet$cityid(((ActivityRealmProxyInterface) newObject).realmGet$cityid());
            ((ActivityRealmProxyInterface) realmObject).realmSet$title(((ActivityRealmProxyInterface) newObject).realmGet$title());
            ((ActivityRealmProxyInterface) realmObject).realmSet$startdate(((ActivityRealmProxyInterface) newObject).realmGet$startdate());
            ((ActivityRealmProxyInterface) realmObject).realmSet$userid(((ActivityRealmProxyInterface) newObject).realmGet$userid());
            ((ActivityRealmProxyInterface) realmObject).realmSet$content(((ActivityRealmProxyInterface) newObject).realmGet$content());
            ((ActivityRealmProxyInterface) realmObject).realmSet$picurl(((ActivityRealmProxyInterface) newObject).realmGet$picurl());
            ((ActivityRealmProxyInterface) realmObject).realmSet$contactname(((ActivityRealmProxyInterface) newObject).realmGet$contactname());
            ((ActivityRealmProxyInterface) realmObject).realmSet$enddate(((ActivityRealmProxyInterface) newObject).realmGet$enddate());
            ((ActivityRealmProxyInterface) realmObject).realmSet$signupdeadline(((ActivityRealmProxyInterface) newObject).realmGet$signupdeadline());
            ((ActivityRealmProxyInterface) realmObject).realmSet$schoolname(((ActivityRealmProxyInterface) newObject).realmGet$schoolname());
            ((ActivityRealmProxyInterface) realmObject).realmSet$schoolid(((ActivityRealmProxyInterface) newObject).realmGet$schoolid());
            ((ActivityRealmProxyInterface) realmObject).realmSet$contactmobile(((ActivityRealmProxyInterface) newObject).realmGet$contactmobile());
            ((ActivityRealmProxyInterface) realmObject).realmSet$updatetime(((ActivityRealmProxyInterface) newObject).realmGet$updatetime());
            ((ActivityRealmProxyInterface) realmObject).realmSet$lat(((ActivityRealmProxyInterface) newObject).realmGet$lat());
            ((ActivityRealmProxyInterface) realmObject).realmSet$warmreminder(((ActivityRealmProxyInterface) newObject).realmGet$warmreminder());
            ((ActivityRealmProxyInterface) realmObject).realmSet$iscity(((ActivityRealmProxyInterface) newObject).realmGet$iscity());
            ((ActivityRealmProxyInterface) realmObject).realmSet$signupstatus(((ActivityRealmProxyInterface) newObject).realmGet$signupstatus());
            ((ActivityRealmProxyInterface) realmObject).realmSet$favoritestatus(((ActivityRealmProxyInterface) newObject).realmGet$favoritestatus());
            ((ActivityRealmProxyInterface) realmObject).realmSet$status(((ActivityRealmProxyInterface) newObject).realmGet$status());
            ((ActivityRealmProxyInterface) realmObject).realmSet$remark(((ActivityRealmProxyInterface) newObject).realmGet$remark());
            // The result is the managed proxy, not the source. Later changes to the source do not
            // reach the row.
            return realmObject;
        }
    }

    /**
     * Writes one Activity as a new row through native table calls, without creating proxy objects,
     * and returns its row index. An object already managed by a Realm at the same path is not
     * written again; its existing row index is returned. A row that already holds the same id
     * causes a duplicate primary key error. String fields that are null are not written.
     */
    public static long insert(Realm realm, Activity object, Map<RealmModel,Long> cache) {
        // The object is already stored in this file, so its current row index is the result.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Activity.class);
        // The native pointer and the column info are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        ActivityColumnInfo columnInfo = (ActivityColumnInfo) realm.schema.getColumnInfo(Activity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((ActivityRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            // Looks for an existing row whose id equals the object's id; -1 means there is none.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == -1L) {
            // Adds exactly one empty row and writes the primary key into it before any other
            // column.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
            }
        } else {
            // An existing id is an error for insert. insertOrUpdate reuses that row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache stores the row index, not an object, because no proxy is created on this path.
        cache.put(object, rowIndex);
        String realmGet$createtime = ((ActivityRealmProxyInterface)object).realmGet$createtime();
        // Only non-null strings are written. For a null, the column is left as the new row has it.
        if (realmGet$createtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createtimeIndex, rowIndex, realmGet$createtime);
        }
        String realmGet$address = ((ActivityRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
        }
        String realmGet$lng = ((ActivityRealmProxyInterface)object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        }
        // int fields are written every time, since they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.cityidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$cityid());
        String realmGet$title = ((ActivityRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        }
        String realmGet$startdate = ((ActivityRealmProxyInterface)object).realmGet$startdate();
        if (realmGet$startdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startdateIndex, rowIndex, realmGet$startdate);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.useridIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$userid());
        String realmGet$content = ((ActivityRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        }
        String realmGet$picurl = ((ActivityRealmProxyInterface)object).realmGet$picurl();
        if (realmGet$picurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picurlIndex, rowIndex, realmGet$picurl);
        }
        String realmGet$contactname = ((ActivityRealmProxyInterface)object).realmGet$contactname();
        if (realmGet$contactname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactnameIndex, rowIndex, realmGet$contactname);
        }
        String realmGet$enddate = ((ActivityRealmProxyInterface)object).realmGet$enddate();
        if (realmGet$enddate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enddateIndex, rowIndex, realmGet$enddate);
        }
        String realmGet$signupdeadline = ((ActivityRealmProxyInterface)object).realmGet$signupdeadline();
        if (realmGet$signupdeadline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex, realmGet$signupdeadline);
        }
        String realmGet$schoolname = ((ActivityRealmProxyInterface)object).realmGet$schoolname();
        if (realmGet$schoolname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolnameIndex, rowIndex, realmGet$schoolname);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$schoolid());
        String realmGet$contactmobile = ((ActivityRealmProxyInterface)object).realmGet$contactmobile();
        if (realmGet$contactmobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactmobileIndex, rowIndex, realmGet$contactmobile);
        }
        String realmGet$updatetime = ((ActivityRealmProxyInterface)object).realmGet$updatetime();
        if (realmGet$updatetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatetimeIndex, rowIndex, realmGet$updatetime);
        }
        String realmGet$lat = ((ActivityRealmProxyInterface)object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        }
        String realmGet$warmreminder = ((ActivityRealmProxyInterface)object).realmGet$warmreminder();
        if (realmGet$warmreminder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warmreminderIndex, rowIndex, realmGet$warmreminder);
        }
        // The four int fields near the end are written one after another with no null checks.
        Table.nativeSetLong(tableNativePtr, columnInfo.iscityIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$iscity());
        Table.nativeSetLong(tableNativePtr, columnInfo.signupstatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$signupstatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritestatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$favoritestatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$status());
        String realmGet$remark = ((ActivityRealmProxyInterface)object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator. The table, pointer, column info and key column are
     * found once, and then the same steps run for each object. Objects already in the cache are
     * skipped entirely, so an object that appears twice in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Activity.class);
        long tableNativePtr = table.getNativeTablePointer();
        ActivityColumnInfo columnInfo = (ActivityColumnInfo) realm.schema.getColumnInfo(Activity.class);
        long pkColumnIndex = table.getPrimaryKey();
        Activity object = null;
        while (objects.hasNext()) {
            // Each element is cast to Activity, so an element of any other model type fails here
            // with ClassCastException.
            object = (Activity) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already stored get their existing row index recorded and are then
                // skipped through continue.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((ActivityRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
                    }
                } else {
                    // A duplicate id ends the loop with an exception. Rows written for earlier
                    // elements remain written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$createtime = ((ActivityRealmProxyInterface)object).realmGet$createtime();
                if (realmGet$createtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createtimeIndex, rowIndex, realmGet$createtime);
                }
                String realmGet$address = ((ActivityRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
                }
                String realmGet$lng = ((ActivityRealmProxyInterface)object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$cityid());
                String realmGet$title = ((ActivityRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                }
                String realmGet$startdate = ((ActivityRealmProxyInterface)object).realmGet$startdate();
                if (realmGet$startdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startdateIndex, rowIndex, realmGet$startdate);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.useridIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$userid());
                String realmGet$content = ((ActivityRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                }
                String realmGet$picurl = ((ActivityRealmProxyInterface)object).realmGet$picurl();
                if (realmGet$picurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picurlIndex, rowIndex, realmGet$picurl);
                }
                String realmGet$contactname = ((ActivityRealmProxyInterface)object).realmGet$contactname();
                if (realmGet$contactname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactnameIndex, rowIndex, realmGet$contactname);
                }
                String realmGet$enddate = ((ActivityRealmProxyInterface)object).realmGet$enddate();
                if (realmGet$enddate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enddateIndex, rowIndex, realmGet$enddate);
                }
                String realmGet$signupdeadline = ((ActivityRealmProxyInterface)object).realmGet$signupdeadline();
                if (realmGet$signupdeadline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex, realmGet$signupdeadline);
                }
                String realmGet$schoolname = ((ActivityRealmProxyInterface)object).realmGet$schoolname();
                if (realmGet$schoolname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolnameIndex, rowIndex, realmGet$schoolname);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$schoolid());
                String realmGet$contactmobile = ((ActivityRealmProxyInterface)object).realmGet$contactmobile();
                if (realmGet$contactmobile != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactmobileIndex, rowIndex, realmGet$contactmobile);
                }
                String realmGet$updatetime = ((ActivityRealmProxyInterface)object).realmGet$updatetime();
                if (realmGet$updatetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatetimeIndex, rowIndex, realmGet$updatetime);
                }
                String realmGet$lat = ((ActivityRealmProxyInterface)object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                }
                String realmGet$warmreminder = ((ActivityRealmProxyInterface)object).realmGet$warmreminder();
                if (realmGet$warmreminder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warmreminderIndex, rowIndex, realmGet$warmreminder);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.iscityIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$iscity());
                Table.nativeSetLong(tableNativePtr, columnInfo.signupstatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$signupstatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.favoritestatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$favoritestatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$status());
                String realmGet$remark = ((ActivityRealmProxyInterface)object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already holds the same id is overwritten instead of rejected,
     * and every column is written. Null strings are stored as null through nativeSetNull, so
     * values left from the earlier row are cleared. Returns the index of the row written.
     */
    public static long insertOrUpdate(Realm realm, Activity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Activity.class);
        long tableNativePtr = table.getNativeTablePointer();
        ActivityColumnInfo columnInfo = (ActivityColumnInfo) realm.schema.getColumnInfo(Activity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((ActivityRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
        }
        // A new row is created only when no row has the id. A row that was found keeps its index
        // and primary key, and its other columns are replaced below.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$createtime = ((ActivityRealmProxyInterface)object).realmGet$createtime();
        if (realmGet$createtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createtimeIndex, rowIndex, realmGet$createtime);
        } else {
            // This else branch sets update apart from insert. Without it, an old string would stay
            // in place whenever the new value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.createtimeIndex, rowIndex);
        }
        String realmGet$address = ((ActivityRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex);
        }
        String realmGet$lng = ((ActivityRealmProxyInterface)object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
        }
        // cityid is overwritten with the new object's value, including zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.cityidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$cityid());
        String realmGet$title = ((ActivityRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
        }
        String realmGet$startdate = ((ActivityRealmProxyInterface)object).realmGet$startdate();
        if (realmGet$startdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startdateIndex, rowIndex, realmGet$startdate);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startdateIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.useridIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$userid());
        String realmGet$content = ((ActivityRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
        }
        String realmGet$picurl = ((ActivityRealmProxyInterface)object).realmGet$picurl();
        if (realmGet$picurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picurlIndex, rowIndex, realmGet$picurl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picurlIndex, rowIndex);
        }
        String realmGet$contactname = ((ActivityRealmProxyInterface)object).realmGet$contactname();
        if (realmGet$contactname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactnameIndex, rowIndex, realmGet$contactname);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactnameIndex, rowIndex);
        }
        String realmGet$enddate = ((ActivityRealmProxyInterface)object).realmGet$enddate();
        if (realmGet$enddate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enddateIndex, rowIndex, realmGet$enddate);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enddateIndex, rowIndex);
        }
        String realmGet$signupdeadline = ((ActivityRealmProxyInterface)object).realmGet$signupdeadline();
        if (realmGet$signupdeadline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex, realmGet$signupdeadline);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex);
        }
        String realmGet$schoolname = ((ActivityRealmProxyInterface)object).realmGet$schoolname();
        if (realmGet$schoolname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolnameIndex, rowIndex, realmGet$schoolname);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolnameIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$schoolid());
        String realmGet$contactmobile = ((ActivityRealmProxyInterface)object).realmGet$contactmobile();
        if (realmGet$contactmobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactmobileIndex, rowIndex, realmGet$contactmobile);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactmobileIndex, rowIndex);
        }
        String realmGet$updatetime = ((ActivityRealmProxyInterface)object).realmGet$updatetime();
        if (realmGet$updatetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatetimeIndex, rowIndex, realmGet$updatetime);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatetimeIndex, rowIndex);
        }
        String realmGet$lat = ((ActivityRealmProxyInterface)object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
        }
        String realmGet$warmreminder = ((ActivityRealmProxyInterface)object).realmGet$warmreminder();
        if (realmGet$warmreminder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warmreminderIndex, rowIndex, realmGet$warmreminder);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warmreminderIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.iscityIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$iscity());
        Table.nativeSetLong(tableNativePtr, columnInfo.signupstatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$signupstatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritestatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$favoritestatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$status());
        String realmGet$remark = ((ActivityRealmProxyInterface)object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same rules for each object. Setup is done once before
     * the loop, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Activity.class);
        long tableNativePtr = table.getNativeTablePointer();
        ActivityColumnInfo columnInfo = (ActivityColumnInfo) realm.schema.getColumnInfo(Activity.class);
        long pkColumnIndex = table.getPrimaryKey();
        Activity object = null;
        while (objects.hasNext()) {
            object = (Activity) objects.next();
            // The cache serves as a visited set for every call that shares it, so an object
            // handled by an earlier call is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((ActivityRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$createtime = ((ActivityRealmProxyInterface)object).realmGet$createtime();
                if (realmGet$createtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createtimeIndex, rowIndex, realmGet$createtime);
                } else {
                    // Clears the column for a null value, as the single-object form does.
                    Table.nativeSetNull(tableNativePtr, columnInfo.createtimeIndex, rowIndex);
                }
                String realmGet$address = ((ActivityRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex);
                }
                String realmGet$lng = ((ActivityRealmProxyInterface)object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$cityid());
                String realmGet$title = ((ActivityRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
                }
                String realmGet$startdate = ((ActivityRealmProxyInterface)object).realmGet$startdate();
                if (realmGet$startdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startdateIndex, rowIndex, realmGet$startdate);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startdateIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.useridIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$userid());
                String realmGet$content = ((ActivityRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
                }
                String realmGet$picurl = ((ActivityRealmProxyInterface)object).realmGet$picurl();
                if (realmGet$picurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picurlIndex, rowIndex, realmGet$picurl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picurlIndex, rowIndex);
                }
                String realmGet$contactname = ((ActivityRealmProxyInterface)object).realmGet$contactname();
                if (realmGet$contactname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactnameIndex, rowIndex, realmGet$contactname);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactnameIndex, rowIndex);
                }
                String realmGet$enddate = ((ActivityRealmProxyInterface)object).realmGet$enddate();
                if (realmGet$enddate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enddateIndex, rowIndex, realmGet$enddate);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enddateIndex, rowIndex);
                }
                String realmGet$signupdeadline = ((ActivityRealmProxyInterface)object).realmGet$signupdeadline();
                if (realmGet$signupdeadline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex, realmGet$signupdeadline);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signupdeadlineIndex, rowIndex);
                }
                String realmGet$schoolname = ((ActivityRealmProxyInterface)object).realmGet$schoolname();
                if (realmGet$schoolname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolnameIndex, rowIndex, realmGet$schoolname);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schoolnameIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolidIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$schoolid());
                String realmGet$contactmobile = ((ActivityRealmProxyInterface)object).realmGet$contactmobile();
                if (realmGet$contactmobile != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactmobileIndex, rowIndex, realmGet$contactmobile);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactmobileIndex, rowIndex);
                }
                String realmGet$updatetime = ((ActivityRealmProxyInterface)object).realmGet$updatetime();
                if (realmGet$updatetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatetimeIndex, rowIndex, realmGet$updatetime);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatetimeIndex, rowIndex);
                }
                String realmGet$lat = ((ActivityRealmProxyInterface)object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
                }
                String realmGet$warmreminder = ((ActivityRealmProxyInterface)object).realmGet$warmreminder();
                if (realmGet$warmreminder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.warmreminderIndex, rowIndex, realmGet$warmreminder);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warmreminderIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.iscityIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$iscity());
                Table.nativeSetLong(tableNativePtr, columnInfo.signupstatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$signupstatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.favoritestatusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$favoritestatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ActivityRealmProxyInterface)object).realmGet$status());
                String realmGet$remark = ((ActivityRealmProxyInterface)object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed Activity into a plain, unmanaged Activity that holds the current values.
     * currentDepth and maxDepth limit how deep the copy may go. The cache records, for each source
     * object, the copy made and the smallest depth at which it was reached. Returns null when the
     * depth limit is passed or the source is null.
     */
    public static Activity createDetachedCopy(Activity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the top-level call at depth 0 makes a copy, while any call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Activity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The source was seen before at the same or a shallower depth, so the earlier copy
                // already has at least as much filled in and is reused as it is.
                return (Activity)cachedObject.object;
            } else {
                // The source was seen before only at a deeper level. The same unmanaged instance
                // is reused, its recorded depth is lowered, and its fields are copied again below.
                // For example, minDepth 3 reached again at depth 1 becomes minDepth 1.
                unmanagedObject = (Activity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain Activity is created and cached with the current depth
            // before any field is copied.
            unmanagedObject = new Activity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$id(((ActivityRealmProxyInterface) realmObject).realmGet$id());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$createtime(((ActivityRealmProxyInterface) realmObject).realmGet$createtime());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$address(((ActivityRealmProxyInterface) realmObject).realmGet$address());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$lng(((ActivityRealmProxyInterface) realmObject).realmGet$lng());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$cityid(((ActivityRealmProxyInterface) realmObject).realmGet$cityid());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$title(((ActivityRealmProxyInterface) realmObject).realmGet$title());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$startdate(((ActivityRealmProxyInterface) realmObject).realmGet$startdate());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$userid(((ActivityRealmProxyInterface) realmObject).realmGet$userid());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$content(((ActivityRealmProxyInterface) realmObject).realmGet$content());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$picurl(((ActivityRealmProxyInterface) realmObject).realmGet$picurl());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$contactname(((ActivityRealmProxyInterface) realmObject).realmGet$contactname());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$enddate(((ActivityRealmProxyInterface) realmObject).realmGet$enddate());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$signupdeadline(((ActivityRealmProxyInterface) realmObject).realmGet$signupdeadline());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$schoolname(((ActivityRealmProxyInterface) realmObject).realmGet$schoolname());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$schoolid(((ActivityRealmProxyInterface) realmObject).realmGet$schoolid());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$contactmobile(((ActivityRealmProxyInterface) realmObject).realmGet$contactmobile());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$updatetime(((ActivityRealmProxyInterface) realmObject).realmGet$updatetime());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$lat(((ActivityRealmProxyInterface) realmObject).realmGet$lat());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$warmreminder(((ActivityRealmProxyInterface) realmObject).realmGet$warmreminder());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$iscity(((ActivityRealmProxyInterface) realmObject).realmGet$iscity());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$signupstatus(((ActivityRealmProxyInterface) realmObject).realmGet$signupstatus());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$favoritestatus(((ActivityRealmProxyInterface) realmObject).realmGet$favoritestatus());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$status(((ActivityRealmProxyInterface) realmObject).realmGet$status());
        ((ActivityRealmProxyInterface) unmanagedObject).realmSet$remark(((ActivityRealmProxyInterface) realmObject).realmGet$remark());
        // When the source is a proxy, each getter above reads its row, so the copy shows the row
        // at this moment and does not follow later changes.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on an existing managed row with the values from newObject,
     * and returns the same managed object. id is left out because the row was found by that id, so
     * it already matches. Null strings clear their columns through the setters' null branch.
     */
    static Activity update(Realm realm, Activity realmObject, Activity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ActivityRealmProxyInterface) realmObject).realmSet$createtime(((ActivityRealmProxyInterface) newObject).realmGet$createtime());
        ((ActivityRealmProxyInterface) realmObject).realmSet$address(((ActivityRealmProxyInterface) newObject).realmGet$address());
        ((ActivityRealmProxyInterface) realmObject).realmSet$lng(((ActivityRealmProxyInterface) newObject).realmGet$lng());
        ((ActivityRealmProxyInterface) realmObject).realmSet$cityid(((ActivityRealmProxyInterface) newObject).realmGet$cityid());
        ((ActivityRealmProxyInterface) realmObject).realmSet$title(((ActivityRealmProxyInterface) newObject).realmGet$title());
        ((ActivityRealmProxyInterface) realmObject).realmSet$startdate(((ActivityRealmProxyInterface) newObject).realmGet$startdate());
        ((ActivityRealmProxyInterface) realmObject).realmSet$userid(((ActivityRealmProxyInterface) newObject).realmGet$userid());
        ((ActivityRealmProxyInterface) realmObject).realmSet$content(((ActivityRealmProxyInterface) newObject).realmGet$content());
        ((ActivityRealmProxyInterface) realmObject).realmSet$picurl(((ActivityRealmProxyInterface) newObject).realmGet$picurl());
        ((ActivityRealmProxyInterface) realmObject).realmSet$contactname(((ActivityRealmProxyInterface) newObject).realmGet$contactname());
        ((ActivityRealmProxyInterface) realmObject).realmSet$enddate(((ActivityRealmProxyInterface) newObject).realmGet$enddate());
        ((ActivityRealmProxyInterface) realmObject).realmSet$signupdeadline(((ActivityRealmProxyInterface) newObject).realmGet$signupdeadline());
        ((ActivityRealmProxyInterface) realmObject).realmSet$schoolname(((ActivityRealmProxyInterface) newObject).realmGet$schoolname());
        ((ActivityRealmProxyInterface) realmObject).realmSet$schoolid(((ActivityRealmProxyInterface) newObject).realmGet$schoolid());
        ((ActivityRealmProxyInterface) realmObject).realmSet$contactmobile(((ActivityRealmProxyInterface) newObject).realmGet$contactmobile());
        ((ActivityRealmProxyInterface) realmObject).realmSet$updatetime(((ActivityRealmProxyInterface) newObject).realmGet$updatetime());
        ((ActivityRealmProxyInterface) realmObject).realmSet$lat(((ActivityRealmProxyInterface) newObject).realmGet$lat());
        ((ActivityRealmProxyInterface) realmObject).realmSet$warmreminder(((ActivityRealmProxyInterface) newObject).realmGet$warmreminder());
        ((ActivityRealmProxyInterface) realmObject).realmSet$iscity(((ActivityRealmProxyInterface) newObject).realmGet$iscity());
        ((ActivityRealmProxyInterface) realmObject).realmSet$signupstatus(((ActivityRealmProxyInterface) newObject).realmGet$signupstatus());
        ((ActivityRealmProxyInterface) realmObject).realmSet$favoritestatus(((ActivityRealmProxyInterface) newObject).realmGet$favoritestatus());
        ((ActivityRealmProxyInterface) realmObject).realmSet$status(((ActivityRealmProxyInterface) newObject).realmGet$status());
        ((ActivityRealmProxyInterface) realmObject).realmSet$remark(((ActivityRealmProxyInterface) newObject).realmGet$remark());
        // Returns the managed proxy, so callers go on using the stored row.
        return realmObject;
    }

    /**
     * Renders the row as "Activity = [{id:...},{createtime:...},...]" in column order, reading
     * each value live from the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object gives a fixed string and never reaches the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Activity = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createtime:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call reads the row.
        stringBuilder.append(realmGet$createtime() != null ? realmGet$createtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityid:");
        stringBuilder.append(realmGet$cityid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startdate:");
        stringBuilder.append(realmGet$startdate() != null ? realmGet$startdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picurl:");
        stringBuilder.append(realmGet$picurl() != null ? realmGet$picurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactname:");
        stringBuilder.append(realmGet$contactname() != null ? realmGet$contactname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enddate:");
        stringBuilder.append(realmGet$enddate() != null ? realmGet$enddate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signupdeadline:");
        stringBuilder.append(realmGet$signupdeadline() != null ? realmGet$signupdeadline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolname:");
        stringBuilder.append(realmGet$schoolname() != null ? realmGet$schoolname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolid:");
        stringBuilder.append(realmGet$schoolid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactmobile:");
        stringBuilder.append(realmGet$contactmobile() != null ? realmGet$contactmobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatetime:");
        stringBuilder.append(realmGet$updatetime() != null ? realmGet$updatetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warmreminder:");
        stringBuilder.append(realmGet$warmreminder() != null ? realmGet$warmreminder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iscity:");
        stringBuilder.append(realmGet$iscity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signupstatus:");
        stringBuilder.append(realmGet$signupstatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoritestatus:");
        stringBuilder.append(realmGet$favoritestatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        // Closes the list. Fields are separated by commas, with none after remark.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state holder so the static helpers can bind a new proxy to a Realm and a row,
     * and can read the Realm and row of an existing proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
