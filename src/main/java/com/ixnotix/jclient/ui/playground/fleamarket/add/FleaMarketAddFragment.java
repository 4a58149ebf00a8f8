/*
 * Lets a user publish a flea-market listing with a description, current and original price, a
 * mobile number and optional photos. Photos come from the gallery or the camera and are appended
 * to mPhotoEntities, whose first entry is the "add photo" tile. publish validates the form and
 * then either sends the request at once or compresses each photo with Luban. Once every photo is
 * compressed, it starts FileUploadService, whose UploadResult comes back over EventBus to
 * onPhotosUploadResultEvent; that builds the picture URL list and calls publishRequest. The
 * EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.ixnotix.jclient.util.ValidateUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 说明：二手市场——发布
 */
public class FleaMarketAddFragment extends BaseFragment implements FeedPhotoAddAdapter.OnPhotoActionCLickListener {

	private static final String TAG = FleaMarketAddFragment.class.getSimpleName();

	/**
	 * Built in onCreate with a folder on external storage, or with null when no SD card is
	 * mounted; read again in onActivityResult through getPhoto.
	 */
	private TakePhotoHelper mTakePhotoHelper;

	/**
	 * Must differ from TakePhotoHelper.REQUEST_TAKE_PHOTO, which onActivityResult uses to recognise camera results.
	 */
	private static final int REQUEST_CODE_PICK_PHOTO = 20000;

	/**
	 * Shown by publish and dismissed by a compression error, the request callbacks or a failed
	 * upload event.
	 */
	private MaterialDialog mLoadingDialog;

	@Bind(R.id.et_desc)
	EditText mEtDesc; // 说点什么
	@Bind(R.id.tv_desc_counter)
	TextView mTvDescCounter; // 说点什么-字数提示
	@Bind(R.id.et_original_price)
	EditText mEtOriginalPrice; // 原价
	@Bind(R.id.et_current_price)
	EditText mEtCurrentPrice; // 现价
	@Bind(R.id.rv_photos)
	RecyclerView mRvPhotos; // 照片墙

	@Bind(R.id.et_user_mobile)
	EditText metUserMobile; // 手机号码

	/**
	 * Supplies the id, school id and sex that publish and publishRequest read.
	 */
	private User mUser;
	/**
	 * Only onSchoolEvent assigns a non-null value.
	 */
	private School mSchool;

	/**
	 * Index 0 always holds the tile added in initView, so size minus one is the number of real
	 * photos.
	 */
	private ArrayList<LocalFeedPhoto> mPhotoEntities;
	private FeedPhotoAddAdapter mPhotoAdapter;

	/**
	 * Filled by the compression callbacks and read by onPhotosUploadResultEvent to build the URLs;
	 * cleared at the start of each publishing attempt.
	 */
	private List<LocalFeedPhoto> mUploadedPhotos; // 压缩完成待上传的图片list

	public static FleaMarketAddFragment newInstance() {
		FleaMarketAddFragment fragment = new FleaMarketAddFragment();
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取登录用户信息
		mUser = getCurrentUser();
		// 学校信息通过事件获取
		mSchool = null;
		mPhotoEntities = new ArrayList<>();
		mUploadedPhotos = new ArrayList<>();
		// Stays null when no SD card is mounted.
		File photoFolder = null;
		if (SystemUtils.mountedSdCard()) {
			File appFolder = new File(Environment.getExternalStorageDirectory(),
					"joco");
			photoFolder = new File(appFolder, "images");
		}
		mTakePhotoHelper = new TakePhotoHelper(getActivity(), photoFolder);
		// Registering here lets onSchoolEvent and onPhotosUploadResultEvent receive events for the
		// whole fragment lifetime.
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
		View view = inflater.inflate(R.layout.fragment_flea_market_add, container, false);
		// Binding must come before initView, which uses the bound fields.
		ButterKnife.bind(this, view);
		initView();
		hideKeyboard();
		return view;
	}

