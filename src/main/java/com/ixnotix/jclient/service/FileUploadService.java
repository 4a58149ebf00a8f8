/*
 * Uploads local files to an UpYun bucket from a background IntentService and reports each outcome
 * as an UploadResult event on EventBus. onHandleIntent dispatches on the intent action. The
 * single-file action unpacks one UploadFileEntity and calls uploadSingleFile. The list action
 * replaces mTasks with the batch and calls uploadFiles. Every upload goes through
 * UploadManager.blockUpload with a form signature made by md5 of the raw string plus a fixed
 * secret. In list mode, each success marks its entity in mTasks through updateUploadStatus, and
 * isAllFilesUploadSuccess decides when the batch-wide success event is posted.
 */
package com.ixnotix.jclient.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.util.ListUtils;
import com.ixnotix.jclient.util.Logger;
import com.upyun.library.common.UploadManager;
import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FileUploadService extends IntentService {

    private static final String TAG = FileUploadService.class.getSimpleName();

    /**
     * Holds the current batch of list uploads. Completion callbacks reach into it by position, so
     * its order must stay as it was when uploadFiles started.
     */
    private List<UploadFileEntity> mTasks;

    public FileUploadService() {
        super("ImageUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created once per service instance. Each list upload replaces its entries with its own
        // batch, so only that batch counts in isAllFilesUploadSuccess.
        mTasks = new ArrayList<>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with no action are ignored, and actions other than the two below do nothing.
        if (null != intent) {
            String action = intent.getAction();
            if (null == action)
                return;

            if (action.equals(IntentAction.UPLOAD_SINGLE_PHOTO)) {
                UploadFileEntity photoEntity = intent.getParcelableExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY);
                String file = photoEntity.localPath;
                String key = photoEntity.remoteName;
                Logger.d(TAG, "<<<< filePath: " + file + ", fileName: " + key);

                uploadSingleFile(file, key);
            } else if (action.equals(IntentAction.UPLOAD_PHOTO_LIST)) {
                // An empty or missing list leaves mTasks untouched and starts no uploads.
                List<UploadFileEntity> photoList = intent.getParcelableArrayListExtra(IntentExtras.OBJ_UPLOAD_FILE_ENTITY_LIST);
                if (ListUtils.isNotEmpty(photoList) && null != mTasks) {
                    mTasks.clear();
                    mTasks.addAll(photoList);
                    uploadFiles();
                }
            }
        }
    }

    /**
     * Builds the form parameters for one file, which is saved under /images/<key> in the bucket.
     * One UploadResult tagged with the local path is posted whether the upload succeeds or fails.
     */
    private void uploadSingleFile(final String filePath, String key) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", "YOUR_UPYUN_BUCKET");
        paramsMap.put("save-key", "/images/" + key);

        // 上传进度回调
        UpProgressListener progressListener = new UpProgressListener() {

            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // Logs an integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25%.
                Log.e(TAG, (100 * bytesWrite) / contentLength + "%");
            }
        };

        // 上传完成后，程序返回结果信息，result可查看返回信息
        // false 上传出现异常，请从result中查看异常信息
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                Log.e(TAG, "isSuccess: " +isSuccess+", result: " +result);

                // Subscribers can match this event to its file through the tag, which here is the
                // local path.
                EventBus.getDefault().post(new UploadResult(filePath, isSuccess, result));
            }
        };

        // 默认自行生成基于表单上传的signature
        SignatureListener signatureListener = new SignatureListener() {

            @Override
            public String getSignature(String raw) {
                return UpYunUtils.md5(raw + "YOUR_UPYUN_FORM_API_SECRET");
            }
        };

        UploadManager.getInstance().blockUpload(new File(filePath), paramsMap, signatureListener, completeListener, progressListener);
    }

    /**
     * Starts one blockUpload per entry of mTasks in list order, with no progress listener and one
     * shared signature listener. Each entry gets its own completion listener that captures its
     * index.
     */
    private void uploadFiles() {
        if (ListUtils.isNotEmpty(mTasks)) {
            UpProgressListener progressListener = null;
            SignatureListener signatureListener = new SignatureListener() {
                @Override
                public String getSignature(String raw) {
                    return UpYunUtils.md5(raw + "YOUR_UPYUN_FORM_API_SECRET");
                }
            };

            for (int i = 0; i<mTasks.size(); i++) {
                final UploadFileEntity entity = mTasks.get(i);
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("bucket", "YOUR_UPYUN_BUCKET");
                paramsMap.put("save-key", "/images/" + entity.remoteName);

                // Copies the loop index into a final local so the anonymous listener can capture
                // it and later mark the right entity.
                final int finalI = i;
                UpCompleteListener completeListener = new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        Log.e(TAG, "isSuccess: " +isSuccess+", result: " +result);
                        Logger.e(TAG, "<<<< " + entity.localPath + " 上传结果："+isSuccess);

                        // 判断是否上传成功，是否所有的都上传成功
                        if (!isSuccess) {
                            Logger.e(TAG, "<<<< 文件上传失败 : " + entity.localPath + ", result: " +result);
                            // Each failed file posts its own failure event with a null tag, so a
                            // batch with two failures posts two. The failed entity keeps isSuccess
                            // false, so this batch no longer reaches the all-success event.
                            EventBus.getDefault().post(new UploadResult(null, false, result));
                        } else {
                            // Marks this entity done, then rescans the whole list. The success
                            // event goes out only when every entry in mTasks is flagged, so with
                            // three files it fires no earlier than the third success.
                            updateUploadStatus(finalI, isSuccess);
                            if (isAllFilesUploadSuccess()) {
                                Logger.e(TAG, "<<<< 所有文件上传成功 <<<<");
                                EventBus.getDefault().post(new UploadResult(null, true, result));
                            }
                        }
                    }
                };

                Logger.d(TAG, "<<<< 开始上传：" + entity.localPath);
                UploadManager.getInstance().blockUpload(new File(entity.localPath), paramsMap, signatureListener, completeListener, progressListener);
            }
        }
    }

    /**
     * Returns true only when mTasks is non-empty and every entity has isSuccess set. An empty list
     * returns false.
     */
    private boolean isAllFilesUploadSuccess() {
        if (ListUtils.isNotEmpty(mTasks)) {
            for (UploadFileEntity entity : mTasks) {
                if (!entity.isSuccess)
                    return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets the flag of the entity at pos. An index beyond the list, as after the batch was
     * replaced by a shorter one, is ignored.
     */
    private void updateUploadStatus(int pos, boolean isSuccess) {
        if (ListUtils.isNotEmpty(mTasks)) {
            if (mTasks.size() > pos) {
                UploadFileEntity entity = mTasks.get(pos);
                entity.isSuccess = isSuccess;
            }
        }
    }

    /**
     * Describes one upload: the local file path, the name to save under /images/ remotely, and a
     * success flag. The flag travels with the parcel, so an entity sent already flagged counts as
     * done in a batch.
     */
    public static class UploadFileEntity implements Parcelable {
        public String localPath;
        public String remoteName;
        public boolean isSuccess;

        public UploadFileEntity(String localPath, String remoteName) {
            this.localPath = localPath;
            this.remoteName = remoteName;
            this.isSuccess = false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them: path, remote name,
         * then the flag as one byte, 1 for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.localPath);
            dest.writeString(this.remoteName);
            dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        }

        public static final Creator<UploadFileEntity> CREATOR = new Creator<UploadFileEntity>() {
            @Override
            public UploadFileEntity createFromParcel(Parcel source) {
                return new UploadFileEntity(source);
            }

            @Override
            public UploadFileEntity[] newArray(int size) {
                return new UploadFileEntity[size];
            }
        };

        /**
         * Reads the fields back in writeToParcel's order. Any byte other than 0 becomes true.
         */
        protected UploadFileEntity(Parcel in) {
            this.localPath = in.readString();
            this.remoteName = in.readString();
            this.isSuccess = in.readByte() != 0;
        }
    }

    /**
     * Event posted on EventBus for upload outcomes. The tag is the local path for single uploads
     * and null for batch events. The result carries the text returned by the upload completion
     * callback.
     */
    public static class UploadResult {
        public String tag;
        public boolean isSuccess;
        public String result;

        public UploadResult(String tag, boolean isSuccess, String result) {
            this.tag = tag;
            this.isSuccess = isSuccess;
            this.result = result;
        }

        @Override
        public String toString() {
            return "UploadResult{" +
                    "tag='" + tag + '\'' +
                    ", isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
