/*
 * Shows the signed-in user's profile and lets the user edit it. Tapping a text row opens an edit
 * screen with request code 100, and the user is reloaded when it reports success. Tapping the
 * avatar asks for storage read permission, opens an image picker, crops the picked image to a
 * square, compresses and resizes it, then starts an upload service. The upload result comes back
 * as an EventBus event, which sends a profile-edit request carrying the new avatar URL. On success
 * the user is stored in app state, preferences and Realm. mCroppedFilePath, mRemoteFileName and
 * mLoadingDialog carry state between these asynchronous steps.
 */
package com.ixnotix.jclient.ui.my.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.my.infoedit.UserInfoEditActivity;
import com.ixnotix.jclient.util.BitmapUtils;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.SystemUtils;
import com.ixnotix.jclient.util.TakePhotoHelper;
import com.ixnotix.jclient.util.TimeUtils;
import com.ixnotix.jclient.util.UUIDUtils;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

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

public class UserProfileFragment extends BaseFragment {
    private static final String TAG = UserProfileFragment.class.getSimpleName();

    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        return fragment;
    }

    @Bind(R.id.iv_avatar) ImageView mIvAvatar;
    @Bind(R.id.tv_username) TextView mTvUsername;
    @Bind(R.id.tv_school) TextView mTvSchool;
    @Bind(R.id.tv_mobile) TextView mTvMobile;
    @Bind(R.id.tv_email) TextView mTvEmail;
    @Bind(R.id.tv_sex) TextView mTvSex;
    @Bind(R.id.tv_motto) TextView mTvMotto;

    /**
     * Snapshot taken from getCurrentUser when the view is created and again after a successful
     * field edit; initView reads only this field.
     */
    private User mUser;
    /**
     * Path of the image picked from the gallery, used as the crop source.
     */
    private String mAvatar;
    private TakePhotoHelper mTakePhotoHelper;
    /**
     * Kept apart from 100 and Crop.REQUEST_CROP so onActivityResult can tell the three flows
     * apart.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 4096;
    /**
     * Set before cropping starts, to the same folder and name as the crop destination, so
     * handleCrop can find the output file; cleared on a crop error.
     */
    private String mCroppedFilePath;
    /**
     * Opened in handleCrop and closed on a compression error, an upload failure, or the edit
     * response, so it stays visible across the whole avatar pipeline.
     */
    private MaterialDialog mLoadingDialog;
    /**
     * Name of Luban's compressed file, reused as the remote name when building the avatar URL
     * after the upload event arrives.
     */
    private String mRemoteFileName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);

        // Must run before initView, which writes into the bound views.
        ButterKnife.bind(this, view);

        // Stays null when no SD card is mounted, and TakePhotoHelper is then built with a null
        // folder.
        File photoFolder = null;
        if (SystemUtils.mountedSdCard()) {
            // mkdir creates only one level, so the joco folder is made before its images
            // subfolder.
            File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
            if (!appFolder.exists()) {
                appFolder.mkdir();
            }

            photoFolder = new File(appFolder, "images");
            if (!photoFolder.exists()) {
                photoFolder.mkdir();
            }
        }

        mTakePhotoHelper = new TakePhotoHelper(getActivity(), photoFolder);

        // If this returns null, initView leaves every view as the layout defines it.
        mUser = getCurrentUser();
        initView();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop means upload results posted while the
        // fragment is stopped never reach onAvatarUploadResultEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.view_school, R.id.view_avatar, R.id.view_username, R.id.view_sex, R.id.view_email, R.id.view_motto})
    public void onClick(View view) {
        // No case exists for the mobile field, and any other id falls through to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.view_school:
                edit(Const.USER_INFO_TYPE.SCHOOL);
                break;
            case R.id.view_email:
                edit(Const.USER_INFO_TYPE.EMAIL);
                break;
            case R.id.view_motto:
                edit(Const.USER_INFO_TYPE.MOTTO);
                break;
            case R.id.view_sex:
                edit(Const.USER_INFO_TYPE.SEX);
                break;
            case R.id.view_username:
                edit(Const.USER_INFO_TYPE.USER_NAME);
                break;
            case R.id.view_avatar:
                pickPhoto();
                break;

            default:
                break;
        }
    }

    private void initView() {
        if (mUser != null) {
            // The default avatar is shown while loading; the image is center-cropped, then clipped
            // to a circle.
            Glide.with(getActivity())
                    .load(mUser.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(mIvAvatar);
            mTvUsername.setText(mUser.getName());
            mTvSchool.setText(mUser.getSchoolname());
            // A null or empty email or motto is shown as an empty string.
            mTvEmail.setText(StringUtils.isEmpty(mUser.getEmail()) ? "" : mUser.getEmail());
            mTvMobile.setText(mUser.getMobile());
            // true shows 男, false shows 女.
            mTvSex.setText(mUser.isSex() ? "男" : "女");
            mTvMotto.setText(StringUtils.isEmpty(mUser.getMotto()) ? "" : mUser.getMotto());
        }
    }

    /**
     * Request code 100. onActivityResult reloads the user only when this screen returns
     * USER_INFO_UPDATE_SUCCESS.
     */
    private void edit(int dataType) {
        Intent intent = new Intent(getActivity(), UserInfoEditActivity.class);
        // The type constant tells the edit screen which single field to edit.
        intent.putExtra(IntentExtras.INT_USER_INFO_TYPE, dataType);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG, "<<<< onActivityResult: " + requestCode + ", result: " + resultCode);
        if (requestCode == 100) {
            if (resultCode == Const.RESULT_CODE.USER_INFO_UPDATE_SUCCESS) {
                mUser = getCurrentUser();
                initView();
            }
        }
        else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            // A cancelled picker returns null data, and then nothing happens.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && getActivity() != null) {
                    // The content URI is turned into a file path because the crop source is built
                    // with new File.
                    String path = FileUtils.getPathFromUri(getActivity(), uri);
                    Logger.d(TAG, ">>>> 图片库选择图片: " + path);

                    mAvatar = path;

                    // A fresh UUID name per pick, e.g. avatar_<uuid>.jpg in the images folder,
                    // keeps earlier crops from being overwritten and matches the destination
                    // beginCrop writes to.
                    String croppedFileName = getCroppedFileName();
                    mCroppedFilePath = mTakePhotoHelper.getPhotoFolder() + File.separator + croppedFileName;

                    beginCrop(new File(mAvatar), croppedFileName);
                }
            }
        }
        else if (requestCode == Crop.REQUEST_CROP) {
            // Any crop outcome, including cancel, is passed on to handleCrop with its result code.
            handleCrop(resultCode, data);
        }
    }

    private void pickPhoto() {
        // onNext gets true only when the permission is granted; a denial does nothing.
        rx.Observable<Boolean> observable = RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE);
        observable.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                }
            }
        });
    }

    public String getCroppedFileName() {
        String croppedFileName = "avatar_"+ UUIDUtils.getUUID() + ".jpg";
        return croppedFileName;
    }

    public void beginCrop(File sourceFile, String name) {
        Uri destination = Uri.fromFile(new File(mTakePhotoHelper.getPhotoFolder(), name));
        // asSquare fixes a 1:1 aspect ratio; the output goes to the photo folder under the given
        // name.
        Crop.of(Uri.fromFile(sourceFile), destination).asSquare().start(getActivity());
    }

    public void handleCrop(int resultCode, Intent result) {
        // RESULT_OK with no file on disk shows a crop-error toast; codes other than OK and
        // RESULT_ERROR are ignored.
        if (resultCode == Activity.RESULT_OK) {
            final File croppedFile = new File(mCroppedFilePath);
            if (croppedFile != null && croppedFile.exists()) {

                mLoadingDialog = showLoadingDialogNoTitle("正在上传");

                Logger.d(TAG, "<<<< mCroppedFilePath: " + mCroppedFilePath);

                // Captured so the success log can report how long compression took.
                final long startTime = System.currentTimeMillis();
                final File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
                Logger.d(TAG, "<<<< 开始压缩: " + mCroppedFilePath);
                // Compression runs on an io thread and the result comes back on the main thread.
                // Errors are logged, close the dialog with a word and are turned into an empty
                // stream, so the subscriber below is only called with a file.
                Luban.get(getActivity())
                        .load(croppedFile)
                        .putGear(Luban.THIRD_GEAR)
                        .asObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mLoadingDialog.dismiss();
                                toast("图片保存失败，请重新选择头像");
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                            @Override
                            public Observable<? extends File> call(Throwable throwable) {
                                return Observable.empty();
                            }
                        })
                        .subscribe(new Action1<File>() {
                            @Override
                            public void call(File compressedAvatarFile) {
                                Logger.d(TAG, "<<<< 压缩成功 耗时(" + (System.currentTimeMillis() - startTime) + "): " + compressedAvatarFile.getAbsolutePath());

                                // The upload uses the cropped file decoded within 500x500 and
                                // saved with a c_ prefix in the joco folder, e.g.
                                // c_avatar_<uuid>.jpg, while the remote name comes from Luban's
                                // output file.
                                Bitmap bitmapToUpload = BitmapUtils.decodeBitmapFromFile(mCroppedFilePath, 500, 500);
                                File compressedDimensionAvatarFile = BitmapUtils.saveToFile(bitmapToUpload, appFolder, "c_" + croppedFile.getName());

                                // A detached fragment or a missing compressed file skips the
                                // upload and only shows a toast.
                                if (compressedAvatarFile != null && getActivity() != null) {
                                    mRemoteFileName = compressedAvatarFile.getName();
                                    Intent intent = new Intent(getActivity(), FileUploadService.class);
                                    intent.setAction(IntentAction.UPLOAD_SINGLE_PHOTO);
                                    intent.putExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY,
                                            new FileUploadService.UploadFileEntity(compressedDimensionAvatarFile.getAbsolutePath(), mRemoteFileName));
                                    getActivity().startService(intent);
                                }
                                else {
                                    toast("图片保存失败，请重新选择头像");
                                }
                            }
                        });

            }
            else {
                toast("裁剪异常");
            }

        }
        else if (resultCode == Crop.RESULT_ERROR) {
            mCroppedFilePath = null;
            // The message shown comes from the error carried in the crop result intent.
            Toast.makeText(getActivity(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so it can touch the dialog and show
     * toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarUploadResultEvent(FileUploadService.UploadResult uploadResult) {
        Logger.d(TAG, "<<<< 上传结果: " + uploadResult.isSuccess + ", result : "  + uploadResult.result);
        if (uploadResult != null && uploadResult.isSuccess) {
            if (!StringUtils.isEmpty(mRemoteFileName)) {
                // The avatar URL is uploadUrl() followed by /images, the platform separator and
                // the remote name, e.g. U/images/a.jpg on Android.
                String newAvatar = AppConfig.uploadUrl() + "/images" + File.separator + mRemoteFileName;

                // 更新用户信息
                updateUserInfoRequest(newAvatar);
            }
            else {
                toast("图片裁剪失败");
            }
        }
        else {
            toast("头像上传失败，请检查网络");
            // On success the dialog stays open until the edit request answers.
            if (mLoadingDialog != null) mLoadingDialog.dismiss();
        }
    }

    private void updateUserInfoRequest(final String newAvatar) {
        // A fresh copy of the current user in which only the avatar changes; every other field is
        // sent back as stored.
        final User user = getCurrentUser();
        Logger.d(TAG, "<<<< newAvatar: " + newAvatar);
        user.setAvatar(newAvatar);

        // A null email or motto is sent as an empty string.
        String email;
        if (user.getEmail() == null) {
            email = "";
        }
        else {
            email = user.getEmail();
        }
        String motto;
        if (user.getMotto() == null) {
            motto = "";
        }
        else {
            motto = user.getMotto();
        }
        String birthdayStr = user.getBirthday();
        // Stays 0 when no birthday is stored; otherwise TimeUtils parses the string to a long.
        long birthday = 0;
        if (!StringUtils.isEmpty(birthdayStr)) {
            birthday = TimeUtils.parseAllDateTime(birthdayStr);
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the dialog and views are touched.
        RequestManager.getApiManager().edituserprofile(String.valueOf(user.getId()),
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
                        e.printStackTrace();
                        // The error goes to handleError, then the dialog is closed if one is open.
                        handleError(e);
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        Logger.d(TAG, "<<<< booleanResponse: " + booleanResponse.getData());
                        if (booleanResponse.isSuccess()) {
                            toast("更改成功");

                            initView();

                            // The school built from mUser's school and city fields is set in the
                            // application before the user is stored and the school data is
                            // reloaded.
                            School school = new School(mUser.getSchoolid(), mUser.getSchoolname(), mUser.getCityid(), mUser.getCityname());
                            ClientApplication.getInstance().setSchool(school);
                            ClientApplication.getInstance().setUser(user);
                            // The updated user is saved to preferences as Gson JSON under
                            // STR_CURRENT_USER_INFO.
                            PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO, new Gson().toJson(user));
                            ClientApplication.getInstance().setUser(user);

                            ClientApplication.getInstance().initSchoolData();


                            // 更新数据库
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(user);
                            realm.commitTransaction();

                            realm.close();

                        }
                        else {
                            // A response that is not successful shows the server's message as a
                            // toast.
                            toast(booleanResponse.getMessage());
                        }
                    }
                })
        ;
    }
}
