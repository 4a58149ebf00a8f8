/*
 * Collects the parts of a new activity listing (picture, title, time, address, sign-up deadline,
 * content, reminder, contact number) and then previews or publishes it. Each row opens
 * ActivityAddInfoActivity with a data type and the current value. The edited value comes back as a
 * typed EventBus event, which is stored in a field and marked with a done icon. Preview and
 * publish both copy those fields into one ActivityPublishRequest through setupData and then run
 * isDataValidate. Publishing is a chain: compress the picked picture with Luban, start
 * FileUploadService, wait for its UploadResult event to set the picture URL, validate again, then
 * send the request through RequestManager's API.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.request.ActivityPublishRequest;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.SystemUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ActivityAddFragment extends BaseFragment {
    /**
     * Request code passed with the gallery intent in pickPic. onActivityResult only handles
     * results carrying this code.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 20000;
    private static final String TAG = ActivityAddFragment.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * view is created.
     */
    @Bind(R.id.iv_add_pic_hint) ImageView mAddPicHint;
    @Bind(R.id.iv_pic) ImageView mIvPic;
    @Bind(R.id.view_add_pic) RelativeLayout mViewAddPic;

    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.view_title) LinearLayout mViewTitle;

    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.view_time) LinearLayout mViewTime;

    @Bind(R.id.tv_address) TextView mTvAddress;
    @Bind(R.id.view_address) LinearLayout mViewAddress;

    @Bind(R.id.tv_sign_up_deadline) TextView mTvSignUpDeadline;
    @Bind(R.id.view_sign_up_deadline) LinearLayout mViewSignUpDeadline;

    @Bind(R.id.view_content) LinearLayout mViewContent;
    @Bind(R.id.tv_content) TextView mTvContent;

    @Bind(R.id.view_warm_reminder) LinearLayout mViewWarmReminder;
    @Bind(R.id.tv_warm_reminder) TextView mTvWarmReminder;

    @Bind(R.id.view_consult_mobile) LinearLayout mViewConsultMobile;

    @Bind(R.id.iv_ac_agreement) ImageView mIvAcAgreement;
    @Bind(R.id.tv_ac_agreement) TextView mTvAcAgreement;

    @Bind(R.id.iv_title) ImageView mIvTitle;
    @Bind(R.id.iv_time) ImageView mIvTime;
    @Bind(R.id.iv_address) ImageView mIvAddress;
    @Bind(R.id.iv_sign_up_deadline) ImageView mIvSignUpDeadline;
    @Bind(R.id.iv_content) ImageView mIvContent;
    @Bind(R.id.iv_warm_reminder) ImageView mIvWarmReminder;
    @Bind(R.id.iv_consult_mobile) ImageView mIvConsultMobile;


    /**
     * Each field holds the last value received for its section and stays null until that section's
     * event arrives. It is also sent back as the extra when the row is opened again.
     */
    private ActivityAddInfoActivity.ActivityTitle mActivityTitle;
    private ActivityAddInfoActivity.ActivityTime mActivityTime;
    private ActivityAddInfoActivity.ActivityAddress mActivityAddress;
    private ActivityAddInfoActivity.ActivitySignUpDeadline mActivitySignUpDeadline;
    private ActivityAddInfoActivity.ActivityContent mActivityContent;
    private ActivityAddInfoActivity.ActivityWarmReminder mActivityWarmReminder;
    private ActivityAddInfoActivity.ActivityConsultMobile mActivityConsultMobile;

    /**
     * Mirrors the agreement checkbox. It starts true, matching the case where the checkbox has no
     * tag yet.
     */
    private boolean isAgreed = true;

    /**
     * A random file name is chosen for each publish attempt. It is used both as the upload's
     * remote name and to build picurl once the upload succeeds, so it must not change between
     * those two steps.
     */
    private String mRemotePicName;
    /**
     * Local path of the picked picture. It is the source file for compression and is checked by
     * the non-preview validation.
     */
    private String mPicPath;
    private MaterialDialog mLoadingDialog;
    /**
     * Created once in onCreate and reused for every preview and publish. setupData only overwrites
     * the values whose section is non-null.
     */
    private ActivityPublishRequest mActivity;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onStart keeps the handlers active while
        // ActivityAddInfoActivity covers this fragment. That is exactly when the section events
        // are posted.
        EventBus.getDefault().register(this);
        mActivity = new ActivityPublishRequest();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ActivityAddFragment newInstance() {
        ActivityAddFragment fragment = new ActivityAddFragment();
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add, container, false);
        // After this call the @Bind fields are set and the click listeners are attached.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({
        R.id.view_add_pic, R.id.view_title, R.id.view_time, R.id.view_address,
        R.id.view_sign_up_deadline, R.id.view_content, R.id.view_warm_reminder,
        R.id.view_consult_mobile, R.id.iv_ac_agreement, R.id.tv_ac_agreement,
        R.id.tv_preview, R.id.tv_publish
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_add_pic:
                pickPic();
                break;
            case R.id.view_title:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.TITLE, mActivityTitle);
                break;
            case R.id.view_time:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.DURATION_TIME, mActivityTime);
                break;
            case R.id.view_address:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.ADDRESS, mActivityAddress);
                break;
            case R.id.view_sign_up_deadline:
                // If no deadline has been chosen yet but a time exists, the editor is seeded with
                // the activity's start time. If neither exists, null is passed.
                if (mActivitySignUpDeadline == null && mActivityTime != null) {
                    mActivitySignUpDeadline = new ActivityAddInfoActivity.ActivitySignUpDeadline(mActivityTime.startTime);
                }
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.SIGN_UP_DEADLINE_TIME, mActivitySignUpDeadline);
                break;
            case R.id.view_content:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.CONTENT, mActivityContent);
                break;
            case R.id.view_warm_reminder:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.WARM_REMINDER, mActivityWarmReminder);
                break;
            case R.id.view_consult_mobile:
                startInfoAddIntent(Const.ACTIVITY_DATA_TYPE.CONSULT_MOBILE, mActivityConsultMobile);
                break;
            case R.id.iv_ac_agreement:
                // The view's tag holds the checked state, and a missing tag counts as checked, as
                // isAgreed starts true.
                if (mIvAcAgreement.getTag(R.id.iv_ac_agreement) == null || (boolean) mIvAcAgreement.getTag(R.id.iv_ac_agreement)) {
                    isAgreed = false;
                    mIvAcAgreement.setTag(R.id.iv_ac_agreement, false);
                    mIvAcAgreement.setBackgroundResource(R.drawable.cb_unchecked_white);
                } else {
                    isAgreed = true;
                    mIvAcAgreement.setTag(R.id.iv_ac_agreement, true);
                    mIvAcAgreement.setBackgroundResource(R.drawable.ic_cb_selected);
                }
                break;
            case R.id.tv_ac_agreement:
                showAgreementDialog();
                break;
            case R.id.tv_preview:
                activityPreview();
                break;
            case R.id.tv_publish:
                // Publishing is refused with a toast while the agreement is unchecked. Preview has
                // no such gate.
                if (!isAgreed) {
                    toast("还未同意用户协议哦");
                    return;
                }
                activityPublish();
                break;
            default:
                break;
        }
    }

    /**
     * Preview only needs a local picture, read from mActivity.getFilePath(), which is set in
     * onActivityResult. Nothing is uploaded at this stage.
     */
    private void activityPreview() {
        setupData();
        if (isDataValidate(true, false)) {
            Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
            intent.putExtra(IntentExtras.OBJ_ACTIVITY_REQUEST, mActivity);
            startActivity(intent);
        }
    }

    private void activityPublish() {
        setupData();
        // (false, false) requires a picked picture in mPicPath, and the picture URL is not
        // required yet. After that the loading dialog stays up until the upload or publish ends.
        if (isDataValidate(false, false)) {
            mLoadingDialog = showLoadingDialogNoTitle("正在发布...");
            mLoadingDialog.setCancelable(false);

            // For example, a random UUID followed by ".jpg". onImageUploadResultEvent later reads
            // this field to build the URL.
            mRemotePicName = UUID.randomUUID().toString() + ".jpg";

            // Compression runs on an io thread and its result arrives on the main thread. On
            // error, doOnError dismisses the dialog and shows a toast. onErrorResumeNext then
            // swaps in an empty stream, so the single-argument subscribe never receives an error
            // it has no handler for.
            Luban.get(getActivity()).load(new File(mPicPath)).putGear(Luban.THIRD_GEAR).asObservable().subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    mLoadingDialog.dismiss();
                    toast("图片保存失败，请重新选择头像");
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                @Override public Observable<? extends File> call(Throwable throwable) {
                    return Observable.empty();
                }
            }).subscribe(new Action1<File>() {
                @Override public void call(File file) {
                    // getActivity() is null if the fragment was detached while compression was
                    // running. In that case no upload is started.
                    if (file != null && getActivity() != null) {
                        Intent intent = new Intent(getActivity(), FileUploadService.class);
                        intent.setAction(IntentAction.UPLOAD_SINGLE_PHOTO);
                        intent.putExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY,
                            new FileUploadService.UploadFileEntity(file.getAbsolutePath(), mRemotePicName));

                        // The upload runs in FileUploadService. Publishing continues in
                        // onImageUploadResultEvent when a FileUploadService.UploadResult event is
                        // posted.
                        getActivity().startService(SystemUtils.getExplicitIntent(getActivity(), intent));
                    } else {
                        toast("图片保存失败，请重新选择头像");
                    }
                }
            });
        }
    }

    /**
     * 选择图片
     */
    private void pickPic() {
        // The storage permission is requested first. Only a granted result opens the picker, and a
        // denial does nothing.
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // The chosen item returns to onActivityResult under REQUEST_CODE_PICK_PHOTO.
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                }
            }
        });
    }

    private void startInfoAddIntent(int dataType, ActivityAddInfoActivity.BaseActivityInfo activityInfo) {
        Intent intent = new Intent(getActivity(), ActivityAddInfoActivity.class);
        intent.putExtra(IntentExtras.INT_ACTIVITY_DATA_TYPE, dataType);
        intent.putExtra(IntentExtras.OBJ_BASE_ACTIVITY_INFO, activityInfo);
        startActivity(intent);
    }

    // 标题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(ActivityAddInfoActivity.ActivityTitle activityTitle) {
        // Null events are ignored. Otherwise the value replaces the stored one and the title row's
        // icon changes to the done image.
        if (activityTitle != null) {
            mActivityTitle = activityTitle;
            Logger.d(TAG, "<<<< onTitleEvent: " + activityTitle.title);
            mIvTitle.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 活动时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(ActivityAddInfoActivity.ActivityTime activityTime) {
        if (activityTime != null) {
            mActivityTime = activityTime;
            Logger.d(TAG, "<<<< onTimeEvent: " + activityTime.startTime);
            mIvTime.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 报名截止日期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeadlineEvent(ActivityAddInfoActivity.ActivitySignUpDeadline activitySignUpDeadline) {
        Logger.d(TAG, "<<<< onDeadlineEvent: " + activitySignUpDeadline.time);
        if (activitySignUpDeadline != null) {
            // The stored deadline replaces any value seeded from the start time in onClick.
            mActivitySignUpDeadline = activitySignUpDeadline;
            mIvSignUpDeadline.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 活动地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(ActivityAddInfoActivity.ActivityAddress activityAddress) {
        if (activityAddress != null) {
            mActivityAddress = activityAddress;
            Logger.d(TAG, "<<<< onAddressEvent: " + activityAddress.address);
            mIvAddress.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 活动内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentEvent(ActivityAddInfoActivity.ActivityContent activityContent) {
        if (activityContent != null) {
            mActivityContent = activityContent;
            Logger.d(TAG, "<<<< onContentEvent: " + activityContent.content);
            // Unlike title, time, address and mobile, content and warm reminder also show their
            // text on the row.
            mTvContent.setText(activityContent.content);
            mIvContent.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 温馨提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWarmReminderEvent(ActivityAddInfoActivity.ActivityWarmReminder activityWarmReminder) {
        if (activityWarmReminder != null) {
            mActivityWarmReminder = activityWarmReminder;
            Logger.d(TAG, "<<<< onWarmReminderEvent: " + activityWarmReminder.warmReminder);
            mTvWarmReminder.setText(activityWarmReminder.warmReminder);
            mIvWarmReminder.setImageResource(R.drawable.ic_done_black);
        }
    }

    // 咨询电话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultMobileEvent(ActivityAddInfoActivity.ActivityConsultMobile activityConsultMobile) {
        if (activityConsultMobile != null) {
            mActivityConsultMobile = activityConsultMobile;
            Logger.d(TAG, "<<<< onConsultMobileEvent: " + activityConsultMobile.consultMobile);
            mIvConsultMobile.setImageResource(R.drawable.ic_done_black);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A pick without data or without a Uri leaves the current
        // picture unchanged.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && data != null) {
            // 查询选择图片
            Uri uri = data.getData();
            if (uri != null && getActivity() != null) {
                // The path is kept in two places: mPicPath for the publish checks and mActivity's
                // file path for the preview check.
                String path = FileUtils.getPathFromUri(getActivity(), uri);
                Logger.d(TAG, ">>>> 图片库选择图片: " + path);
                mPicPath = path;
                Glide.with(getContext()).load(new File(path)).crossFade().into(mIvPic);

                // Hides the add-picture hint once a picture is shown.
                mAddPicHint.setVisibility(View.GONE);
                mActivity.setFilePath(path);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUploadResultEvent(FileUploadService.UploadResult uploadResult) {
        if (uploadResult != null) {
            Logger.d(TAG, "<<<< uploadResult: " + uploadResult.toString());

            // For example, if AppConfig.uploadUrl() returned base B and the name was "n.jpg",
            // picurl becomes B + "/images/n.jpg", since File.separator is "/" on Android.
            if (uploadResult.isSuccess) {
                mActivity.setPicurl(AppConfig.uploadUrl() + "/images" + File.separator + mRemotePicName);

                // On success, this returns early and leaves the loading dialog open.
                // publishActivity dismisses it when the request finishes.
                if (isDataValidate(false, true)) {
                    publishActivity();
                    return;
                }
            } else {
                //failed
                mActivity.setPicurl("");
                toast("图片上传失败: " + uploadResult.result);
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 构建活动数据
     */
    private void setupData() {
        // Only sections that have been filled are copied. Values never go back to empty, so a
        // field set on an earlier attempt stays in mActivity.
        if (mActivityTitle != null) {
            mActivity.setTitle(mActivityTitle.title);
        }
        if (mActivityAddress != null) {
            mActivity.setAddress(mActivityAddress.address);
            mActivity.setCityid(mActivityAddress.cityid);
            mActivity.setSchoolid(mActivityAddress.schoolid);
            mActivity.setLat(mActivityAddress.lat);
            mActivity.setLng(mActivityAddress.lng);
            mActivity.setSchoolName(mActivityAddress.schoolname);
        }
        if (mActivityTime != null) {
            mActivity.setStartdate(mActivityTime.startTime);
            mActivity.setEnddate(mActivityTime.endTime);
        }
        if (mActivitySignUpDeadline != null) {
            mActivity.setSignupdeadline(mActivitySignUpDeadline.time);
        }
        if (mActivityContent != null) {
            mActivity.setActivitycontent(mActivityContent.content);
        }
        if (mActivityWarmReminder != null) {
            mActivity.setWarmreminder(mActivityWarmReminder.warmReminder);
        }
        if (mActivityConsultMobile != null) {
            mActivity.setContactmobile(mActivityConsultMobile.consultMobile);
        }

        // User id and name come from the current user on every call. If there is no user, both are
        // left as they were.
        User user = getCurrentUser();
        if (user != null) {
            mActivity.setUserid(user.getId());
            mActivity.setUserName(user.getName());
        }
    }

    /**
     * 数据检查
     *
     * @param isPreview 预览检查
     * @param isImageUploaded 图片已上传检查
     * @return true => 数据完整
     */
    private boolean isDataValidate(boolean isPreview, boolean isImageUploaded) {
        // Picture checks depend on the flags: (true, any) needs the local file path, (false, true)
        // needs both picurl and mPicPath, and (false, false) needs only mPicPath.
        if (mActivity == null) {
            return false;
        }

        if (isPreview) {
            if (StringUtils.isEmpty(mActivity.getFilePath())) {
                toast("活动图片还木有添加哦");
                return false;
            }
        } else {
            if (isImageUploaded) {
                if (StringUtils.isEmpty(mActivity.getPicurl()) || StringUtils.isEmpty(mPicPath)) {
                    toast("活动图片还木有添加哦");
                    return false;
                }
            } else {
                if (StringUtils.isEmpty(mPicPath)) {
                    toast("活动图片还木有添加哦");
                    return false;
                }
            }

        }

        // Required fields are checked in order: title, address with a non-zero city, both dates,
        // deadline, content, then contact mobile. Only the first missing one shows a toast, and
        // warm reminder is never required. A value of 0 counts as unset for city and times.
        if (StringUtils.isEmpty(mActivity.getTitle())) {
            toast("还木有输入标题哦");
        } else if (StringUtils.isEmpty(mActivity.getAddress()) || mActivity.getCityid() == 0) {
            toast("还木有输入活动详细地址哦");
        } else if (mActivity.getStartdate() == 0 || mActivity.getEnddate() == 0) {
            toast("还没有选择活动日期哦");
        } else if (mActivity.getSignupdeadline() == 0) {
            toast("还没有选中活动报名截止日期哦");
        } else if (StringUtils.isEmpty(mActivity.getActivitycontent())) {
            toast("还没有输入活动内容哦");
        } else if (StringUtils.isEmpty(mActivity.getContactmobile())) {
            toast("还没有输入联系人信息哦");
        } else {
            return true;
        }

        return false;
    }

    private void publishActivity() {
        // The request sends mActivity's values, with numeric ids turned into strings. The
        // subscription is added to mSubscriptions and the result is handled on the main thread.
        mSubscriptions.add(RequestManager.getApiManager().newactivity(ClientApplication.getInstance().getToken(),
            mActivity.getPicurl(), String.valueOf(mActivity.getUserid()), mActivity.getTitle(), mActivity.getStartdate(),
            mActivity.getEnddate(), String.valueOf(mActivity.getCityid()), String.valueOf(mActivity.getSchoolid()),
            mActivity.getAddress(), mActivity.getActivitycontent(), mActivity.getContactmobile(),
            mActivity.getContactname(), mActivity.getLat(), mActivity.getLng(), mActivity.getSignupdeadline(),
            mActivity.getWarmreminder()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BooleanResponse>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                // handleError deals with the failure. The loading dialog is dismissed only while
                // the fragment is still attached.
                handleError(e);
                // 取消进度条
                if (getActivity() != null && mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override public void onNext(BooleanResponse response) {
                Logger.d(TAG, "<<<< publishActivity: " + response.getMessage());
                // 取消进度条
                if (getActivity() != null && mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }

                // A successful response closes the hosting activity. A failed one shows the
                // server's message and leaves the form filled.
                if (response.isSuccess()) {
                    toast("发布成功");

                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    toast(response.getMessage());
                }
            }
        }));
    }

    /**
     * True only once a non-empty title has been received. Other sections do not affect the result.
     */
    public boolean isNeedSaveHint() {
        return mActivityTitle != null && !StringUtils.isEmpty(mActivityTitle.title);
    }

    /**
     * The dialog only shows the agreement text. Its positive button dismisses it without changing
     * isAgreed.
     */
    private void showAgreementDialog() {
        new MaterialDialog.Builder(getActivity()).title("服务协议")
            .content(R.string.agreement)
            .positiveText("同意")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            })
            .show();
    }

}
