/*
 * Collects the profile step of registration (name, avatar, birthday, sex, school and enrolment
 * year) and submits the whole account request. Click handlers open dialogs, a date picker, a
 * gallery picker or the host activity's camera flow, and the results come back through dialog
 * callbacks, onDateSet, onActivityResult and EventBus subscribers for the school, avatar file and
 * upload result. On next step, validateData writes the values into the RegisterRequest held by
 * RegisterActivity, and nextStep then sends the register call on an IO thread and handles the
 * reply on the main thread, moving to login on success. Avatar upload state is set from outside
 * through setAvatarUploading and cleared by the upload-result event. While that flag is true,
 * registration is held back.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.request.RegisterRequest;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.ValidateUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.util.Calendar;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterBasicInfoFragment extends BaseFragment implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = RegisterBasicInfoFragment.class.getSimpleName();
    /**
     * Request code for the gallery pick; it is the only code onActivityResult reacts to.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 0x1000;

    /**
     * The annotated views are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.et_user_name)
    EditText mEtUserName;
    @Bind(R.id.view_publish_activity)
    LinearLayout mViewPublishActivity;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.tv_attend_date)
    TextView mTvAttend;
    @Bind(R.id.btn_next_step)
    Button mBtnNextStep;

    /**
     * Filesystem path of the image picked from the gallery, used as the source for cropping.
     */
    private String mAvatar;
    private String mCompressedAvatarPath;
    /**
     * Set only by onSchoolEvent; validateData reads its id and name into the request.
     */
    private School mSchool;
    /**
     * True from setAvatarUploading(true) until any upload-result event arrives; while true,
     * nextStep only shows a wait dialog.
     */
    private boolean isAvatarUploading;
    /**
     * Stays null until the first upload result; a result with isSuccess false makes validateData
     * refuse to continue.
     */
    private FileUploadService.UploadResult mAvatarUploadResult;
    private RegisterRequest mRegisterRequest;
    /**
     * Holds the latest loading dialog, so the request subscriber and the upload-result handler can
     * dismiss it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Birthday as epoch milliseconds at midnight of the picked day, set in onDateSet; it stays 0
     * until a date is chosen.
     */
    private long mBirthdayTime;

    public RegisterBasicInfoFragment() {
    }

    public static RegisterBasicInfoFragment newInstance() {
        return new RegisterBasicInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register_basic_info, container, false);
        // Binding after inflation points the annotated fields at this view tree and installs the
        // click routing.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscribers active for
        // the fragment's whole life, including while it is stopped or has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.view_school, R.id.iv_avatar, R.id.view_birthday, R.id.view_sex, R.id.view_attend_date, R.id.btn_next_step})
    public void onClick(View view) {
        // One handler serves all six clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.view_school:// 选择学校
                schoolSelect();
                break;
            case R.id.iv_avatar:// 添加头像
                avatarAdd();
                break;
            case R.id.view_birthday:// 添加生日
                birthdaySelect();
                break;
            case R.id.view_sex:// 选择性别
                sexSelect();
                break;
            case R.id.view_attend_date:// 添加入学年份
                attendDateSelect();
                break;
            case R.id.btn_next_step:// 下一步
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * validateData also stores the form values into the activity's RegisterRequest, so it has to
     * pass before the request is read. If an avatar upload is still running, only a wait dialog
     * appears; the upload-result event dismisses it, and the user must press next step again to
     * register.
     */
    private void nextStep() {
        // 校验信息是否填写合法
        if (validateData()) {
            if (isAvatarUploading) {
                mMaterialDialog = showLoadingDialogNoTitle("头像上传中...");
            } else {
                mMaterialDialog = showLoadingDialogNoTitle("正在注册...");
                // The request is read back from the activity after validateData stored the updated
                // copy in it.
                mRegisterRequest = ((RegisterActivity) getActivity()).getRegisterRequest();
                Logger.d(TAG, "<<<< mRegisterRequest: " + mRegisterRequest.toString());
                // The call runs on the IO scheduler and its callbacks run on the main thread,
                // where they dismiss the dialog, show toasts and may start the login screen; the
                // subscription is kept in the base class's mSubscriptions.
                mSubscriptions.add(RequestManager.getApiManager()
                        .register(mRegisterRequest.getMobile(),
                                mRegisterRequest.getAuthCode(),
                                mRegisterRequest.getPassword(),
                                mRegisterRequest.getUserName(),
                                mRegisterRequest.isSex(),
                                String.valueOf(mRegisterRequest.getSchoolId()),
                                mRegisterRequest.getBirthday(),
                                mRegisterRequest.getAttendDate(),
                                mRegisterRequest.getAvatar())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanResponse>() {
                            @Override
                            public void onCompleted() {
                                // Each terminal path dismisses the registering dialog, so the
                                // spinner goes away on success, server rejection or error.
                                mMaterialDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mMaterialDialog.dismiss();
                                // Transport or parsing failures go to the base class's handleError
                                // rather than a local message.
                                handleError(e);
                            }

                            @Override
                            public void onNext(BooleanResponse booleanResponse) {
                                mMaterialDialog.dismiss();
                                // A success flag sends the user to login with the registered
                                // mobile number. Otherwise the server's message is shown and the
                                // form stays open for another attempt.
                                if (booleanResponse.isSuccess()) {
                                    toast("注册成功");
                                    enterLogin(mRegisterRequest.getMobile());
                                } else {
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * 选择入学年份
     */
    private void attendDateSelect() {
        // The list runs from the fixed start year through next year; for example, a current year
        // 12 past the start gives year = start + 13 and an array of 14 entries, start through
        // start + 13.
        int startYear = 2010;
        DateTime dateTime = new DateTime();
        int year = dateTime.getYear() + 1;
        // If the device clock reports a year at or before the start year, no dialog appears.
        if (year > startYear) {
            String[] items = new String[year - startYear + 1];
            for (int i = 0; i <= year - startYear; i++) {
                items[i] = String.valueOf(startYear + i);
            }
            new MaterialDialog.Builder(getActivity())
                    .title("入学年份")
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The picked year text goes straight into the TextView; validateData
                            // later parses it with Integer.parseInt.
                            if (text != null && text.length() > 0) {
                                mTvAttend.setText(text.toString());
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 选择用户学校
     */
    private void schoolSelect() {
        // 进入学校选择界面
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        // The chosen school comes back through onSchoolEvent. The request code is not handled in
        // onActivityResult.
        intent.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, true);
        startActivityForResult(intent, Const.REQUEST_CODE.SCHOOL_SELECT);
    }

    /**
     * 添加用户头像
     */
    private void avatarAdd() {
        // 申请获取权限
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // When permission is denied nothing is shown; only onError logs a stack
                        // trace.
                        if (granted) {
                            // 添加头像对话框选项操作
                            new MaterialDialog.Builder(getActivity())
                                    .items(R.array.array_photo)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                            // The actions depend on item order in
                                            // R.array.array_photo: index 0 opens the gallery and
                                            // index 1 the camera, and any other index is ignored.
                                            if (which == 0) {// 从相册中获取头像
                                                pickPhoto();
                                            } else if (1 == which) {// 从相机中获取头像
                                                takePhoto();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    // 相机拍照,获取头像
    private void takePhoto() {
        // The camera flow lives in RegisterActivity, so it is only started while the fragment is
        // attached to one.
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).takePhoto();
        }
    }

    // 从图片库选择头像
    private void pickPhoto() {
        // ACTION_GET_CONTENT limited to openable images lets any gallery or file app return a
        // content Uri, which onActivityResult turns into a path.
        Intent photoPickIntent = new Intent();
        photoPickIntent.setType("image/*");
        photoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
        photoPickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(photoPickIntent, REQUEST_CODE_PICK_PHOTO);
    }

    /**
     * 选择性别
     */
    private void sexSelect() {
        // The chosen entry is shown as is; validateData later treats the user as male only when
        // the text equals "男", so the array entries must match that exact string.
        new MaterialDialog.Builder(getActivity())
                .title("选择性别")
                .items(R.array.array_sex)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Blank entries are ignored, so the placeholder stays and validation keeps
                        // asking for a sex.
                        if (text != null && !StringUtils.isEmpty(text.toString())) {
                            mTvSex.setText(text);
                        }
                    }
                })
                .show();
    }

    // 选择生日
    private void birthdaySelect() {
        // The picker opens on a preset year, month and day with the year list first, and reports
        // back to this fragment through onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, 1995, Calendar.JANUARY, 1);
        dpd.setThemeDark(true);
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(true);
        dpd.setAccentColor(Color.parseColor("#9C27B0"));
        dpd.setTitle("选择生日");
        dpd.show(getActivity().getFragmentManager(), "Birthday");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from the picker is zero-based, so 1 is added both for display and for Joda,
        // which counts months 1 to 12; for example, monthOfYear 2 with day 7 shows as "year-3-7".
        if (year > 0) {
            mTvBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            // The DateTime uses the default time zone, so mBirthdayTime is local midnight of the
            // picked day in milliseconds.
            DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0);
            mBirthdayTime = dateTime.getMillis();
        }
    }

    /**
     * Required by TimePickerDialog.OnTimeSetListener; this fragment never opens a time picker, so
     * the body is empty.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
    }

    /**
     * The checks run in a fixed order and the first failure shows one toast and returns false. An
     * unfilled choice is detected by its TextView still showing the placeholder string resource.
     * Only when every check passes, and the fragment is attached to a RegisterActivity, are the
     * values copied into the activity's request and true returned.
     */
    private boolean validateData() {
        boolean isVal = false;

        // 校验登录信息
        String userName = mEtUserName.getText().toString();
        if (!ValidateUtils.isName(userName)) {
            toast("请输入正确的姓名");
        } else if (mTvBirthday.getText().equals(getResources().getString(R.string.birthday))) {
            toast("请选择生日");
        } else if (mTvSex.getText().equals(getResources().getString(R.string.sex))) {
            toast("请选择性别");
        } else if (mTvSchool.getText().equals(getResources().getString(R.string.school))) {
            toast("请选择就读学校");
        } else if (mTvAttend.getText().equals(getResources().getString(R.string.school_attend_date)) && !ValidateUtils.isPhoneNum(mTvAttend.getText().toString())) {
            toast("请选择入学年份");
        } else {
            RegisterActivity registerActivity = (RegisterActivity) getActivity();
            if (registerActivity != null) {
                // With no upload attempted the result is null and the check passes; only a
                // reported failure stops registration here.
                if (mAvatarUploadResult != null && !mAvatarUploadResult.isSuccess) {
                    toast("头像木有上传成功哦，请检查网络重新上传");
                    return false;
                }
                RegisterRequest registerRequest = registerActivity.getRegisterRequest();
                registerRequest.setUserName(userName);
                registerRequest.setBirthday(mBirthdayTime);
                // Sex is stored as a boolean that is true only for the exact text "男".
                registerRequest.setSex(mTvSex.getText().equals("男"));
                registerRequest.setSchoolId(mSchool.getId());
                registerRequest.setSchoolName(mSchool.getName());
                // The year text comes from the year dialog's items; the placeholder case is
                // excluded by the check above.
                registerRequest.setAttendDate(Integer.parseInt(mTvAttend.getText().toString()));
                // A request without an avatar gets an empty string instead of null before it is
                // stored back.
                registerRequest.setAvatar(registerRequest.getAvatar() == null ? "" : registerRequest.getAvatar());
                ((RegisterActivity) getActivity()).setRegisterRequest(registerRequest);
                isVal = true;
            }
        }

        return isVal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 以图片方式获取头像
        if (requestCode == REQUEST_CODE_PICK_PHOTO && data != null) {
            Uri uri = data.getData();
            if (uri != null && getActivity() != null) {
                // The content Uri is resolved to a file path because the crop step takes a File.
                String path = FileUtils.getPathFromUri(getActivity(), uri);
                Logger.d(TAG, ">>>> 图片库选择图片: " + path);
                mAvatar = path;
                // 设置剪切照片
                RegisterActivity registerActivity = (RegisterActivity) getActivity();
                // The crop output path is the activity's photo folder plus its cropped file name;
                // it is stored on the activity before cropping starts so the activity knows where
                // the result will be written.
                String avatarFileName = registerActivity.getCroppedFileName();
                String avatarFilePath = registerActivity.getTakePhotoHelper().getPhotoFolder() + File.separator + avatarFileName;
                registerActivity.setCroppedFilePath(avatarFilePath);
                registerActivity.beginCrop(new File(mAvatar), avatarFileName);
            }
        }
    }

    /**
     * EventBus delivers any posted School on the main thread; a null is ignored and the previous
     * choice is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolEvent(School schoolEvent) {
        // 获取选择学校事件
        if (schoolEvent != null) {
            mSchool = schoolEvent;
            mTvSchool.setText(mSchool.getName());
            Logger.d(TAG, "<<<< onSchoolEvent - school: " + mSchool.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarEvent(File photoFile) {
        Logger.d(TAG, "<<<< photoFile: " + photoFile.getAbsolutePath());
        // The image is only loaded while the fragment is attached and its view is bound, because
        // this subscriber also runs when the view is gone.
        if (photoFile != null && getActivity() != null && mIvAvatar != null) {
            // 收到头像照片事件，将其显示到头像控件
            Glide.with(getContext()).load(photoFile).placeholder(R.drawable.ic_add_avatar)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mIvAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarUploadResultEvent(FileUploadService.UploadResult uploadResult) {
        // 获取头像上传结果
        if (uploadResult != null) {
            // Any upload result, successful or not, ends the waiting state and closes the loading
            // dialog nextStep opened, so the user can press next step again.
            isAvatarUploading = false;
            mAvatarUploadResult = uploadResult;
            if (mMaterialDialog != null) {
                mMaterialDialog.dismiss();
            }
            Logger.d(TAG, "<<<< 上传结果: " + uploadResult.isSuccess + ", result : " + uploadResult.result);
        }
    }

    /**
     * Called from outside when an avatar upload starts, so nextStep waits instead of registering
     * without it.
     */
    public void setAvatarUploading(boolean avatarUploading) {
        isAvatarUploading = avatarUploading;
    }

    public void setCompressedAvatarPath(String compressedAvatarPath) {
        mCompressedAvatarPath = compressedAvatarPath;
    }

    /**
     * The phone number is handed to the login screen, and finishing the host activity takes the
     * registration screens off the back stack.
     */
    private void enterLogin(String phoneNum) {
        Intent intent = LogInActivity.getIntent(getActivity(), phoneNum);
        startActivity(intent);
        getActivity().finish();
    }
}
