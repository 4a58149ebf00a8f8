/*
 * Runs one-off background data jobs, each picked by an integer request type carried in an Intent
 * built by getCommonIntent. onHandleIntent reads the type and the broadcast flag and dataRequest
 * routes to one request method, which starts an RxJava call on RequestManager's API, and its
 * subscriber writes the answer into Realm, the RongIM user cache or version-check logic. When the
 * caller asked for it, each outcome is posted on the default EventBus as a RequestResult carrying
 * the type, a success flag and an error message. The version check instead posts VersionCheckEvent
 * and may start a background APK download through DownloadManager.
 */
package com.ixnotix.jclient.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.Friend;
import com.ixnotix.jclient.data.UserSimpleInfo;
import com.ixnotix.jclient.data.VersionInfo;
import com.ixnotix.jclient.event.VersionCheckEvent;
import com.ixnotix.jclient.manager.DownloadManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.response.BaseResponse;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.CityListResponse;
import com.ixnotix.jclient.response.FriendListResponse;
import com.ixnotix.jclient.response.SchoolListResponse;
import com.ixnotix.jclient.response.UserSimpleInfoResponse;
import com.ixnotix.jclient.response.VersionInfoResponse;
import com.ixnotix.jclient.util.ListUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.NetUtils;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.SystemUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

