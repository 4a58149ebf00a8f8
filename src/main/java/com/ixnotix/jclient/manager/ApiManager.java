/*
 * Declares the client's remote calls for Retrofit: each method names a path relative to the base
 * address and a set of fields, and Retrofit builds the request from these annotations. Every
 * method returns an RxJava Observable that sends nothing until it is subscribed, sends again on
 * each new subscription, and emits the parsed response envelope. Apart from sendAuthCode,
 * changepsw, register, login, authcodelogin, edituserprofile and latestversioninfo, every method
 * sends a token as its first field. Ids travel as strings even where the data classes hold them as
 * ints, so callers convert them first.
 */
package com.ixnotix.jclient.manager;

import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.response.ActivityResponse;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.CityListResponse;
import com.ixnotix.jclient.response.FavoritePublisherListResponse;
import com.ixnotix.jclient.response.FleaDetailResponse;
import com.ixnotix.jclient.response.FleaListResponse;
import com.ixnotix.jclient.response.FriendApplicationListResponse;
import com.ixnotix.jclient.response.FriendListResponse;
import com.ixnotix.jclient.response.FriendSearchResponse;
import com.ixnotix.jclient.response.LostDetailResponse;
import com.ixnotix.jclient.response.LostListResponse;
import com.ixnotix.jclient.response.NearbyUserListResponse;
import com.ixnotix.jclient.response.RoommateDetailResponse;
import com.ixnotix.jclient.response.RoommateListResponse;
import com.ixnotix.jclient.response.SchoolListResponse;
import com.ixnotix.jclient.response.StartUpNewsBannerResponse;
import com.ixnotix.jclient.response.StartUpNewsListResponse;
import com.ixnotix.jclient.response.UserResponse;
import com.ixnotix.jclient.response.UserSimpleInfoResponse;
import com.ixnotix.jclient.response.VersionInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's methods: each is a form POST to its own path under the server address, answered
 * with a response envelope.
 */
public interface ApiManager {

    /**
     * Sends only the mobile number; changepsw, register and authcodelogin each pair that same
     * mobile field with an authcode.
     */
    @FormUrlEncoded
    @POST("sendAuthCode")
    Observable<BooleanResponse> sendAuthCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("changepsw")
    Observable<BooleanResponse> changepsw(@Field("mobile") String mobile, @Field("authcode") String authcode, @Field("password") String password);

    /**
     * Retrofit turns each field into text: sex becomes "true" or "false", and birthday and
     * attenddate become their decimal digits, so attenddate 3 goes as "3". A null String field,
     * such as avatar, is left out of the body.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BooleanResponse> register(@Field("mobile") String mobile, @Field("authcode") String authcode, @Field("password") String password, @Field("name") String name, @Field("sex") boolean sex, @Field("schoolid") String schoolid, @Field("birthday") long birthday, @Field("attenddate") int attenddate, @Field("avatar") String avatar);

    /**
     * login and authcodelogin both answer with a UserResponse; the first sends a password beside
     * the mobile, the second an authcode.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<UserResponse> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("authcodelogin")
    Observable<UserResponse> authcodelogin(@Field("mobile") String mobile, @Field("authcode") String authcode);

    /**
     * Carries no token, only userid, and sends all nine profile fields in one request; a null
     * String is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("edituserprofile")
    Observable<BooleanResponse> edituserprofile(@Field("userid") String userid, @Field("name") String name, @Field("sex") boolean sex, @Field("avatar") String avatar, @Field("schoolid") String schoolid, @Field("email") String email, @Field("birthday") long birthday, @Field("attenddate") int attenddate, @Field("motto") String motto);

    @FormUrlEncoded
    @POST("finduserinfobyid")
    Observable<UserSimpleInfoResponse> finduserinfobyid(@Field("token") String token, @Field("userid") String userid);

    /**
     * lat and lng are doubles sent as decimal text; findnearbyusers takes the same four fields.
     */
    @FormUrlEncoded
    @POST("updateposition")
    Observable<BooleanResponse> updateposition(@Field("token") String token, @Field("userid") String userid, @Field("lat") double lat, @Field("lng") double lng);

    @FormUrlEncoded
    @POST("findnearbyusers")
    Observable<NearbyUserListResponse> findnearbyusers(@Field("token") String token, @Field("userid") String userid, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * pushid, devicetype and appversion are plain strings that this interface passes through
     * unchecked.
     */
    @FormUrlEncoded
    @POST("updatedeviceinfo")
    Observable<BooleanResponse> updatedeviceinfo(@Field("token") String token, @Field("userid") String userid, @Field("pushid") String pushid, @Field("devicetype") String devicetype, @Field("appversion") String appversion);

    @POST("latestversioninfo")
    Observable<VersionInfoResponse> latestversioninfo();

    @FormUrlEncoded
    @POST("cities")
    Observable<CityListResponse> cities(@Field("token") String token);

    /**
     * cityid selects whose schools are listed and, like the other ids, is passed as a String.
     */
    @FormUrlEncoded
    @POST("schools")
    Observable<SchoolListResponse> schools(@Field("token") String token, @Field("cityid") String cityid);

    /**
     * The list calls share page and size ints for paging; page numbering follows the server.
     */
    @FormUrlEncoded
    @POST("schoolactivities")
    Observable<ActivityListResponse> schoolactivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("schoolid") String schoolid);

