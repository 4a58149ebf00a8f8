/*
 * Edits one field of the current user's profile, chosen by the integer type passed through
 * getIntent. onCreate reads that type, then either creates the matching edit fragment or, after
 * recreation, recovers the fragment the framework restored and keeps a typed reference to it.
 * Pressing save calls done, which pulls the value from that fragment, writes it onto mUser and
 * calls updateUserInfoRequest. That method sends the whole user to the server off the main thread.
 * On success it stores the user in the application object, preferences and Realm, sets the
 * update-success result and finishes.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.TimeUtils;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户信息修改 Activity
 */
public class UserInfoEditActivity extends BaseActivity {

    private static final String TAG = UserInfoEditActivity.class.getSimpleName();

    /**
     * Loaded once in onCreate and edited in place by done, so a failed or rejected save still
     * leaves the new value on this object.
     */
    private User mUser;

    /**
     * Created on the first save and reused, only shown again, on later ones.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * One of the Const.USER_INFO_TYPE values, or -1 when the intent has no extra; -1 selects no
     * fragment and makes done do nothing.
     */
    private int mDataType;

    /**
     * At most one of these is set at a time, matching mDataType; done reads only the one for the
     * current type.
     */
    private UserNameEditFragment mUserNameEditFragment;
    private UserMobileEditFragment mUserMobileEditFragment;
    private UserSexEditFragment mUserSexEditFragment;
    private UserMottoEditFragment mUserMottoEditFragment;
    private UserEMailEditFragment mUserEMailEditFragment;
    private UserSchoolEditFragment mUserSchoolEditFragment;

    /**
     * Callers pass the type to edit. Start this for a result so the success code set before
     * finishing reaches them.
     */
    public static Intent getIntent(Activity activity, int dataType) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra(IntentExtras.INT_USER_INFO_TYPE, dataType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_single_container);

        actionBar.setTitle("信息修改");

        mUser = getCurrentUser();