import io.realm.Realm;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataService extends IntentService {

    private static final String TAG = DataService.class.getSimpleName();

    /**
     * Builds an intent that asks for no result event, so the caller must not wait on a
     * RequestResult for it.
     */
    public static Intent getCommonIntent(Context context, int dataType) {
        return getCommonIntent(context, dataType, false);
    }

    /**
     * The data type must be one of the Const.DATA_REQUEST_TYPE values handled in dataRequest,
     * otherwise the job is dropped; needBroadcast only decides whether a RequestResult is posted
     * later, not whether the request runs.
     */
    public static Intent getCommonIntent(Context context, int dataType, boolean needBroadcast) {
        Intent intent = new Intent(context, DataService.class);
        intent.putExtra(IntentExtras.INT_DATA_REQUEST_TYPE, dataType);
        intent.putExtra(IntentExtras.BOL_NEED_BROADCAST_RESULT, needBroadcast);
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e(TAG, "<<<< DataService - onDestroy <<<<");
    }

    /**
     * Event object posted on EventBus so subscribers can match a finished job by dataType and read
     * isSuccess and errorMsg.
     */
    public static class RequestResult {
        public int dataType;
        public boolean isSuccess;
        public BaseResponse baseResponse;
        public String errorMsg;

        /**
         * Plain success result; baseResponse and errorMsg stay null.
         */
        public RequestResult(int dataType) {
            this.dataType = dataType;
            isSuccess = true;
        }

        /**
         * Used by the request methods with isSuccess false and the server or exception message,
         * which may itself be null.
         */
        public RequestResult(int dataType, boolean isSuccess, String errorMsg) {
            this.dataType = dataType;
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
        }

        /**
         * Success result that also carries the parsed response for the subscriber.
         */
        public RequestResult(int dataType, BaseResponse baseResponse) {
            this.dataType = dataType;
            this.isSuccess = true;
            this.baseResponse = baseResponse;
        }
    }

    public DataService() {
        super("DataService");
    }

    /**
     * IntentService runs this on its single worker thread, one intent at a time; each request
     * method only subscribes and returns, so the network answer arrives later on an RxJava thread,
     * not on this worker.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing type reads as -1, which matches no case in dataRequest, so such an intent
            // does nothing.
            int dataType = intent.getIntExtra(IntentExtras.INT_DATA_REQUEST_TYPE, -1);
            boolean needBroadcast = intent.getBooleanExtra(IntentExtras.BOL_NEED_BROADCAST_RESULT, false);
            Logger.e(TAG, "<<<< onHandleIntent: dataType: " + dataType);
            dataRequest(dataType, needBroadcast, intent);
        }
    }

    /**
     * Any type without a case falls through silently and posts no result, even when needBroadcast
     * is true.
     */
    private void dataRequest(int dataType, boolean needBroadcast, Intent intent) {
        switch (dataType) {
            case Const.DATA_REQUEST_TYPE.CITY_LIST:
                cityListRequest(dataType, needBroadcast);
                break;
            case Const.DATA_REQUEST_TYPE.SCHOOL_LIST:
                schoolListRequest(dataType, needBroadcast, intent);
                break;
            case Const.DATA_REQUEST_TYPE.SCHOOL_ACTIVITY_LIST:
                schoolActivitiesRequest(dataType, needBroadcast);
                break;
            case Const.DATA_REQUEST_TYPE.CITY_ACTIVITY_LIST:
                cityActivitiesRequest(dataType, needBroadcast);
                break;
            case Const.DATA_REQUEST_TYPE.FRIEND_LIST:
                userFriendsRequest(dataType, needBroadcast);
                break;
            case Const.DATA_REQUEST_TYPE.UPDATE_POSITION:
                updateUserPosition(dataType, needBroadcast);
                break;
            case Const.DATA_REQUEST_TYPE.FIND_USER_INFO:
                findUser(dataType, needBroadcast, intent);
                break;
            case Const.DATA_REQUEST_TYPE.CHECK_UPDATE:
                checkUpdate(dataType, needBroadcast, intent);
                break;
            case Const.DATA_REQUEST_TYPE.UPDATE_PUSH_ID:
                updateUserPushId(dataType, needBroadcast, intent);
                break;
        }
    }

    /**
     * All three overloads post nothing when needBroadcast is false, so the request still runs and
     * its side effects still happen.
     */
    private void sendRequestResultBroadcast(boolean needBroadcast, int dataType) {
        if (needBroadcast) {
            EventBus.getDefault().post(new RequestResult(dataType));
        }
    }

    private void sendRequestResultBroadcast(boolean needBroadcast, int dataType, String errorMsg) {
        if (needBroadcast) {
            EventBus.getDefault().post(new RequestResult(dataType, false, errorMsg));
        }
    }

    private void sendRequestResultBroadcast(boolean needBroadcast, int dataType, BaseResponse baseResponse) {
        if (needBroadcast) {
            EventBus.getDefault().post(new RequestResult(dataType, baseResponse));
        }
    }

    /**
     * Upserts the city list from the server into Realm; existing cities not in the answer are kept
     * because no delete is done first.
     */
    private void cityListRequest(int dataType, boolean needBroadcast) {
        RequestManager.getApiManager()
                .cities(ClientApplication.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CityListResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Network or parsing failures end here and are reported with the throwable's
                    // message.
                    sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                }

                @Override
                public void onNext(CityListResponse cityListResponse) {
                    // A null response posts nothing at all, so a waiting subscriber gets no result
                    // in that case.
                    if(cityListResponse != null) {
                        Logger.d(TAG, "<<<< cityListResponse: " + cityListResponse.isSuccess());
                        if(cityListResponse.isSuccess()) {
                            // An empty or missing list skips the Realm write but is still reported
                            // as success below.
                            if (ListUtils.isNotEmpty(cityListResponse.getData())) {
                                Logger.d(TAG, "<<<< cityListRequest - cityListResponse : " + cityListResponse.getData().size() + ", " + String.valueOf(cityListResponse.getData().get(0)));
                                // The callback runs on an io thread because there is no observeOn,
                                // so a Realm instance is opened, used and closed on that same
                                // thread; Realm instances must not cross threads.
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // copyToRealmOrUpdate matches rows by primary key, so a city sent
                                // twice replaces the stored row instead of adding a second one.
                                realm.copyToRealmOrUpdate(cityListResponse.getData());
                                realm.commitTransaction();
                                realm.close();
                            }

                            // 请求后做的一些操作
                            sendRequestResultBroadcast(needBroadcast, dataType);
                        } else {
                            sendRequestResultBroadcast(needBroadcast, dataType, cityListResponse.getMessage());
                        }

                    }
                }
        });
    }

    /**
     * Needs the city id extra; without it the method returns before any request and no result is
     * posted, even when needBroadcast is true.
     */
    private void schoolListRequest(int dataType, boolean needBroadcast, Intent intent) {
        String cityId = intent.getStringExtra(IntentExtras.STR_CITY_ID);
        if (StringUtils.isEmpty(cityId)) return;
        RequestManager.getApiManager()
                .schools(ClientApplication.getInstance().getToken(), cityId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SchoolListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                    }

                    @Override
                    public void onNext(SchoolListResponse schoolListResponse) {
                        // The response is used without a null check here, unlike the city list
                        // handler.
                        if(schoolListResponse.isSuccess()) {
                            Logger.d(TAG, "<<<< schoolListResponse : " + schoolListResponse.getData().size());
                            if (ListUtils.isNotEmpty(schoolListResponse.getData())) {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // Same upsert as the city list: schools for this city are added or
                                // replaced, others stay in the table.
                                realm.copyToRealmOrUpdate(schoolListResponse.getData());
                                realm.commitTransaction();
                                realm.close();
                            }

                            // 请求后做的一些操作
                            sendRequestResultBroadcast(needBroadcast, dataType);
                        } else {
                            sendRequestResultBroadcast(needBroadcast, dataType, schoolListResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the activity list for the current user's school; with no logged-in user it returns
     * without posting any result.
     */
    private void schoolActivitiesRequest(int dataType, boolean needBroadcast) {
        if (ClientApplication.getInstance().getCurrentUser() == null) return;
        String schoolId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getSchoolid());
        Logger.d(TAG, "<<<< getCurrentUser().getSchoolid().schoolId: " + schoolId);
        // The first two numeric arguments are fixed at 1 and 10 for every call.
        RequestManager.getApiManager()
                .schoolactivities(ClientApplication.getInstance().getToken(), 1, 10, schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                    }

                    @Override
                    public void onNext(ActivityListResponse response) {
                        Logger.e(TAG, "<<<< ActivityListResponse : " + response.toString());
                        if (response != null && response.isSuccess()) {
                            Logger.e(TAG, "<<<< schoolActivitiesRefreshRequest" + response.getData().getList().size());
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // Deleting every Activity row before inserting, inside one
                            // transaction, makes the table hold exactly the latest answer; readers
                            // see the old set or the new set, never a mix.
                            realm.where(Activity.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(response.getData().getList());
                            realm.commitTransaction();
                            realm.close();
                            sendRequestResultBroadcast(needBroadcast, dataType);
                        } else {
                            // This branch is taken when the server reports failure.
                            sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses both the user's city id and school id; like the school request it returns silently when
     * no user is logged in.
     */
    private void cityActivitiesRequest(int dataType, boolean needBroadcast) {
        if (ClientApplication.getInstance().getCurrentUser() == null) return;
        String cityId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getCityid());
        String schoolId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getSchoolid());
        RequestManager.getApiManager()
                .cityactivities(ClientApplication.getInstance().getToken(), 1, 10, cityId, schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                    }

                    @Override
                    public void onNext(ActivityListResponse response) {
                        // The size is only logged when every level of the response is present.
                        if (response != null && response.getData() != null && response.getData().getList() != null) {
                            Logger.d(TAG, "<<<< cityActivitiesRefreshRequest" + response.getData().getList().size());
                        }
                        if(response != null && response.isSuccess()) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // This clears the same Activity table the school request fills, so
                            // whichever of the two requests finishes last decides what is stored.
                            realm.where(Activity.class).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(response.getData().getList());
                            realm.commitTransaction();
                            realm.close();
                            // 请求后做的一些操作
                            sendRequestResultBroadcast(needBroadcast, dataType);
                        } else {
                            sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the stored friend list of the current user with the server's list plus one fixed
     * local entry.
     */
    private void userFriendsRequest(int dataType, boolean needBroadcast) {
        if (ClientApplication.getInstance().getCurrentUser() == null) return;
        String userId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getId());
        RequestManager.getApiManager()
                .finduserfriends(ClientApplication.getInstance().getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(new Subscriber<FriendListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                    }

                    @Override
                    public void onNext(FriendListResponse response) {
                        if (response != null && response.getData() != null) {
                            Logger.d(TAG, "<<<< FriendListResponse : " + response.getData().size());
                        }
                        // Success also requires a non-null data list, because the fixed entry is
                        // appended to that list.
                        if(response != null && response.isSuccess() && response.getData() != null) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // Removing all Friend rows first means friends dropped on the server
                            // also disappear locally.
                            realm.where(Friend.class).findAll().deleteAllFromRealm();
                            // 添加新的朋友的数据
                            response.getData().add(new Friend("☆", "新的朋友", true, R.drawable.ic_default_avatar));
                            realm.copyToRealmOrUpdate(response.getData());
                            realm.commitTransaction();
                            realm.close();
                            sendRequestResultBroadcast(needBroadcast, dataType);
                        } else {
                            sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the latitude and longitude currently held by ClientApplication, read at the moment
     * this intent is handled, not when it was sent.
     */
    private void updateUserPosition(int dataType, boolean needBroadcast) {
        if (ClientApplication.getInstance().getCurrentUser() == null) return;
        String userId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getId());
        double lat = ClientApplication.getInstance().getLat();
        double lng = ClientApplication.getInstance().getLng();
        RequestManager.getApiManager()
                .updateposition(ClientApplication.getInstance().getToken(), userId, lat, lng)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BooleanResponse>() {
                  @Override
                  public void onCompleted() {
                  }

                  @Override
                  public void onError(Throwable e) {
                      e.printStackTrace();
                      sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                  }

                  @Override
                  public void onNext(BooleanResponse response) {
                      // Success needs isSuccess and a non-null data payload; a successful status
                      // with no data is reported as a failure with the server message.
                      if(response != null && response.isSuccess() && response.getData() != null) {
                          // 一些请求成功后的操作
                          sendRequestResultBroadcast(needBroadcast, dataType);
                      } else {
                          sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                      }
                  }
              });
    }


    /**
     * Registers the push id from the intent extra for the current user, together with the app
     * version read from the package; the push id is passed on as read, so a missing extra sends
     * null.
     */
    private void updateUserPushId(int dataType, boolean needBroadcast, Intent intent) {
        if (ClientApplication.getInstance().getCurrentUser() == null) return;
        String userId = String.valueOf(ClientApplication.getInstance().getCurrentUser().getId());
        String pushId = intent.getStringExtra(IntentExtras.STR_USER_PUSH_ID);
        RequestManager.getApiManager()
                .updatedeviceinfo(ClientApplication.getInstance().getToken(), userId, pushId, "1", SystemUtils.getAppVersion(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BooleanResponse>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      e.printStackTrace();
                      sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                  }

                  @Override
                  public void onNext(BooleanResponse response) {
                      // Same success rule as the position update: isSuccess plus non-null data.
                      if(response != null && response.isSuccess() && response.getData() != null) {
                          // 一些请求成功后的操作
                          sendRequestResultBroadcast(needBroadcast, dataType);
                      } else {
                          sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                      }
                  }
              });
    }

    /**
     * Looks up one user by the id in the intent and refreshes RongIM's cached display data for
     * that user.
     */
    private void findUser(int dataType, boolean needBroadcast, Intent intent) {
        if (ClientApplication.getInstance().getCurrentUser() == null || intent == null) return;
        String userId = intent.getStringExtra(IntentExtras.STR_USER_ID);
        RequestManager.getApiManager()
                .finduserinfobyid(ClientApplication.getInstance().getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserSimpleInfoResponse>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      e.printStackTrace();
                      sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
                  }

                  @Override
                  public void onNext(UserSimpleInfoResponse response) {
                      if(response != null && response.isSuccess() && response.getData() != null) {
                          UserSimpleInfo userInfo = response.getData();
                          Logger.d(TAG, "<<<< dataService - 刷新用户缓存信息: " + userInfo.toString());
                          // The cached RongIM entry is keyed by the numeric user id turned into a
                          // string, so chat screens showing that id pick up the new name and
                          // avatar.
                          RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                                  String.valueOf(userInfo.getUserid()),
                                  userInfo.getUsername(),
                                  Uri.parse(userInfo.getAvatar()))
                          );
                          sendRequestResultBroadcast(needBroadcast, dataType);
                      } else {
                          sendRequestResultBroadcast(needBroadcast, dataType, response.getMessage());
                      }
                  }
              });
    }

    /**
     * Compares the installed version code with the server's latest one and reports the outcome
     * through VersionCheckEvent; a RequestResult is posted only when the call fails.
     */
    private void checkUpdate(int dataType, boolean needBroadcast, Intent intent) {
        // The flag read here decides whether a newer version is only announced or downloaded right
        // away on WiFi.
        final boolean isActiveUpdate = intent.getBooleanExtra(IntentExtras.BOL_IS_ACTIVE_UPDATE, false);
        final int currentVersionCode = SystemUtils.getAppVersionCode(getApplicationContext());
        Logger.d(TAG, "<<<< 检查更新: " + currentVersionCode);
        RequestManager.getApiManager()
                .latestversioninfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(new Subscriber<VersionInfoResponse>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                  e.printStackTrace();
                  sendRequestResultBroadcast(needBroadcast, dataType, e.getMessage());
              }

              @Override
              public void onNext(VersionInfoResponse versionInfoResponse) {
                  // A null response or missing data posts neither event, so a listener waiting on
                  // the check gets nothing.
                  if (versionInfoResponse != null && versionInfoResponse.getData() != null) {
                      VersionInfo versionInfo = versionInfoResponse.getData();
                      Logger.d(TAG, "<<<< versionInfo: " + versionInfo.toString());
                      int remoteVersionCode = versionInfo.getVersioncode();
                      // Only a strictly higher remote code counts as an update; equal codes fall
                      // to the branch at the end.
                      if (remoteVersionCode > currentVersionCode) {
                          boolean isWiFi = NetUtils.isWiFi();
                          // The file name comes from the version name with dots replaced, for
                          // example version name 1.3.0 gives joco_1_3_0.apk in the install
                          // directory, so each version has its own APK path.
                          String version = versionInfo.getVersionname().replace(".", "_");
                          String installPath = AppConfig.LOCAL_APP_INSTALL_DIRECTORY + File.separator + "joco_" + version + ".apk";
                          // A file already at that path is taken as downloaded, and the event
                          // carries the path so it can be installed without another download.
                          boolean isApkExist = new File(installPath).exists();
                          if (isApkExist) {
                              EventBus.getDefault().post(new VersionCheckEvent(versionInfo, true, true, installPath, isWiFi));
                          } else {
                              // With the flag set, the event is posted with a null path and the
                              // download is left to the event's receiver.
                              if (isActiveUpdate) {
                                  EventBus.getDefault().post(new VersionCheckEvent(versionInfo, true, false, null, isWiFi));
                              } else {
                                  // Without the flag, the APK is fetched silently only on WiFi;
                                  // otherwise an event with the planned path and a false WiFi flag
                                  // is posted.
                                  if (isWiFi) {
                                      downloadApk(versionInfoResponse, installPath);
                                  } else {
                                      EventBus.getDefault().post(new VersionCheckEvent(versionInfo, true, false, installPath, false));
                                  }
                              }
                          }
                      } else {
                          // No newer version: the event carries false and true for the two flags
                          // and no path.
                          EventBus.getDefault().post(new VersionCheckEvent(versionInfo, false, true, null, false));
                      }
                  }
              }
          });
    }

    /**
     * Downloads the APK to installPath and posts a VersionCheckEvent with that path when the
     * download finishes; an empty URL skips the download and posts nothing.
     */
    private void downloadApk(VersionInfoResponse versionInfoResponse, final String installPath) {
        final VersionInfo versionInfo = versionInfoResponse.getData();
        String downloadUrl = versionInfo.getUrl();
        if (!StringUtils.isEmpty(downloadUrl)) {
            Logger.d(TAG, "<<<< 开始下载安装包 : " + downloadUrl);
            // The listener is called by the download library on its own threads, after checkUpdate
            // has returned.
            DownloadManager.getInstance().download(downloadUrl, installPath, new FileDownloadLargeFileListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Logger.d(TAG, ">>>> pending : " + soFarBytes + " / " + totalBytes);
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Logger.d(TAG, ">>>> progress : " + soFarBytes + " / " + totalBytes);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                // The event's last argument is a fixed true, since in this file the download is
                // only started from the WiFi branch of checkUpdate.
                @Override
                protected void completed(BaseDownloadTask task) {
                    Logger.d(TAG, ">>>> completed : " + task.getPath());
                    EventBus.getDefault().post(new VersionCheckEvent(versionInfo, true, true, installPath, true));
                }

                // A failed download is only logged, so no event reaches the UI and the next check
                // starts over because no file exists at the path.
                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    Logger.e(TAG, ">>>> error : " + e.getMessage());
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }



                // The listener class declares both int and long forms of the progress callbacks,
                // so both sets are overridden here.
                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    Logger.d(TAG, ">>>> progress : " + soFarBytes + " / " + totalBytes);
                }

                @Override
                protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                // Left empty; completion handling is done in completed above.
                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }
            });
        }
    }

}