	private void initView() {
		// 实时更新提示字数
		mEtDesc.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 显示剩余可输入字符数
				if (s.length() <= 140) {
					mTvDescCounter.setText(String.valueOf(140 - s.length()));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// 照片墙
		// 添加消息发布图片默认icon
		mPhotoEntities.add(new LocalFeedPhoto(null, null, true));
		// The adapter is given the list itself, with the tile as its first entry.
		mPhotoAdapter = new FeedPhotoAddAdapter(mPhotoEntities, this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
		mRvPhotos.setLayoutManager(gridLayoutManager);
		mRvPhotos.setAdapter(mPhotoAdapter);
	}

	@Override
	public void onPhotoAddClick() {
		// The choice dialog is shown only when granted is true; a denial does nothing visible.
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
						if (granted) {
							new MaterialDialog.Builder(getActivity())
									.items(R.array.array_photo)
									.itemsCallback(new MaterialDialog.ListCallback() {
										@Override
										public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
											// Position 0 opens the gallery and position 1 the
											// camera; any other position does nothing.
											if (which == 0) {
												// 从图片库选择
												pickPhoto();
											} else if (1 ==which) {
												// 打开摄像头拍照
												takePhoto();
											}
										}
									}).show();
						}
					}
				});
	}

	/**
	 * 图片库选择图片
	 */
	private void pickPhoto() {
		// 选取本地图片
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// The result is handled in onActivityResult under REQUEST_CODE_PICK_PHOTO.
		startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
	}

	/**
	 * 发布：描述、价格、联系方式、照片
	 */
	public void publish() {
		// Checks run in order (description present, both prices numeric, mobile present,
		// description at most 140 characters), and the first failure shows a toast and stops.
		String desc = mEtDesc.getText().toString().trim();
		if (StringUtils.isEmpty(desc)) {
			// 描述内容不能为空，不然别人不知道卖的是什么
			toast("描述不能为空哦");
		} else {
			// 现价
			String currentPrice = mEtCurrentPrice.getText().toString().trim();
			// 原价
			String originalPrice = mEtOriginalPrice.getText().toString().trim();
			if (ValidateUtils.isNumber(currentPrice) && ValidateUtils.isNumber(originalPrice)) {
				// 手机号
				String mobile = metUserMobile.getText().toString().trim();
				if (StringUtils.isEmpty(mobile)) {
					// The sex flag only chooses the wording of the prompt.
					if (mUser.isSex()) {
						toast("帅哥、留个联系方式吧");
					} else {
						toast("美女、留个联系方式吧");
					}
				} else {
					// 描述字数是否超出限制
					if (desc.length() > 140) {
						toast("物品描述太长了哦");
					} else {
						// The dialog stays up until the request or upload path finishes.
						mLoadingDialog = showLoadingDialogNoTitle("正在发布");
						Logger.d(TAG, "<<<< mPhotoEntities: " + mPhotoEntities.size());
						// 待上传图片
						final ArrayList<FileUploadService.UploadFileEntity> photos = new ArrayList<>();
						// Each attempt lists only its own uploads.
						mUploadedPhotos.clear();
						// More than one entry means at least one real photo beside the tile; with
						// none, the request goes out at once with an empty picture list.
						if (mPhotoEntities != null && mPhotoEntities.size() > 1) {
							// 压缩并上传用户选择的图片
							final int photoSize = mPhotoEntities.size() - 1;
							// Compressions run asynchronously, and their callbacks share photos
							// and mUploadedPhotos.
							for (final LocalFeedPhoto entity : mPhotoEntities) {
								if (!entity.isPhotoTip && !StringUtils.isEmpty(entity.getLocalPath())) {
									// 开始压缩
									Luban.get(getActivity()).load(new File(entity.getLocalPath()))
											.putGear(1)
											.setCompressListener(new OnCompressListener() {
												@Override
												public void onStart() {
												}

												@Override
												public void onSuccess(File file) {
													// 图片压缩成功
													if (file != null && getActivity() != null) {
														// The compressed file's name becomes the remote
														// name, stored on the entity and copied into
														// mUploadedPhotos.
														String remoteFileName = file.getName();
														Logger.d(TAG, "<<<< 压缩成功： " + file.getAbsolutePath() +
																", remoteFileName: " + remoteFileName);
														entity.setRemoteFileName(remoteFileName);
														// add到待上传队列
														photos.add(new FileUploadService.UploadFileEntity(
																file.getAbsolutePath(), remoteFileName));
														// 添加到待请求接口更新列表
														mUploadedPhotos.add(new LocalFeedPhoto(
																entity.localPath, entity.remoteFileName, entity.isPhotoTip));
														// 所有图片压缩完成后，开启上传服务
														if (photos.size() == photoSize) {
															// With three photos the list has four entries, so
															// photoSize is 3, and the third successful
															// compression starts one upload carrying all three
															// files.
															Logger.d(TAG, "<<<< 开始上传: " + remoteFileName);
															Intent intent = new Intent(
																	getActivity(), FileUploadService.class);
															intent.setAction(IntentAction.UPLOAD_PHOTO_LIST);
															intent.putParcelableArrayListExtra(
																	IntentExtras.OBJ_UPLOAD_FILE_ENTITY_LIST, photos);
															// The service reports back through an UploadResult
															// event.
															getActivity().startService(
																	SystemUtils.getExplicitIntent(getActivity(), intent));
														}
													}
												}

												@Override
												public void onError(Throwable e) {
													// 压缩异常错误提示
													if (getActivity() != null) {
														// A compression failure closes the dialog and ends
														// this attempt with a toast.
														mLoadingDialog.dismiss();
														toast("图片上传失败");
													}
												}
											}).launch();
								}
							}
						} else {
							// 无图片
							publishRequest("");
						}
					}
				}
			} else {
				// Shown when either price is not numeric.
				toast("输入的价格格式不合法哦");
			}
		}
	}

	/**
	 * 请求发布接口
	 *
	 * @param pics 图片地址，以“;”分隔
	 */
	private void publishRequest(String pics) {
		// The school id comes from the user, not from mSchool.
		String sid = String.valueOf(mUser.getSchoolid()); // 学校ID
		String desc = mEtDesc.getText().toString().trim(); // 商品描述

		String currentPriceStr = mEtCurrentPrice.getText().toString().trim(); // 现价
		String originalPriceStr = mEtOriginalPrice.getText().toString().trim(); // 原价
		// The fields are read again here, so the values sent are those present when the request
		// starts.
		int currentPriceInt = Integer.parseInt(currentPriceStr);
		int originalPriceInt = Integer.parseInt(originalPriceStr);
		String mobile = metUserMobile.getText().toString().trim(); // 联系方式
		// The call runs on the io scheduler and its results arrive on the main thread.
		RequestManager.getApiManager()
				.newfleamarketfeed(ClientApplication.getInstance().getToken(),
						String.valueOf(mUser.getId()), sid, mobile, desc, currentPriceInt, originalPriceInt, pics)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BooleanResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The dialog is touched only while the fragment is still attached.
						if (getActivity() != null) {
							mLoadingDialog.dismiss();
						}
						handleError(e);
					}

					@Override
					public void onNext(BooleanResponse booleanResponse) {
						if (getActivity() != null) {
							mLoadingDialog.dismiss();
						}
						// On success the host activity finishes; otherwise the server message is
						// shown and the form stays open.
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
	 * 图片上传服务返回结果
	 *
	 * @param uploadResult
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPhotosUploadResultEvent(FileUploadService.UploadResult uploadResult) {
		// A null result or a detached fragment falls through to the dismiss below.
		if (uploadResult != null && getActivity() != null) {
			Logger.d(TAG, "<<<< uploadResult: " + uploadResult.toString());
			if (uploadResult.isSuccess) {
				// 上传成功，拼接图片地址
				StringBuilder pics = new StringBuilder();
				for (LocalFeedPhoto entity : mUploadedPhotos) {
					if (!entity.isPhotoTip) {
						Logger.d(TAG, "<<<< entity.remoteFileName: " + entity.remoteFileName);
						// Each URL is uploadUrl plus "/images/" plus the name, followed by ";",
						// e.g. "…/images/a.jpg;…/images/b.jpg;" with a trailing separator.
						pics.append(AppConfig.uploadUrl() + "/images" + File.separator + entity.remoteFileName);
						pics.append(";");
					}
				}
				// 请求接口
				publishRequest(pics.toString());
				// The request's own callbacks close the dialog.
				return;
			} else {
				// The toast carries the service's result text.
				toast("图片上传失败: " + uploadResult.result);
			}
		}
		// Reached on failure or skip; success returns before this point.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera results, gallery results and any other request code are each handled in their own
		// branch.
		Logger.d(TAG, "<<<< onActivityResult <<<< ：" + requestCode + ", " + resultCode);
		// 通过拍照获取图片
		if (requestCode == TakePhotoHelper.REQUEST_TAKE_PHOTO
				&& resultCode == Activity.RESULT_OK) {
			// 获取本地图片
			File photoFile = mTakePhotoHelper.getPhoto();
			// The camera photo is decoded with the 1080 and 1920 bounds and saved as a copy
			// prefixed "c_" in the joco folder, and that copy joins the wall.
			if (photoFile != null) {
				// 图片压缩
				File appFolder = new File(Environment.getExternalStorageDirectory(),
						"joco");
				// hxw 1920 x 1080
				Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(
						photoFile.getAbsoluteFile(), 1080, 1920);
				File file = BitmapUtils.saveToFile(bitmap, appFolder, "c_" + photoFile.getName());
				// When saving returns null, nothing is added.
				if (file != null) {
					updatePhotoAdapter(file.getAbsolutePath(), file.getName(), false);
				}
			}
		} else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
			// The result code is not checked here; a cancelled pick gives no data and is skipped.
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null && getActivity() != null) {
					// A URI that cannot be turned into a path adds nothing.
					final String path = FileUtils.getPathFromUri(getActivity(), uri);
					Logger.d(TAG, ">>>> 图片库选择图片: " + path);
					File file = path == null ? null : new File(path);
					// 添加到照片墙中
					if (file != null) {
						updatePhotoAdapter(path, file.getName(), false);
					}
				}
			}
		} else {
			// Any other request code is passed to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 更新照片墙数据
	 *
	 * @param path 本地地址
	 * @param fileName 文件名
	 * @param isAddTip 是否为添加照片类型
	 */
	private void updatePhotoAdapter(String path, String fileName, boolean isAddTip) {
		Logger.d(TAG, "<<<< updatePhotoAdapter : " + path + ", fileName: " + fileName
				+ ", isAddTip: " + isAddTip);
		// New photos are appended after the tile; both callers pass false for isAddTip.
		mPhotoEntities.add(new LocalFeedPhoto(path, fileName, isAddTip));
		mPhotoAdapter.updateData(mPhotoEntities);
		// The adapter is refreshed after its data is replaced so the grid redraws.
		mPhotoAdapter.notifyDataSetChanged();
	}

	/**
	 * 预览照片墙中的图片
	 *
	 * @param currentIndex
	 */
	@Override
	public void onPhotoPreviewClick(int currentIndex) {
		// Only real photos with a local path are collected, so the tile never appears in the
		// preview.
		ArrayList<LocalFeedPhoto> mPhotos = new ArrayList<>();
		// 收集已选择的本地图片
		for (LocalFeedPhoto e : mPhotoEntities) {
			if (!e.isPhotoTip && !StringUtils.isEmpty(e.getLocalPath())) {
				mPhotos.add(new LocalFeedPhoto(e.getLocalPath(), e.remoteFileName, false));
			}
		}
		// 不为空，则打开预览
		if (!mPhotos.isEmpty()) {
			// The grid position includes the tile at 0, so tapping position 2 opens preview index
			// 1, the second photo.
			startActivity(PhotosPageActivity.preview(getActivity(), null,
					mPhotos, currentIndex - 1, false));
		}
	}

	/**
	 * 开启相机进行拍照
	 */
	private void takePhoto() {
		// Skipped when the fragment is detached or the helper was never built.
		if (getActivity() != null && mTakePhotoHelper != null) {
			mTakePhotoHelper.takePhotoForFragment(this);
		}
	}

	/**
	 * 接收学校信息
	 *
	 * @param school
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSchoolEvent(School school) {
		// A null event leaves the previous school in place.
		if (school != null) {
			mSchool = school;
		}
	}
}