    /**
     * Sends both cityid and schoolid, unlike schoolactivities, which sends only schoolid.
     */
    @FormUrlEncoded
    @POST("cityactivities")
    Observable<ActivityListResponse> cityactivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("cityid") String cityid, @Field("schoolid") String schoolid);

    /**
     * starttime and endtime are longs sent as decimal text and bound the window of activities
     * asked for; otherwise the calendar calls match the plain list call for the same id.
     */
    @FormUrlEncoded
    @POST("schoolcalendaractivities")
    Observable<ActivityListResponse> schoolcalendaractivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("schoolid") String schoolid, @Field("starttime") long starttime, @Field("endtime") long endtime);

    @FormUrlEncoded
    @POST("citycalendaractivities")
    Observable<ActivityListResponse> citycalendaractivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("cityid") String cityid, @Field("starttime") long starttime, @Field("endtime") long endtime);

    @FormUrlEncoded
    @POST("favoriteactivities")
    Observable<ActivityListResponse> favoriteactivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("publishedactivities")
    Observable<ActivityListResponse> publishedactivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("userid") String userid);

    /**
     * ishistory is sent as "true" or "false" and is the only field that separates the two kinds of
     * signed-up list.
     */
    @FormUrlEncoded
    @POST("signedupactivities")
    Observable<ActivityListResponse> signedupactivities(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("userid") String userid, @Field("ishistory") boolean ishistory);

    /**
     * The only activity call answering with a single ActivityResponse; the favourite and signup
     * toggles below send the same activityid and userid pair.
     */
    @FormUrlEncoded
    @POST("activitydetail")
    Observable<ActivityResponse> activitydetail(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("activityfavorite")
    Observable<BooleanResponse> activityfavorite(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("cancelfavorite")
    Observable<BooleanResponse> cancelfavorite(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid);

    /**
     * Signing up also sends a mobile, whereas cancelsignup sends only the activity and user ids.
     */
    @FormUrlEncoded
    @POST("activitysignup")
    Observable<BooleanResponse> activitysignup(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("cancelsignup")
    Observable<BooleanResponse> cancelsignup(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("newactivitymsg")
    Observable<BooleanResponse> newactivitymsg(@Field("token") String token, @Field("activityid") String activityid, @Field("userid") String userid, @Field("content") String content);

    /**
     * Dates go out as long numbers, while Activity stores them as strings; lat and lng go as
     * strings. picurl is a single address string, and any null String field is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("newactivity")
    Observable<BooleanResponse> newactivity(@Field("token") String token, @Field("picurl") String picurl, @Field("userid") String userid, @Field("title") String title, @Field("startdate") long startdate, @Field("enddate") long enddate, @Field("cityid") String cityid, @Field("schoolid") String schoolid, @Field("address") String address, @Field("content") String content, @Field("contactmobile") String contactmobile, @Field("contactname") String contactname, @Field("lat") String lat, @Field("lng") String lng, @Field("signupdeadline") long signupdeadline, @Field("warmreminder") String warmreminder);

    @FormUrlEncoded
    @POST("findfavoritepublishers")
    Observable<FavoritePublisherListResponse> findfavoritepublishers(@Field("token") String token, @Field("userid") String userid);

    /**
     * publisherfavorite and cancelpublisherfavorite send the same three fields, so only the path
     * differs between them.
     */
    @FormUrlEncoded
    @POST("publisherfavorite")
    Observable<BooleanResponse> publisherfavorite(@Field("token") String token, @Field("userid") String userid, @Field("publisherid") String publisherid);

    @FormUrlEncoded
    @POST("cancelpublisherfavorite")
    Observable<BooleanResponse> cancelpublisherfavorite(@Field("token") String token, @Field("userid") String userid, @Field("publisherid") String publisherid);

    @FormUrlEncoded
    @POST("finduserfriends")
    Observable<FriendListResponse> finduserfriends(@Field("token") String token, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("findusers")
    Observable<FriendSearchResponse> findusers(@Field("token") String token, @Field("userid") String userid, @Field("content") String content);

    /**
     * reason travels with the request, while friendapplypass takes just the two user ids.
     */
    @FormUrlEncoded
    @POST("friendapply")
    Observable<BooleanResponse> friendapply(@Field("token") String token, @Field("userid") String userid, @Field("frienduserid") String frienduserid, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("friendapplypass")
    Observable<BooleanResponse> friendapplypass(@Field("token") String token, @Field("userid") String userid, @Field("frienduserid") String frienduserid);

    @FormUrlEncoded
    @POST("findfriendapplications")
    Observable<FriendApplicationListResponse> findfriendapplications(@Field("token") String token, @Field("userid") String userid);

    /**
     * The flea market, lost and found and roommate calls follow one pattern: a paged list by
     * cityid, a detail by id, and praise, view and comment calls that take id and userid.
     */
    @FormUrlEncoded
    @POST("fleamarketlist")
    Observable<FleaListResponse> fleamarketlist(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("cityid") String cityid);

    @FormUrlEncoded
    @POST("fleamarketdetail")
    Observable<FleaDetailResponse> fleamarketdetail(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("fleamarketpraise")
    Observable<BooleanResponse> fleamarketpraise(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("fleamarketview")
    Observable<BooleanResponse> fleamarketview(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    /**
     * touserid is a String that Retrofit omits when null, so the body then lacks that field.
     */
    @FormUrlEncoded
    @POST("fleamarketcomment")
    Observable<BooleanResponse> fleamarketcomment(@Field("token") String token, @Field("id") String id, @Field("userid") String userid, @Field("content") String content, @Field("touserid") String touserid);

    @FormUrlEncoded
    @POST("lostfoundlist")
    Observable<LostListResponse> lostfoundlist(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("cityid") String cityid);

    @FormUrlEncoded
    @POST("lostfounddetail")
    Observable<LostDetailResponse> lostfounddetail(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("lostfoundpraise")
    Observable<BooleanResponse> lostfoundpraise(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("lostfoundview")
    Observable<BooleanResponse> lostfoundview(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("lostfoundcomment")
    Observable<BooleanResponse> lostfoundcomment(@Field("token") String token, @Field("id") String id, @Field("userid") String userid, @Field("content") String content, @Field("touserid") String touserid);

    @FormUrlEncoded
    @POST("roommatelist")
    Observable<RoommateListResponse> roommatelist(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("cityid") String cityid);

    @FormUrlEncoded
    @POST("roommatedetail")
    Observable<RoommateDetailResponse> roommatedetail(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("roommatepraise")
    Observable<BooleanResponse> roommatepraise(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("roommateview")
    Observable<BooleanResponse> roommateview(@Field("token") String token, @Field("id") String id, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("roommatecomment")
    Observable<BooleanResponse> roommatecomment(@Field("token") String token, @Field("id") String id, @Field("userid") String userid, @Field("content") String content, @Field("touserid") String touserid);

    /**
     * The prices are ints sent as decimal text, and pics is one string holding whatever the caller
     * put in; this interface does not join several pictures.
     */
    @FormUrlEncoded
    @POST("newfleamarketfeed")
    Observable<BooleanResponse> newfleamarketfeed(@Field("token") String token, @Field("userid") String userid, @Field("schoolid") String schoolid, @Field("mobile") String mobile, @Field("itemdesc") String itemdesc, @Field("currentprice") int currentprice, @Field("originalprice") int originalprice, @Field("pics") String pics);

    /**
     * foundtime is a long sent as decimal text, next to the text fields for the item and place.
     */
    @FormUrlEncoded
    @POST("newlostfoundfeed")
    Observable<BooleanResponse> newlostfoundfeed(@Field("token") String token, @Field("userid") String userid, @Field("schoolid") String schoolid, @Field("itemname") String itemname, @Field("itemdesc") String itemdesc, @Field("foundaddress") String foundaddress, @Field("foundtime") long foundtime, @Field("mobile") String mobile, @Field("pics") String pics);

    /**
     * sex goes as "true" or "false", and height and age as decimal integers.
     */
    @FormUrlEncoded
    @POST("newroommatefeed")
    Observable<BooleanResponse> newroommatefeed(@Field("token") String token, @Field("userid") String userid, @Field("sex") boolean sex, @Field("schoolid") String schoolid, @Field("desc") String desc, @Field("pics") String pics, @Field("height") int height, @Field("age") int age);

    /**
     * type is an int sent along with page and size; findstartupbanner below sends size without a
     * page.
     */
    @FormUrlEncoded
    @POST("startupnewslist")
    Observable<StartUpNewsListResponse> startupnewslist(@Field("token") String token, @Field("page") int page, @Field("size") int size, @Field("type") int type);

    @FormUrlEncoded
    @POST("findstartupbanner")
    Observable<StartUpNewsBannerResponse> findstartupbanner(@Field("token") String token, @Field("size") int size);
}
