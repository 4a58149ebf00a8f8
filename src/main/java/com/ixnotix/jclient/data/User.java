/*
 * Stores a user account in Realm: numeric id, nickname, mobile number, password and token, avatar,
 * city and school, and personal details such as motto, sex and birthday. The primary key is the
 * mobile number, not id, so Realm keys each stored user by mobile. Public getters and setters pass
 * through the realmGet$/realmSet$ methods of UserRealmProxyInterface, which lets Realm's proxy
 * subclass read and write database values once an object is managed. On an unmanaged instance the
 * same calls just reach the fields below.
 */
package com.ixnotix.jclient.data;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class User extends RealmObject implements Serializable, UserRealmProxyInterface {

    /**
     * 字段含义：
     * id:id
     * name:昵称
     * mobile:手机号
     * password:密码
     * token:token
     * avatar:头像url
     * cityid:城id
     * cityname:城名称
     * schoolid:学校id
     * firstletter:首字母
     * schoolname:学校名称
     * motto:格言
     * sex:性别
     * birthday:生日
     * updatetime:更新时间
     * createtime:创建时间
     */

    private static final long serialVersionUID = -9131316259827098982L;
    /**
     * Not the primary key and not marked unique, so Realm itself does not stop two stored users
     * from sharing one id.
     */
    private int id;
    private String name;
    /**
     * The primary key: at most one stored User per mobile value. Lookups and updates by primary
     * key use this string, not id.
     */
    @PrimaryKey
    private String mobile;
    /**
     * Persisted exactly as set; this class neither transforms nor clears it.
     */
    private String password;
    /**
     * Persisted like any other string field and returned unchanged by getToken.
     */
    private String token;
    private String avatar;
    /**
     * The city is stored twice, once as this id and once as cityname. Nothing here keeps the two
     * in step, so a setter that changes one leaves the other as it was.
     */
    private int cityid;
    private String cityname;
    /**
     * As with the city, the school id and schoolname are set independently.
     */
    private int schoolid;
    private String firstletter;
    private String schoolname;
    private String motto;
    /**
     * A false value is also what a newly built User holds before setSex is called, so an unset
     * field cannot be told apart from false.
     */
    private boolean sex;
    private String birthday;
    /**
     * An int defaulting to 0 when never set.
     */
    private int attenddate;
    /**
     * Like createtime, a string, so any ordering Realm applies to it is textual rather than
     * chronological.
     */
    private String updatetime;
    private String createtime;
    private String email;

    /**
     * This getter and the ones that follow read through realmGet$ rather than the field, so a
     * managed User returns the stored value.
     */
    public int getCityid() {
        return realmGet$cityid();
    }

    public void setCityid(int cityid) {
        realmSet$cityid(cityid);
    }

    public String getCityname() {
        return realmGet$cityname();
    }

    public void setCityname(String cityname) {
        realmSet$cityname(cityname);
    }

    public String getFirstletter() {
        return realmGet$firstletter();
    }

    public void setFirstletter(String firstletter) {
        realmSet$firstletter(firstletter);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getSchoolname() {
        return realmGet$schoolname();
    }

    public void setSchoolname(String schoolname) {
        realmSet$schoolname(schoolname);
    }

    public String getMotto() {
        return realmGet$motto();
    }

    public void setMotto(String motto) {
        realmSet$motto(motto);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public int getAttenddate() {
        return realmGet$attenddate();
    }

    public void setAttenddate(int attenddate) {
        realmSet$attenddate(attenddate);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(String createtime) {
        realmSet$createtime(createtime);
    }

    /**
     * Boolean accessor using the is-prefix; setSex writes through realmSet$sex in the same way.
     */
    public boolean isSex() {
        return realmGet$sex();
    }

    public void setSex(boolean sex) {
        realmSet$sex(sex);
    }

    public int getSchoolid() {
        return realmGet$schoolid();
    }

    public void setSchoolid(int schoolid) {
        realmSet$schoolid(schoolid);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getUpdatetime() {
        return realmGet$updatetime();
    }

    public void setUpdatetime(String updatetime) {
        realmSet$updatetime(updatetime);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * The interface accessors from here to the end only read or write the backing fields. Realm's
     * proxy overrides them for managed objects, which is why the public getters and setters call
     * them instead of using the fields directly.
     */
    @Override
    public int realmGet$attenddate() {
        return attenddate;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public int realmGet$cityid() {
        return cityid;
    }

    @Override
    public String realmGet$cityname() {
        return cityname;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstletter() {
        return firstletter;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$motto() {
        return motto;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public int realmGet$schoolid() {
        return schoolid;
    }

    @Override
    public String realmGet$schoolname() {
        return schoolname;
    }

    @Override
    public boolean realmGet$sex() {
        return sex;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public void realmSet$attenddate(int attenddate) {
        this.attenddate = attenddate;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$cityid(int cityid) {
        this.cityid = cityid;
    }

    @Override
    public void realmSet$cityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public void realmSet$createtime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstletter(String firstletter) {
        this.firstletter = firstletter;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$motto(String motto) {
        this.motto = motto;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$schoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    @Override
    public void realmSet$schoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    @Override
    public void realmSet$sex(boolean sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$updatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
