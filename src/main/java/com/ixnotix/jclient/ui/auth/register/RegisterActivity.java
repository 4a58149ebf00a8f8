/*
 * Runs the registration flow on a ViewPager whose pages are changed only in code: one
 * RegisterRequest is shared by every step, and nextPage/prePage set up or stop the SMS countdown
 * on the auth page as they move. It also handles the avatar. takePhoto starts the camera through
 * TakePhotoHelper, onActivityResult passes the photo to a square crop, and handleCrop compresses
 * the result, posts it on EventBus, hands the paths to the basic-info page and starts
 * FileUploadService. mCroppedFilePath and the helper's photo file carry state between those
 * callbacks, so they are saved and restored with the instance state.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.request.RegisterRequest;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.util.BitmapUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.SystemUtils;
import com.ixnotix.jclient.util.TakePhotoHelper;
import com.ixnotix.jclient.util.UUIDUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Built in onCreate, which must run before takePhoto, the result handlers or the state
     * callbacks use it. It holds the folder the camera and the crop write into.
     */
    private TakePhotoHelper mTakePhotoHelper;

    private RegisterFragmentAdapter mRegisterFragmentAdapter;

    /**
     * The single request object the fragments read and fill in step by step; getRegisterRequest
     * hands out this same instance.
     */
    private RegisterRequest mRegisterRequest;

    /**
     * Full path of the file the crop screen is told to write. It is set before the crop starts,
     * read when the crop returns, and cleared on a crop error.
     */
    private String mCroppedFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Binding has to happen before mViewPager is used below; otherwise the field is still
        // null.
        ButterKnife.bind(this);

        mRegisterRequest = new RegisterRequest();

        // 初始化 FragmentAdapter，并根据操作步骤配置 page
        mRegisterFragmentAdapter = new RegisterFragmentAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mRegisterFragmentAdapter);

        // Stays null when SystemUtils.mountedSdCard() is false, and TakePhotoHelper then gets a
        // null folder.
        File photoFolder = null;

        if(SystemUtils.mountedSdCard()){
            // mkdir creates only one level, so "joco" is made before "images" inside it. A failed
            // mkdir is not checked.
            File folder = new File(Environment.getExternalStorageDirectory(), "joco");

            if(!folder.exists()){
                folder.mkdir();
            }

            photoFolder = new File(folder, "images");

            if(!photoFolder.exists()){
                photoFolder.mkdir();
            }
        }

        mTakePhotoHelper = new TakePhotoHelper(this, photoFolder);

        // Returning true consumes every touch before the ViewPager sees it, so swiping never
        // changes the page; only nextPage, prePage and back do.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the capture file and the crop path across recreation while the camera or the crop
        // screen is in front, so the result handlers can still find them.
        File photo = mTakePhotoHelper.getPhoto();

        if(photo != null){
            outState.putSerializable(IntentExtras.OBJ_PHOTO_FILE, photo);
        }
        // The key must match the one read in onRestoreInstanceState. A null path is stored as null
        // and restores to null.
        outState.putString("STR_CROPPED_FILE_PATH", mCroppedFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Logger.d(TAG, "<<<< onRestoreInstanceState <<<<");

        // Android calls this only when there is saved state. If no photo was stored, the helper
        // keeps whatever photo it already has.
        File photo = (File) savedInstanceState.getSerializable(IntentExtras.OBJ_PHOTO_FILE);

        if(photo != null){
            mTakePhotoHelper.setPhoto(photo);
        }
        mCroppedFilePath = savedInstanceState.getString("STR_CROPPED_FILE_PATH");
    }

    /**
     * Moves one page forward and stops at the adapter's last page. Leaving page 0 also fills the
     * auth page from the shared request and starts its 60-second countdown.
     */
    public void nextPage() {
        int current = mViewPager.getCurrentItem();

        if(current < mRegisterFragmentAdapter.getCount() - 1){

            // 刷新短信验证码界面
            if(current == 0){
                // The auth page is assumed to be at adapter index 1. refreshView has to run before
                // the page is shown, because the fragment reads the mobile number only there.
                RegisterAuthFragment registerAuthFragment = (RegisterAuthFragment) mRegisterFragmentAdapter.getItem(1);

                if (registerAuthFragment != null) {
                    registerAuthFragment.refreshView();
                    registerAuthFragment.startCounter();
                }
            }

            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Moves one page back and does nothing on page 0. Leaving the auth page (index 1) cancels its
     * countdown, so a later nextPage starts it again from 60 seconds.
     */
    public void prePage() {
        int current = mViewPager.getCurrentItem();

        if(current > 0){
            if (current == 1) {
                RegisterAuthFragment registerAuthFragment = (RegisterAuthFragment) mRegisterFragmentAdapter.getItem(1);

                if (registerAuthFragment != null) {
                    registerAuthFragment.cancelCounter();
                }
            }
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    public RegisterRequest getRegisterRequest() {
        return mRegisterRequest;
    }

    public void setRegisterRequest(RegisterRequest registerRequest) {
        mRegisterRequest = registerRequest;
    }

    /**
     * On any later page Back steps to the previous page; only on page 0 does it close the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if(mViewPager.getCurrentItem() > 0){
            prePage();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result is used only with RESULT_OK. A cancelled camera call matches neither
        // branch and goes to super, while every crop result goes to handleCrop.
        Logger.d(TAG, "<<<< onActivityResult <<<< ：" + requestCode + ", " + resultCode);

        // 拍照请求
        if(requestCode == TakePhotoHelper.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK){
            // Index 2 is taken to be the basic-info page. If it or the captured photo is missing,
            // no crop starts.
            RegisterBasicInfoFragment registerBasicInfoFragment = (RegisterBasicInfoFragment) mRegisterFragmentAdapter.getItem(2);

            File srcFilePath = mTakePhotoHelper.getPhoto();

            if(registerBasicInfoFragment != null && srcFilePath != null){
                // mCroppedFilePath is built from the same folder and name that beginCrop uses for
                // its destination. For a folder ".../joco/images" and the name "avatar_X.jpg", the
                // path is ".../joco/images/avatar_X.jpg", and handleCrop later opens exactly that
                // file.
                String croppedFileName = getCroppedFileName();

                // 设置裁剪路径
                mCroppedFilePath = mTakePhotoHelper.getPhotoFolder().getPath() + File.separator + croppedFileName;

                Logger.d(TAG, "<<<< mCroppedFilePath:" + mCroppedFilePath);

                // 开始裁剪
                beginCrop(srcFilePath, croppedFileName);
            }

        }else if(requestCode == Crop.REQUEST_CROP){
            // 处理裁剪
            handleCrop(resultCode, data);

        }else{
            // Only request codes this activity does not handle reach super.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  拍照 && 裁剪
    // ---------------------------------------------------------------------------------------------

    /**
     * 拍照
     */
    public void takePhoto(){
        if(mTakePhotoHelper != null){
            mTakePhotoHelper.takePhoto();
        }
    }

    /**
     * 裁剪
     * @param sourceFile 需要裁剪的照片
     * @param croppedFileName 裁剪后保存的文件名
     */
    public void beginCrop(File sourceFile, String croppedFileName){
        // The crop library is given file Uris for both ends. The destination is the helper's photo
        // folder plus croppedFileName, which must match mCroppedFilePath.
        Uri source = Uri.fromFile(sourceFile);
        File destinationFile = new File(mTakePhotoHelper.getPhotoFolder(), croppedFileName);
        Uri destination = Uri.fromFile(destinationFile);

        // Forces a square crop. The crop screen returns through onActivityResult with
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);

   }

    public void handleCrop(int resultCode, Intent result){
        // On RESULT_OK the crop output is read from mCroppedFilePath, not from the result Intent.
        // If that field had been lost across recreation, this would not find the file, which is
        // why it is saved and restored.
        if(resultCode == RESULT_OK){
            final File croppedFile = new File(mCroppedFilePath);

            // 发送出去
            EventBus.getDefault().post(croppedFile);

            Logger.d(TAG, "<<<< mCroppedFilePath: " + mCroppedFilePath);

            // -----------------------------------------------------------------------------------------
            // 压缩 + 上传
            // -----------------------------------------------------------------------------------------
            final long start_luban = System.currentTimeMillis();

            // The "c_" resized copy below is written into the "joco" folder itself, not into its
            // "images" subfolder.
            final File folder = new File(Environment.getExternalStorageDirectory(), "joco");

            Logger.d(TAG, "<<<< 开始压缩: " + mCroppedFilePath);
            // Luban compresses on the io scheduler and delivers on the main thread, so the
            // fragment and startService calls in the subscriber run on the UI thread.
            Luban.get(this)
                    .load(croppedFile)
                    .putGear(Luban.THIRD_GEAR)
                    .asObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            toast("图片保存失败，请重新选择头像");
                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                        // After doOnError has shown the toast, the error is swapped for an empty
                        // stream, so the subscriber below is never called. The subscriber has no
                        // error handler, so an error reaching it would otherwise be thrown.
                        @Override
                        public Observable<? extends File> call(Throwable throwable) {
                            return Observable.empty();
                        }
                    })
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File compressedAvatarFile) {

                            Logger.d(TAG, "<<<< 压缩成功 耗时(" + (System.currentTimeMillis() - start_luban) + "): " + compressedAvatarFile.getAbsolutePath());

                            // ---------------------------------------------------------------------------------
                            // 处理尺寸
                            // ---------------------------------------------------------------------------------

                            Bitmap tinyDimensionBitmap = BitmapUtils.decodeBitmapFromFile(mCroppedFilePath, 500, 500);

                            final File compressedDimensionAvatarFile = BitmapUtils.saveToFile(tinyDimensionBitmap, folder, "c_" + croppedFile.getName());

                            // The page is fetched again here because this runs later, on the main
                            // thread, after compression.
                            RegisterBasicInfoFragment registerBasicInfoFragment = (RegisterBasicInfoFragment) mRegisterFragmentAdapter.getItem(2);

                            // If Luban produced no file or the basic-info page is missing, nothing
                            // is uploaded and the user is asked to pick the avatar again.
                            if(compressedAvatarFile != null && registerBasicInfoFragment != null){
                                // 设置上传路径
                                registerBasicInfoFragment.setCompressedAvatarPath(compressedAvatarFile.getAbsolutePath());

                                // 启用刷新动画
                                registerBasicInfoFragment.setAvatarUploading(true);

                                Logger.d(TAG, "<<<< 上传头像 <<<<");

                                // Luban's output name is used as the remote name, so the avatar
                                // URL stored in the request and the uploaded file name match.
                                // Example: AppConfig.uploadUrl() + "/images/" + remoteFileName.
                                String remoteFileName = compressedAvatarFile.getName();

                                mRegisterRequest.setAvatar(AppConfig.uploadUrl() + "/images" + File.separator + remoteFileName);

                                // UploadFileEntity 的 remoteFileName 是顶层的文件名
                                FileUploadService.UploadFileEntity fileEntity = new FileUploadService.UploadFileEntity(compressedDimensionAvatarFile.getAbsolutePath(), remoteFileName);

                                // 开始上传
                                Intent intent = new Intent(getApplicationContext(), FileUploadService.class);
                                // FileUploadService picks its work by this action, and the entity
                                // extra carries both the local path and the remote name.
                                intent.setAction(IntentAction.UPLOAD_SINGLE_PHOTO);
                                intent.putExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY, fileEntity);

                                // 显式调用服务
                                startService(SystemUtils.getExplicitIntent(getApplicationContext(), intent));

                            }else{
                                toast("图片保存失败，请重新选择头像");
                            }
                        }
                    });

        }else if(resultCode == Crop.RESULT_ERROR){
            // Clearing the path on an error means a stale crop file is never read after a failed
            // crop. A cancelled crop (neither OK nor error) leaves the path as it was.
            mCroppedFilePath = null;

            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void setCroppedFilePath(String croppedFilePath) {
        mCroppedFilePath = croppedFilePath;
    }

    public String getCroppedFilePath() {
        return mCroppedFilePath;
    }

    public String getCroppedFileName() {
        // Each call builds a new name of the form "avatar_<UUIDUtils.getUUID()>.jpg", so
        // onActivityResult calls it once and passes that name to beginCrop.
        return "avatar_" + UUIDUtils.getUUID() + ".jpg";
    }

    public TakePhotoHelper getTakePhotoHelper() {
        return mTakePhotoHelper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The toolbar Up button does not go back a page: it opens LogInActivity and finishes this
        // activity, so the registration state is dropped.
        if (android.R.id.home == item.getItemId()) {
            startActivity(new Intent(getApplicationContext(), LogInActivity.class));
            finish();

            result = true;
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