        mDataType = getIntent().getIntExtra(IntentExtras.INT_USER_INFO_TYPE, -1);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the framework has already re-added the old fragment, so a new one is
        // created only when the container is empty. In that case createFragment is skipped, so the
        // title stays "信息修改".
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            // Returns null for AVATAR and for unknown types, in which case nothing is committed.
            fragment = createFragment(mDataType);
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        } else if (fragment instanceof UserNameEditFragment) {
            // A restored fragment keeps its typed reference, so done() can read it.
            mUserNameEditFragment = (UserNameEditFragment) fragment;
        } else if (fragment instanceof UserSexEditFragment) {
            mUserSexEditFragment = (UserSexEditFragment) fragment;
        } else if (fragment instanceof UserSchoolEditFragment) {
            mUserSchoolEditFragment = (UserSchoolEditFragment) fragment;
        } else if (fragment instanceof UserMottoEditFragment) {
            mUserMottoEditFragment = (UserMottoEditFragment) fragment;
        } else if (fragment instanceof UserEMailEditFragment) {
            mUserEMailEditFragment = (UserEMailEditFragment) fragment;
        } else if (fragment instanceof UserMobileEditFragment) {
            mUserMobileEditFragment = (UserMobileEditFragment) fragment;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action, which is handled as action_save below.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (android.R.id.home == item.getItemId()) {
            // Home finishes without setResult, so the caller receives RESULT_CANCELED and does not
            // refresh.
            finish();
            result = true;
        } else if (R.id.action_save == item.getItemId()) {
            done();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Reads the input for the edited field from its fragment, copies it onto mUser, and sends the
     * whole user. A null from a getter means the input was rejected and already toasted, so no
     * request is sent. Sex has no null case and is always sent. AVATAR never saves here.
     */
    private void done() {
        // Each branch calls the getter on the typed reference for its type, so it relies on
        // onCreate having created or recovered the matching fragment.
        if (mDataType == Const.USER_INFO_TYPE.USER_NAME) {
            String userName = mUserNameEditFragment.getUserName();
            if (userName != null) {
                mUser.setName(userName);
                updateUserInfoRequest(mUser);
            }
        } else if (mDataType == Const.USER_INFO_TYPE.MOBILE) {
            String mobile = mUserMobileEditFragment.getMobile();
            if (mobile != null) {
                mUser.setMobile(mobile);
                updateUserInfoRequest(mUser);
            }
        } else if (mDataType == Const.USER_INFO_TYPE.SEX) {
            boolean sex = mUserSexEditFragment.getSex();
            mUser.setSex(sex);
            updateUserInfoRequest(mUser);
        } else if (mDataType == Const.USER_INFO_TYPE.MOTTO) {
            String motto = mUserMottoEditFragment.getMotto();
            if (motto != null) {
                mUser.setMotto(motto);
                updateUserInfoRequest(mUser);
            }
        } else if (mDataType == Const.USER_INFO_TYPE.EMAIL) {
            String email = mUserEMailEditFragment.getEmail();
            if (email != null) {
                mUser.setEmail(email);
                updateUserInfoRequest(mUser);
            }
        } else if (mDataType == Const.USER_INFO_TYPE.AVATAR) {
            // 头像不在此处保存
        } else if (mDataType == Const.USER_INFO_TYPE.SCHOOL) {
            // A school change updates both its name and its id; the id is what the request sends,
            // and the name is what the header shows.
            School school = mUserSchoolEditFragment.getSchool();
            if (school != null) {
                mUser.setSchoolname(school.getName());
                mUser.setSchoolid(school.getId());
                updateUserInfoRequest(mUser);
            }
        }
    }

    /**
     * Sets the title for the type and keeps a typed reference, so done() can read the input back.
     * AVATAR only sets the title.
     */
    private Fragment createFragment(int dataType) {
        BaseFragment fragment = null;
        switch (dataType) {
            case Const.USER_INFO_TYPE.USER_NAME:
                actionBar.setTitle("姓名");
                mUserNameEditFragment = UserNameEditFragment.newInstance();
                fragment = mUserNameEditFragment;
                break;
            case Const.USER_INFO_TYPE.SEX:
                actionBar.setTitle("性别");
                mUserSexEditFragment = UserSexEditFragment.newInstance();
                fragment = mUserSexEditFragment;
                break;
            case Const.USER_INFO_TYPE.SCHOOL:
                actionBar.setTitle("学校");
                mUserSchoolEditFragment = UserSchoolEditFragment.newInstance();
                fragment = mUserSchoolEditFragment;
                break;
            case Const.USER_INFO_TYPE.MOTTO:
                actionBar.setTitle("签名");
                mUserMottoEditFragment = UserMottoEditFragment.newInstance();
                fragment = mUserMottoEditFragment;
                break;
            case Const.USER_INFO_TYPE.EMAIL:
                actionBar.setTitle("邮箱");
                mUserEMailEditFragment = UserEMailEditFragment.newInstance();
                fragment = mUserEMailEditFragment;
                break;
            case Const.USER_INFO_TYPE.MOBILE:
                actionBar.setTitle("手机号");
                mUserMobileEditFragment = UserMobileEditFragment.newInstance();
                fragment = mUserMobileEditFragment;
                break;
            case Const.USER_INFO_TYPE.AVATAR:
                actionBar.setTitle("头像");
                break;
            default:
                break;
        }
        return fragment;
    }

    private void updateUserInfoRequest(final User user) {
        // The dialog is built once and re-shown on retries, so onError and onNext always dismiss
        // the same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = showLoadingDialogNoTitle("正在保存...");
        } else {
            mLoadingDialog.show();
        }

        Logger.d(TAG, "<<<< userInfo: " + user.toString());

        // Null email and motto are sent as empty strings, so a user with no email set still
        // submits ""; name and avatar are passed as they are.
        final String email = user.getEmail() == null ? "" : user.getEmail();
        String motto = user.getMotto() == null ? "" : user.getMotto();

        // The birthday is stored as a date-time string but sent as the long from
        // TimeUtils.parseAllDateTime; a missing or empty one is sent as 0.
        String birthdayStr = user.getBirthday();
        long birthday = 0L;
        if (!StringUtils.isEmpty(birthdayStr)) {
            birthday = TimeUtils.parseAllDateTime(birthdayStr);
        }

        // Id and school id go as strings. The request runs on the io scheduler and its callbacks
        // on the main thread, so they may touch views and dialogs; the subscription is kept in
        // mSubscriptions.
        mSubscriptions.add(RequestManager.getApiManager()
                .edituserprofile(String.valueOf(user.getId()),
                        user.getName(),
                        user.isSex(),
                        user.getAvatar(),
                        String.valueOf(user.getSchoolid()),
                        email,
                        birthday,
                        user.getAttenddate(),
                        motto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // handleError runs before the dialog closes. The activity stays open with
                        // the edited input, so the user can save again.
                        handleError(e);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // Dismissed first so that it closes both on success and on a server-side
                        // rejection.
                        mLoadingDialog.dismiss();
                        if (booleanResponse.isSuccess()) {
                            toast("修改成功");

                            // Rebuilds the application's current school from mUser's school and
                            // city fields, so a school edit from done becomes the current school.
                            School school = new School(mUser.getSchoolid(),
                                    mUser.getSchoolname(),
                                    mUser.getCityid(),
                                    mUser.getCityname());
                            ClientApplication.getInstance().setSchool(school);
                            ClientApplication.getInstance().setUser(user);

                            // The preference copy is written before Realm is updated; both receive
                            // the same user object.
                            PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO,
                                    new Gson().toJson(user));
                            ClientApplication.getInstance().setUser(user);

                            //再次初始化校园信息
                            ClientApplication.getInstance().initSchoolData();
                            //刷新Realm数据
                            Realm realm = Realm.getDefaultInstance();
                            // copyToRealmOrUpdate must run inside a write transaction and replaces
                            // the stored user with the same primary key; close releases this
                            // thread's Realm instance.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(user);
                            realm.commitTransaction();
                            realm.close();
                            //更新用户
                            setResult(Const.RESULT_CODE.USER_INFO_UPDATE_SUCCESS);
                            finish();
                        } else {
                            // On a rejected save the server's message is shown, and the screen
                            // stays open for another attempt.
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }
}
