/*
 * Lets a user post a roommate notice with a description, an optional height, an enrolment year,
 * sex, school and photos. Photos come from the gallery or the camera. They are stored in
 * mPhotoEntities behind a leading add-photo tip entry and shown in a four-column grid. publish
 * validates the form, compresses each photo with Luban and, once all of them have compressed,
 * starts FileUploadService. An UploadResult event handled in onPhotosUploadResultEvent then builds
 * the picture list and calls publishRequest to send the feed; without photos, publish calls
 * publishRequest directly with an empty list.
 */
package com.ixnotix.jclient.ui.playground.roommate.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.ui.playground.FeedPhotoAddAdapter;
import com.ixnotix.jclient.ui.playground.PhotosPageActivity;
import com.ixnotix.jclient.util.BitmapUtils;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.SystemUtils;
import com.ixnotix.jclient.util.TakePhotoHelper;
import com.ixnotix.jclient.util.ValidateUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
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

/**
 * The adapter calls back into onPhotoAddClick for the tip cell and onPhotoPreviewClick for a photo
 * cell.
 */
public class RoommateAddFragment extends BaseFragment
        implements FeedPhotoAddAdapter.OnPhotoActionCLickListener{

    /**
     * Request code for the gallery pick. onClick also passes it when starting the school list.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 20000;

    private static final String TAG = RoommateAddFragment.class.getSimpleName();
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.iv_image_add_1)
    ImageView mIvImageAdd1;
    @Bind(R.id.et_height)
    EditText mEtHeight;
    @Bind(R.id.tv_grade)
    TextView mTvGrade;
    @Bind(R.id.view_grade)
    View mViewGrade;
    @Bind(R.id.iv_sex_man_cb)
    ImageView mIvSexManCb;
    @Bind(R.id.view_sex_man)
    LinearLayout mViewSexMan;
    @Bind(R.id.iv_sex_woman_cb)
    ImageView mIvSexWomanCb;
    @Bind(R.id.view_sex_woman)
    LinearLayout mViewSexWoman;
    @Bind(R.id.view_school)
    LinearLayout mViewSchool;
    @Bind(R.id.tv_desc_counter)
    TextView mTvDescCounter;

    /**
     * Stays null until onSchoolEvent supplies a school; while null, publishRequest falls back to
     * the user's own school id.
     */
    private School mSchool;

    @Bind(R.id.rv_photos)
    RecyclerView mRvPhotos;

    /**
     * Index 0 always holds the add-photo tip entry from initView, and photos are appended after
     * it.
     */
    private ArrayList<LocalFeedPhoto> mPhotoEntities;

    /**
     * Copies of the entries compressed during the current publish attempt, read back by
     * onPhotosUploadResultEvent.
     */
    private List<LocalFeedPhoto> mUploadedPhotos;

    private FeedPhotoAddAdapter mPhotoAdapter;

    private MaterialDialog mLoadingDialog;
    private User mUser;

    /**
     * Defaults to false, so the male row counts as chosen until the female row is tapped.
     */
    private boolean mIsWoman;

    private TakePhotoHelper mTakePhotoHelper;

    public static RoommateAddFragment newInstance() {
        RoommateAddFragment fragment = new RoommateAddFragment();
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the pending camera file across recreation. onCreateView hands it back to
        // mTakePhotoHelper so the camera branch of onActivityResult can still find it.
        final File photo = mTakePhotoHelper.getPhoto();
        if (photo != null) {
            outState.putSerializable(IntentExtras.OBJ_PHOTO_FILE, photo);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = getCurrentUser();
        mSchool = null;
        mPhotoEntities = new ArrayList<>();
        mUploadedPhotos = new ArrayList<>();

        // photoFolder stays null when no SD card is mounted, and the helper is built with null.
        File photoFolder = null;
        if (SystemUtils.mountedSdCard()) {
            File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
            photoFolder = new File(appFolder, "images");
        }
        mTakePhotoHelper = new TakePhotoHelper(getActivity(), photoFolder);
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roommate_add, container, false);
        // The restore below relies on mTakePhotoHelper, which onCreate has already built.
        ButterKnife.bind(this, view);
        // 接收到保存的信息
        if (savedInstanceState != null) {
            File photo = (File) savedInstanceState.getSerializable(IntentExtras.OBJ_PHOTO_FILE);
            if (photo != null) {
                mTakePhotoHelper.setPhoto(photo);
            }
        }
        initView();

        hideKeyboard();
        return view;
    }

    private void initView() {
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the characters left out of 140; for example, 25 typed
                // characters show 115. Past 140 the counter is not updated and keeps its last
                // value.
                if (s.length() <= 140) {
                    mTvDescCounter.setText(String.valueOf(140 - s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String schoolName = mUser.getSchoolname();
        mTvSchool.setText(schoolName);

        int grade = mUser.getAttenddate();
        // A zero attenddate leaves the grade empty, so publish asks the user to pick one.
        if (grade != 0) {
            mTvGrade.setText(String.valueOf(grade));
        }

        // This replaces the debouncing listener the binder set during ButterKnife.bind. Both
        // listeners lead to attendDateSelect.
        mViewGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendDateSelect();
            }
        });

        // This tip entry is the add-photo cell. publish counts photos as size minus one, and
        // onPhotoPreviewClick shifts its index by one, because of it.
        mPhotoEntities.add(new LocalFeedPhoto(null, null, true));
        mPhotoAdapter = new FeedPhotoAddAdapter(mPhotoEntities, this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRvPhotos.setLayoutManager(gridLayoutManager);
        mRvPhotos.setAdapter(mPhotoAdapter);
    }

    @OnClick({R.id.view_school, R.id.view_sex_man, R.id.view_sex_woman, R.id.view_grade,
            R.id.tv_desc_counter})
    public void onClick(View view) {

        // Only the two sex cases reach the icon update below. The school and grade cases return
        // early, and the counter id has no case, so a tap on it only redraws the icons from
        // mIsWoman.
        switch (view.getId()) {
            case R.id.view_school: {
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, true);
                startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                return;
            }
            case R.id.view_sex_man: {
                mIsWoman = false;
                break;
            }
            case R.id.view_sex_woman: {
                mIsWoman = true;
                break;
            }
            case R.id.view_grade: {
                attendDateSelect();
                return;
            }
        }
        if (mIsWoman) {
            mIvSexManCb.setImageResource(R.drawable.cb_unchecked);
            mIvSexWomanCb.setImageResource(R.drawable.ic_cb_selected);

        } else {
            mIvSexManCb.setImageResource(R.drawable.ic_cb_selected);
            mIvSexWomanCb.setImageResource(R.drawable.cb_unchecked);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolEvent(School school) {
        // A null event is ignored. A chosen school overrides the user's school id in
        // publishRequest.
        if (school != null) {
            mSchool = school;
            mTvSchool.setText(mSchool.getName());
            Logger.d(TAG, "<<<< onSchoolEvent - school: " + mSchool.toString());
        }
    }

    public void publish() {
        // The checks run in order: description, then height, then grade. The first failure shows a
        // toast and returns before the loading dialog appears.
        final String desc = mEtDesc.getText().toString();
        if (StringUtils.isEmpty(desc)) {
            toast("描述不能为空哦");
            return;
        }
        String height = mEtHeight.getText().toString().trim();
        // An empty height passes here; publishRequest then sends 0.
        if (!StringUtils.isEmpty(height) && !ValidateUtils.isNumber(height)) {
            toast("请输入正确格式的身高哦");
            return;
        }

        String age = mTvGrade.getText().toString().trim();
        if (StringUtils.isEmpty(age)) {
            toast("请选择年级哦");
            return;
        }

        mLoadingDialog = showLoadingDialogNoTitle("正在发布...");
        final ArrayList<FileUploadService.UploadFileEntity> photos = new ArrayList<>();
        // Each attempt lists only its own uploads.
        mUploadedPhotos.clear();
        // More than one entry means at least one photo besides the tip.
        if (mPhotoEntities != null && mPhotoEntities.size() > 1) {
            // For example, the tip plus three photos gives a size of 4, so the upload starts after
            // the third successful compression.
            final int photoSize = mPhotoEntities.size() - 1;
            for (final LocalFeedPhoto entity : mPhotoEntities) {
                if (!entity.isPhotoTip && !StringUtils.isEmpty(entity.getLocalPath())) {
                    Luban.get(getActivity()).load(new File(entity.getLocalPath()))
                            .putGear(1)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Results that arrive after the fragment has detached are
                                    // dropped.
                                    if (file != null && getActivity() != null) {
                                        String remoteFileName = file.getName();
                                        Logger.d(TAG, "<<<< 压缩成功： " + file.getAbsolutePath()
                                                + ", remoteFileName: " + remoteFileName);
                                        // The remote name is the compressed file's name. It is
                                        // stored on the entity and copied into mUploadedPhotos,
                                        // which the upload-result handler turns into URLs.
                                        entity.setRemoteFileName(remoteFileName);
                                        photos.add(new FileUploadService.UploadFileEntity(file.getAbsolutePath(),
                                                remoteFileName));
                                        mUploadedPhotos.add(new LocalFeedPhoto(entity.localPath, entity.remoteFileName, entity.isPhotoTip));
                                        // Compressions finish asynchronously, so the service
                                        // starts only once the count reaches photoSize and then
                                        // receives the full list. The logged name is just the last
                                        // photo's.
                                        if (photos.size() == photoSize) {
                                            Logger.d(TAG, "<<<< 开始上传: " + remoteFileName);
                                            Intent intent = new Intent(getActivity(),
                                                    FileUploadService.class);
                                            intent.setAction(IntentAction.UPLOAD_PHOTO_LIST);
                                            intent.putParcelableArrayListExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY_LIST, photos);
                                            getActivity().startService(SystemUtils.getExplicitIntent(getActivity(), intent));
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed photo never reaches photos, so the count cannot
                                    // reach photoSize and this attempt starts no upload.
                                    if (getActivity() != null) {
                                        mLoadingDialog.dismiss();
                                        toast("图片上传失败");
                                    }
                                }
                            }).launch();
                }
            }
        } else {
            // With no photos, the feed is sent directly with an empty picture list.
            publishRequest("");
        }
    }

    /**
     * The form values are read again because this method also runs later, from the upload-result
     * event.
     */
    private void publishRequest(String pics) {
        final String desc = mEtDesc.getText().toString();
        String height = mEtHeight.getText().toString().trim();
        String age = mTvGrade.getText().toString().trim();

        // Empty height or grade becomes "0" so the Integer.parseInt calls below get integer text.
        if (StringUtils.isEmpty(height)) {
            height = "0";
        }
        if (StringUtils.isEmpty(age)) {
            age = "0";
        }

        String schoolId;
        if (mSchool == null) {
            schoolId = String.valueOf(mUser.getSchoolid());
        } else {
            schoolId = String.valueOf(mSchool.getId());
        }

        String userId = String.valueOf(mUser.getId());
        // The request runs on the io scheduler and reports on the main thread. It is added to
        // mSubscriptions so that it is tracked with the fragment's other subscriptions.
        mSubscriptions.add(
                RequestManager.getApiManager().newroommatefeed(
                        ClientApplication.getInstance().getToken(),
                        userId, mIsWoman, schoolId, desc, pics,
                        Integer.parseInt(height), Integer.parseInt(age))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is dismissed only while attached; handleError runs
                                // either way.
                                if (getActivity() != null) {
                                    mLoadingDialog.dismiss();
                                }
                                handleError(e);
                            }

                            @Override
                            public void onNext(BooleanResponse booleanResponse) {
                                // On success the host activity is finished. Otherwise the server's
                                // message is shown and the form stays open for another try.
                                if (booleanResponse.isSuccess()) {
                                    toast("发布成功");
                                    if (getActivity() != null) {
                                        mLoadingDialog.dismiss();
                                        getActivity().finish();
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        mLoadingDialog.dismiss();
                                    }
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        })
        );
    }

    @Override
    public void onPhotoAddClick() {
        // The request emits a single Boolean that is true only when both storage read and camera
        // are granted; on denial nothing is shown.
        RxPermissions.getInstance(getActivity()).
                request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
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
                        if (granted) {
                            new MaterialDialog.Builder(getActivity())
                                    .items(R.array.array_photo)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                            // which is the position within R.array.array_photo: 0
                                            // opens the gallery and 1 opens the camera, so that
                                            // array's order must match.
                                            if (which == 0) {
                                                pickPhoto();
                                            } else if (1 == which) {
                                                takePhoto();
                                            }
                                        }
                                    }).show();
                        }
                    }
                });
    }

    @Override
    public void onPhotoPreviewClick(int currentIndex) {
        // The preview list leaves out the tip. currentIndex is shifted down by one to match, since
        // the tip sits at index 0 of mPhotoEntities.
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
     * The helper starts the camera for this fragment, and its result comes back as
     * TakePhotoHelper.REQUEST_TAKE_PHOTO.
     */
    private void takePhoto() {
        if (getActivity() == null) {
            return;
        }
        if (mTakePhotoHelper != null) {
            mTakePhotoHelper.takePhotoForFragment(this);
        }
    }

    /**
     * The picker accepts any image type that can be opened as a stream. Its result arrives under
     * REQUEST_CODE_PICK_PHOTO.
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    /**
     * Each uploaded photo becomes the base URL, a separator, the remote name and ";". For example,
     * a.jpg and b.jpg give ".../a.jpg;.../b.jpg;". The loading dialog, when there is one, is
     * dismissed here whether or not the fragment is attached, before the feed request returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotosUploadResultEvent(FileUploadService.UploadResult uploadResult) {
        if (uploadResult != null && getActivity() != null) {
            Logger.d(TAG, "<<<< uploadResult: " + uploadResult.toString());
            if (uploadResult.isSuccess) {
                StringBuilder pics = new StringBuilder();
                for (LocalFeedPhoto entity : mUploadedPhotos) {
                    if (!entity.isPhotoTip) {
                        pics.append(AppConfig.uploadUrl() + "/images" + File.separator + entity.getRemoteFileName());
                        pics.append(";");
                    }
                }
                publishRequest(pics.toString());
            } else {
                // On failure, mUploadedPhotos keeps its entries until the next publish clears
                // them.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "<<<< onActivityResult <<<< ：" + requestCode + ", " + resultCode);
        // Camera results use REQUEST_TAKE_PHOTO. The captured file comes from mTakePhotoHelper, is
        // decoded with bounds 1080 by 1920, and is saved as "c_" plus its name in the app folder.
        // The scaled copy is what gets listed.
        if (requestCode == TakePhotoHelper.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            File photo = mTakePhotoHelper.getPhoto();
            if (photo != null) {
                File appFolder = new File(Environment.getExternalStorageDirectory(), "joco");
                File scaledFile = BitmapUtils.saveToFile(
                        BitmapUtils.decodeBitmapFromFile(photo.getAbsoluteFile(), 1080, 1920),
                        appFolder, "c_" + photo.getName());
                if (scaledFile != null) {
                    updatePhotoAdapter(scaledFile.getAbsolutePath(), scaledFile.getName(), false);
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            // The gallery path is resolved from the returned URI, and the file is listed
            // uncompressed; publish compresses it later. A null path adds nothing.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && getActivity() != null) {
                    String path = FileUtils.getPathFromUri(getActivity(), uri);
                    Logger.d(TAG, ">>>> 图片库选择图片: " + path);
                    File f = path == null ? null : new File(path);
                    if (f != null) {
                        updatePhotoAdapter(path, f.getName(), false);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The new entry goes after the existing ones, so the tip stays first. The adapter gets the
     * whole list and a full refresh.
     */
    private void updatePhotoAdapter(String path, String fileName, boolean isAddTip) {
        Logger.d(TAG, "<<<< updatePhotoAdapter : " + path + ", fileName: " + fileName
                + ", isAddTip: " + isAddTip);
        mPhotoEntities.add(new LocalFeedPhoto(path, fileName, isAddTip));
        mPhotoAdapter.updateData(mPhotoEntities);
        mPhotoAdapter.notifyDataSetChanged();
    }

    private void attendDateSelect() {
        DateTime dateTime = new DateTime();
        // The choices run from four years before the current year to one year after it, six
        // entries in all. For a current year Y, the list is Y-4 through Y+1.
        int endYear = dateTime.getYear() + 1;
        int startYear = endYear - 5;
        if (endYear > startYear) {
            String years[] = new String[endYear - startYear + 1];
            for (int i = 0; i <= endYear - startYear; i++) {
                years[i] = String.valueOf(startYear + i);
            }
            new MaterialDialog.Builder(getActivity())
                    .title("入学年份")
                    .items(years)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // The picked year becomes the grade text, which publish checks and
                            // publishRequest sends as the age value.
                            if (text != null && text.length() > 0) {
                                mTvGrade.setText(text.toString());
                            }
                        }
                    })
                    .show();
        }
    }
}
