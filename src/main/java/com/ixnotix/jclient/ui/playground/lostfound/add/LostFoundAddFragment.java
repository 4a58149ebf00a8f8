/*
 * Collects a found-item report (name, date, place, description of at most 140 characters, phone
 * number and optional photos) and posts it to the server. publish checks the fields in order and
 * posts at once when there are no photos. With photos, it compresses each one asynchronously and
 * hands the compressed set to FileUploadService. It then waits for the service's UploadResult on
 * EventBus before building the picture list and posting. Photos come from the gallery or the
 * camera through onActivityResult and are appended to mPhotoEntities after the add-photo tile that
 * initView puts first. mLoadingDialog is opened by publish and closed by whichever callback ends
 * the flow.
 */
package com.ixnotix.jclient.ui.playground.lostfound.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.LocalFeedPhoto;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.playground.FeedPhotoAddAdapter;
import com.ixnotix.jclient.ui.playground.PhotosPageActivity;
import com.ixnotix.jclient.util.BitmapUtils;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.SystemUtils;
import com.ixnotix.jclient.util.TakePhotoHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LostFoundAddFragment extends BaseFragment
        implements DatePickerDialog.OnDateSetListener, FeedPhotoAddAdapter.OnPhotoActionCLickListener {

    @Bind(R.id.et_found_item_name) EditText mEtFoundItemName;
    @Bind(R.id.view_found_time) View mViewFoundTime;
    @Bind(R.id.tv_found_time) TextView mTvFoundTime;

    @Bind(R.id.et_found_item_address) EditText mEtFoundItemAddress;
    @Bind(R.id.rv_photos) RecyclerView mRvPhotos;

    @Bind(R.id.et_found_item_desc) EditText mEtFoundItemDesc;
    @Bind(R.id.tv_desc_counter) TextView mTvDescCounter;
    @Bind(R.id.et_founder_mobile) EditText mEtFounderMobile;

    /**
     * Owns the camera target file; onCreate builds it with the external photo folder, or with null
     * when no SD card is mounted.
     */
    private TakePhotoHelper mTakePhotoHelper;
    /**
     * Backs the adapter: index 0 is the add-photo tile, and real photos follow in the order they
     * were added.
     */
    private ArrayList<LocalFeedPhoto> mPhotoEntities;
    /**
     * Copies of the photos that finished compressing in the current publish attempt;
     * onPhotosUploadResultEvent reads them to build the picture URL list.
     */
    private List<LocalFeedPhoto> mUploadedPhotos;
    private FeedPhotoAddAdapter mPhotoAdapter;

    private User mUser;
    private School mSchool;

    private MaterialDialog mLoadingDialog;

    /**
     * Midnight of the picked day in epoch milliseconds; 0 means no date has been picked yet, which
     * publish rejects.
     */
    private long mFoundTime = 0;

    public static LostFoundAddFragment newInstance() {

        Bundle args = new Bundle();

        LostFoundAddFragment fragment = new LostFoundAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUser supplies the user id and the school id sent with the post.
        mUser = getCurrentUser();
        mSchool = null;
        mPhotoEntities = new ArrayList<>();
        mUploadedPhotos = new ArrayList<>();

        File photoFolder = null;
        if (SystemUtils.mountedSdCard()) {
            // Photos go under joco/images on external storage; with no card mounted the helper
            // gets a null folder.
            File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
            photoFolder = new File(appFolder, "images");
        }
        mTakePhotoHelper = new TakePhotoHelper(getActivity(), photoFolder);
        // Registered for the fragment's whole lifetime, so an UploadResult posted while publishing
        // reaches onPhotosUploadResultEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lost_found_add, container, false);
        // The fields must be bound before initView runs, because it reads mEtFoundItemDesc and
        // mRvPhotos.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        mEtFoundItemDesc.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of the 140 characters are left; for example, 30 characters shows
                // 110. Past 140 the label keeps its last value, and publish rejects the text.
                int maxLen = 140;
                if (s.length() <= maxLen) {
                    mTvDescCounter.setText(String.valueOf(maxLen - s.length()));
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        // A placeholder with no path and the tip flag set; the adapter shows it as the add-photo
        // tile, and every loop over the list skips it through isPhotoTip.
        mPhotoEntities.add(new LocalFeedPhoto(null, null, true));

        mPhotoAdapter = new FeedPhotoAddAdapter(mPhotoEntities, this);
        // Four photo cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRvPhotos.setLayoutManager(gridLayoutManager);
        mRvPhotos.setAdapter(mPhotoAdapter);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast: name, picked
     * date (both the label text and mFoundTime must be set), place, description (non-empty and at
     * most 140 characters after trimming), then phone. The loading dialog opens only after all of
     * these pass.
     */
    public void publish() {

        String itemName = mEtFoundItemName.getText().toString().trim();
        if (StringUtils.isEmpty(itemName)) {
            toast("物品名称还没填写哦");
            return;
        }

        String foundTime = mTvFoundTime.getText().toString().trim();
        if (StringUtils.isEmpty(foundTime) || mFoundTime == 0) {
            toast("还没选择拾获时间哦");
            return;
        }

        String foundAddress = mEtFoundItemAddress.getText().toString().trim();
        if (StringUtils.isEmpty(foundAddress)) {
            toast("拾获地点还没填写哦");
            return;
        }

        String itemDesc = mEtFoundItemDesc.getText().toString().trim();
        if (StringUtils.isEmpty(itemDesc)) {
            toast("具体描述一下物品的特征吧");
            return;
        }

        if (itemDesc.length() > 140) {
            toast("物品描述太长了哦");
            return;
        }

        String userMobile = mEtFounderMobile.getText().toString().trim();
        if (StringUtils.isEmpty(userMobile)) {
            toast("雷锋，留个手机号呗");
            return;
        }

        mLoadingDialog = showLoadingDialogNoTitle("正在发布...");

        final ArrayList<FileUploadService.UploadFileEntity> photos = new ArrayList<>();
        // Each attempt lists only its own uploads.
        mUploadedPhotos.clear();

        // 压缩图片
        if (mPhotoEntities != null && mPhotoEntities.size() > 1) {
            // Counts the entries minus the tile; for example, the tile plus three photos gives 3,
            // and the upload starts when the third compression succeeds.
            final int photoSize = mPhotoEntities.size() - 1;
            for (final LocalFeedPhoto entity : mPhotoEntities) {
                // Skips the tile and any entry without a local path.
                if (!entity.isPhotoTip && !StringUtils.isEmpty(entity.getLocalPath())) {
                    // Luban compresses each photo separately; completion is detected by the shared
                    // photos list reaching photoSize, not by the loop order.
                    Luban.get(getActivity()).load(new File(entity.getLocalPath())).putGear(1)
                            .setCompressListener(new OnCompressListener() {
                                @Override public void onStart() {
                                }

                                @Override public void onSuccess(File file) {
                                    // Results that arrive after the fragment has left its
                                    // activity, or that carry no file, are ignored.
                                    if (file != null && getActivity() != null) {
                                        String remoteFileName = file.getName();
                                        Logger.d(TAG, "<<<< 压缩成功： " + file.getAbsolutePath()
                                                + ", remoteFileName: " + remoteFileName);

                                        // The compressed file's name becomes the remote name. It
                                        // is recorded on the entity and also in a copy kept in
                                        // mUploadedPhotos, which is used to build the URLs later.
                                        entity.setRemoteFileName(remoteFileName);
                                        photos.add(new FileUploadService.UploadFileEntity(file.getAbsolutePath(),
                                                remoteFileName));

                                        mUploadedPhotos.add(new LocalFeedPhoto(entity.localPath, entity.remoteFileName,
                                                entity.isPhotoTip));

                                        if (photos.size() == photoSize) {
                                            // 所有图片都压缩好了
                                            Logger.d(TAG, "<<<< 开始上传: " + remoteFileName);
                                            // Hands the full list to FileUploadService through an
                                            // explicit intent; the service's reply arrives later
                                            // as an UploadResult event, not here.
                                            Intent intent = new Intent(getActivity(), FileUploadService.class);
                                            intent.setAction(IntentAction.UPLOAD_PHOTO_LIST);
                                            intent.putParcelableArrayListExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY_LIST, photos);
                                            getActivity().startService(SystemUtils.getExplicitIntent(getActivity(), intent));
                                        }
                                    }
                                }

                                // A compression failure closes the dialog and shows a failure
                                // toast.
                                @Override public void onError(Throwable e) {
                                    if (getActivity() != null) {
                                        mLoadingDialog.dismiss();
                                        toast("图片上传失败");
                                    }
                                }
                            }).launch(); // 启动压缩
                }
            }
        } else {
            // Without real photos the post goes out at once with an empty picture list.
            publishRequest("");
        }

    }

    /**
     * Re-reads the four text fields instead of taking them from publish, so it posts whatever the
     * fields hold when it is called; mFoundTime and pics complete the request. The API call runs
     * on the io scheduler, and its result is delivered on the main thread.
     */
    private void publishRequest(String pics) {

        String itemName = mEtFoundItemName.getText().toString().trim();
        String foundAddress = mEtFoundItemAddress.getText().toString().trim();
        String itemDesc = mEtFoundItemDesc.getText().toString().trim();
        String userMobile = mEtFounderMobile.getText().toString().trim();

        RequestManager.getApiManager()
                .newlostfoundfeed(ClientApplication.getInstance().getToken(), String.valueOf(mUser.getId()),
                        String.valueOf(mUser.getSchoolid()), itemName, itemDesc, foundAddress, mFoundTime,
                        userMobile, pics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        // The dialog is touched only while the fragment is attached; handleError
                        // runs either way.
                        if (getActivity() != null) {
                            mLoadingDialog.dismiss();
                        }
                        handleError(e);
                    }

                    @Override public void onNext(BooleanResponse booleanResponse) {
                        if (getActivity() != null) {
                            mLoadingDialog.dismiss();
                        }

                        // On success the hosting activity finishes; otherwise the server's message
                        // is shown and the form stays open for another try.
                        if (booleanResponse.isSuccess()) {
                            toast("发布成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            toast(booleanResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Shared handler for the time row and its label.
     */
    @OnClick({ R.id.view_found_time, R.id.tv_found_time }) public void onClick() {
        datePick();
    }

    private void datePick() {
        // The picker opens on today's date and shows the year list first; the chosen date comes
        // back through onDateSet.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.setThemeDark(true);
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(true);
        dpd.setAccentColor(Color.parseColor("#9C27B0"));
        dpd.setTitle("选择日期");
        // Shown with the activity's framework fragment manager.
        dpd.show(getActivity().getFragmentManager(), "日期");
    }

    @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based like Calendar.MONTH, hence the +1 for both display and Joda;
        // for example, month index 0 becomes month 1.
        mTvFoundTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

        // Joda's field constructor uses the default time zone, so mFoundTime is local midnight of
        // the picked day.
        mFoundTime = new DateTime(year, (monthOfYear + 1), dayOfMonth, 0, 0, 0).getMillis();
    }

    /**
     * Receives FileUploadService's result on the main thread. On success it builds one entry per
     * uploaded photo: the upload URL plus /images/ plus the remote name, each followed by a
     * semicolon. For example, photos a.jpg and b.jpg give
     * "<url>/images/a.jpg;<url>/images/b.jpg;". On failure, on a null result or when the fragment
     * is detached, it closes the dialog instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onPhotosUploadResultEvent(FileUploadService.UploadResult uploadResult) {
        if (uploadResult != null && getActivity() != null) {
            Logger.d(TAG, "<<<< uploadResult: " + uploadResult.toString());
            if (uploadResult.isSuccess) {
                StringBuilder pics = new StringBuilder();
                for (LocalFeedPhoto entity : mUploadedPhotos) {
                    if (!entity.isPhotoTip) {
                        pics.append(
                                AppConfig.uploadUrl() + "/images" + File.separator + entity.getRemoteFileName());
                        pics.append(";");
                    }
                }
                publishRequest(pics.toString());
                // The post's own callbacks close the dialog.
                return;
            } else {
                toast("图片上传失败: " + uploadResult.result);
            }
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "<<<< onActivityResult <<<< ：" + requestCode + ", " + resultCode);
        // Camera result: the captured file is decoded and saved again into the joco folder as "c_"
        // plus its name, and that copy is the one listed and uploaded.
        if (requestCode == TakePhotoHelper.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) { // 拍照
            File photoFile = mTakePhotoHelper.getPhoto();
            if (photoFile != null) {
                File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
                File compressedFile =
                        BitmapUtils.saveToFile(BitmapUtils.decodeBitmapFromFile(photoFile.getAbsoluteFile(), 1080, 1920),
                                appFolder, "c_" + photoFile.getName());
                if (compressedFile != null) {
                    updatePhotoAdapter(compressedFile.getAbsolutePath(), compressedFile.getName(), false);
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_PHOTO) { // 图片库
            // A gallery pick is listed only when data, its uri and the path resolved from it are
            // all non-null; the picked file is listed as it is, without being saved again.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && getActivity() != null) {
                    String path = FileUtils.getPathFromUri(getActivity(), uri);
                    Logger.d(TAG, ">>>> 图片库选择图片: " + path);

                    File file = path == null ? null : new File(path);
                    if (file != null) {
                        updatePhotoAdapter(path, file.getName(), false);
                    }
                }
            }
        } else {
            // Any other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Appends after the existing entries, so the tile stays at index 0, then refreshes the whole
     * grid.
     */
    private void updatePhotoAdapter(String path, String fileName, boolean isAddTip) {
        Logger.d(TAG, "<<<< updatePhotoAdapter : " + path + ", fileName: " + fileName + ", isAddTip: " + isAddTip);
        mPhotoEntities.add(new LocalFeedPhoto(path, fileName, isAddTip));
        mPhotoAdapter.updateData(mPhotoEntities);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for storage and camera permission together and shows the source chooser only when the
     * emitted value is true; item 0 of R.array.array_photo opens the gallery and item 1 opens the
     * camera.
     */
    @Override public void onPhotoAddClick() {
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override public void onNext(Boolean granted) {
                        if (granted) {
                            new MaterialDialog.Builder(getActivity()).items(R.array.array_photo)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override public void onSelection(MaterialDialog dialog, View view, int which,
                                                CharSequence text) {
                                            if (which == 0) {
                                                pickPhoto();
                                            } else if (1 == which) {
                                                takePhoto();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    private void takePhoto() {
        // Returns silently when the fragment is detached or when onCreate has not yet created the
        // helper.
        if (getActivity() == null || mTakePhotoHelper == null) return;

        mTakePhotoHelper.takePhotoForFragment(LostFoundAddFragment.this);
    }

    private void pickPhoto() {
        // Opens any app that can return an openable image; the answer comes back to
        // onActivityResult under REQUEST_CODE_PICK_PHOTO.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    @Override public void onPhotoPreviewClick(int currentIndex) {
        // Builds a preview list of real photos only. currentIndex counts the tile at position 0,
        // so it is shifted down by one; for example, tapping adapter position 2 previews photo
        // index 1.
        ArrayList<LocalFeedPhoto> mPhotos = new ArrayList<>();
        for (LocalFeedPhoto entity : mPhotoEntities) {
            if (!entity.isPhotoTip && !StringUtils.isEmpty(entity.getLocalPath())) {
                mPhotos.add(new LocalFeedPhoto(entity.getLocalPath(), entity.remoteFileName, false));
            }
        }
        if (!mPhotos.isEmpty()) {
            startActivity(PhotosPageActivity.preview(getActivity(), null, mPhotos, currentIndex - 1, false));
        }
    }

    /**
     * The request code that onActivityResult matches for gallery picks.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 20000;

    private static final String TAG = LostFoundAddFragment.class.getSimpleName();
}
