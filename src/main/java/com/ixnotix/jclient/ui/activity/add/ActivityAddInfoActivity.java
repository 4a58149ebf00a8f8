/*
 * Opens one editor for a single part of an activity, such as title, time, address, content,
 * deadline, reminder or phone. onCreate reads the type code and an optional current value from the
 * Intent. It then builds the matching fragment unless one is already in the container. When Done
 * is pressed, done() asks that fragment for its entity, posts the entity on the default EventBus
 * and finishes. Subscribers receive the nested entity classes by their type.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.ui.BaseFragment;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts one editor fragment, chosen by the INT_ACTIVITY_DATA_TYPE extra (a Const.ACTIVITY_DATA_TYPE).
 * When Done is pressed, it posts the edited entity on EventBus.
 */
public class ActivityAddInfoActivity extends BaseActivity {


    /**
     * Current value passed in by the caller. createFragment casts it to the entity class for
     * mDataType, so the caller must send the matching subclass or none at all.
     */
    private BaseActivityInfo mBaseActivityInfo;
    /**
     * Set to -1 when the extra is absent. It must equal one of the Const.ACTIVITY_DATA_TYPE codes
     * for any fragment to be created or any result to be posted.
     */
    private int mDataType;
    /**
     * Each of these holds the last result that done() took from the fragment. Only the one that
     * matches mDataType is ever assigned.
     */
    private ActivityTime mActivityTime;
    private ActivityTitle mActivityTitle;
    private ActivityAddress mActivityAddress;
    private ActivityContent mActivityContent;
    private ActivitySignUpDeadline mActivitySignUpDeadline;
    private ActivityWarmReminder mActivityWarmReminder;
    private ActivityConsultMobile mActivityConsultMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_single_container);
        mDataType = getIntent().getIntExtra(IntentExtras.INT_ACTIVITY_DATA_TYPE, -1);
        mBaseActivityInfo = (BaseActivityInfo) getIntent().getSerializableExtra(IntentExtras.OBJ_BASE_ACTIVITY_INFO);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into the
        // container. Checking for it first avoids stacking a second editor and losing the typed
        // input.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = createFragment(mDataType);
            // createFragment returns null for a code it does not handle, which leaves the
            // container empty.
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // The menu is shown only when this returns true, so the Done item depends on the super
        // implementation's result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. Home finishes without posting anything.
        boolean result = true;
        if (android.R.id.home == item.getItemId()) {
            finish();
        } else if (R.id.action_done == item.getItemId()) {
            done();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Each type code casts the container fragment to the class that createFragment builds for the
     * same code. The two switches must stay in step or the cast throws. A null result keeps the
     * screen open. For example, with CONTENT and an empty editor, getContent() toasts and returns
     * null, so nothing is posted.
     */
    private void done() {
        if (mDataType == Const.ACTIVITY_DATA_TYPE.TITLE) {
            ActivityAddTitleFragment fragment = (ActivityAddTitleFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityTitle = fragment.getTitle();
                if (mActivityTitle != null) {
                    // finish() runs only after a non-null result has been posted, so the caller
                    // sees either a new value or no event at all.
                    EventBus.getDefault().post(mActivityTitle);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.DURATION_TIME) {
            ActivityAddTimeFragment fragment = (ActivityAddTimeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityTime = fragment.getActivityTime();
                if (mActivityTime != null) {
                    EventBus.getDefault().post(mActivityTime);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.ADDRESS) {
            ActivityAddAddressFragment fragment = (ActivityAddAddressFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityAddress = fragment.getAddress();
                if (mActivityAddress != null) {
                    EventBus.getDefault().post(mActivityAddress);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.SIGN_UP_DEADLINE_TIME) {
            ActivityAddDeadlineFragment fragment = (ActivityAddDeadlineFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivitySignUpDeadline = fragment.getDeadline();
                if (mActivitySignUpDeadline != null) {
                    EventBus.getDefault().post(mActivitySignUpDeadline);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.CONTENT) {
            // For this type, a null comes from getContent when the editor is empty, after it has
            // already shown its toast.
            ActivityAddContentFragment fragment = (ActivityAddContentFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityContent = fragment.getContent();
                if (mActivityContent != null) {
                    EventBus.getDefault().post(mActivityContent);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.WARM_REMINDER) {
            ActivityAddWarmReminderFragment fragment = (ActivityAddWarmReminderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityWarmReminder = fragment.getWarmReminder();
                if (mActivityWarmReminder != null) {
                    EventBus.getDefault().post(mActivityWarmReminder);
                    finish();
                }
            }
        } else if (mDataType == Const.ACTIVITY_DATA_TYPE.CONSULT_MOBILE) {
            ActivityAddConsultFragment fragment = (ActivityAddConsultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                mActivityConsultMobile = fragment.getConsult();
                if (mActivityConsultMobile != null) {
                    EventBus.getDefault().post(mActivityConsultMobile);
                    finish();
                }
            }
        }
    }


    /**
     * Sets the action bar title and builds the fragment for the given code, passing the current
     * value cast to that code's entity class. Casting a null value succeeds, so a missing extra
     * gives an editor with no initial value. A value of another subclass throws
     * ClassCastException.
     */
    private Fragment createFragment(int type) {
        BaseFragment fragment = null;
        // A code that matches no case leaves fragment null, and that null is returned.
        switch (type) {
            case Const.ACTIVITY_DATA_TYPE.TITLE: // title fragment
                actionBar.setTitle("活动标题");
                fragment = ActivityAddTitleFragment.newInstance((ActivityTitle) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.DURATION_TIME: // time fragment
                actionBar.setTitle("活动时间");
                fragment = ActivityAddTimeFragment.newInstance((ActivityTime) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.SIGN_UP_DEADLINE_TIME:
                actionBar.setTitle("报名截止时间");
                fragment = ActivityAddDeadlineFragment.newInstance((ActivitySignUpDeadline) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.ADDRESS:
                actionBar.setTitle("活动地点");
                fragment = ActivityAddAddressFragment.newInstance((ActivityAddress) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.CONTENT:
                actionBar.setTitle("活动内容");
                fragment = ActivityAddContentFragment.newInstance((ActivityContent) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.WARM_REMINDER:
                actionBar.setTitle("温馨提示");
                fragment = ActivityAddWarmReminderFragment.newInstance((ActivityWarmReminder) mBaseActivityInfo);
                break;
            case Const.ACTIVITY_DATA_TYPE.CONSULT_MOBILE:
                actionBar.setTitle("咨询电话");
                fragment = ActivityAddConsultFragment.newInstance((ActivityConsultMobile) mBaseActivityInfo);
                break;
        }
        return fragment;
    }


    /**
     * 活动数据实体基类
     */
    public static class BaseActivityInfo implements Serializable {
    }

    /**
     * 活动标题实体
     */
    public static class ActivityTitle extends BaseActivityInfo implements Serializable {
        /**
         * Title text passed back by the title editor.
         */
        public String title;

        public ActivityTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 活动图片实体
     */
    public static class ActivityPic {
        /**
         * Image path. This class neither extends BaseActivityInfo nor implements Serializable, so
         * it cannot be passed as the OBJ_BASE_ACTIVITY_INFO extra.
         */
        public String path;
        public ActivityPic(String path) {
            this.path = path;
        }
    }

    /**
     * 活动时间实体
     */
    public static class ActivityTime extends BaseActivityInfo implements Serializable{
        /**
         * Start and end of the activity as long values. The time unit is set by whatever the time
         * editor supplies.
         */
        public long startTime;
        public long endTime;

        public ActivityTime(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * 活动地点实体
     */
    public static class ActivityAddress extends BaseActivityInfo implements Serializable{
        /**
         * Constructor arguments map onto these fields as follows: schoolId to schoolid, cityId to
         * cityid, activitySchool to schoolname and activityCity to cityname. Latitude and
         * longitude are kept as strings.
         */
        public String address;
        public String lat;
        public String lng;
        public int schoolid;
        public int cityid;

        public String schoolname;
        public String cityname;

        public ActivityAddress(String address, String lat, String lng, int schoolId, int cityId, String activitySchool, String activityCity) {
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.schoolid = schoolId;
            this.cityid = cityId;
            this.schoolname = activitySchool;
            this.cityname = activityCity;
        }
    }

    /**
     * 活动内容实体
     */
    public static class ActivityContent extends BaseActivityInfo implements Serializable {
        /**
         * Raw editor text. ActivityAddContentFragment builds this only when the text is non-empty.
         */
        public String content;

        public ActivityContent(String content) {
            this.content = content;
        }
    }

    /**
     * 活动报名截至时间实体
     */
    public static class ActivitySignUpDeadline  extends BaseActivityInfo implements Serializable {
        /**
         * Holds the deadline value passed to the constructor, in whatever unit the deadline editor
         * uses.
         */
        public long time;

        public ActivitySignUpDeadline(long deadline) {
            this.time = deadline;
        }
    }

    /**
     * 活动温馨提示实体
     */
    public static class ActivityWarmReminder extends BaseActivityInfo implements Serializable {
        /**
         * Reminder text returned by the reminder editor.
         */
        public String warmReminder;

        public ActivityWarmReminder(String warmReminder) {
            this.warmReminder = warmReminder;
        }
    }

    /**
     * 活动咨询电话实体
     */
    public static class ActivityConsultMobile extends BaseActivityInfo implements Serializable {
        /**
         * Phone number kept as a string, so leading zeros and symbols are preserved.
         */
        public String consultMobile;

        public ActivityConsultMobile(String consultMobile) {
            this.consultMobile = consultMobile;
        }
    }



}
