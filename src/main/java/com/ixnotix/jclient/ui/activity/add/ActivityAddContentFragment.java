/*
 * Edits an activity's description as plain text and hands it back to the host activity as an
 * ActivityContent. newInstance stores an initial value in the arguments, and onCreateView reads it
 * back after binding the views. The host calls getContent when Done is pressed, and a null result
 * there keeps the screen open. Tapping the image view opens the system picker, and
 * onActivityResult resolves the chosen Uri to a file path through FileUtils.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.FileUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ActivityAddContentFragment extends BaseFragment {

    private static final String TAG = ActivityAddContentFragment.class.getSimpleName();



    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_insert_image)
    TextView mTvInsertImage;
    @Bind(R.id.tv_insert_title)
    TextView mTvInsertTitle;

    /**
     * The content goes into the arguments bundle as a Serializable, so it is restored when the
     * fragment is re-created. It may be null, which setupView ignores.
     */
    public static ActivityAddContentFragment newInstance(ActivityAddInfoActivity.ActivityContent content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentExtras.OBJ_ACTIVITY_CONTENT, content);
        ActivityAddContentFragment fragment = new ActivityAddContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_content, container, false);
        // Binding must happen before any bound field is read.
        ButterKnife.bind(this, view);
        // Arguments are null only for an instance built without newInstance.
        if (getArguments() != null) {
            ActivityAddInfoActivity.ActivityContent content = (ActivityAddInfoActivity.ActivityContent)getArguments().getSerializable(IntentExtras.OBJ_ACTIVITY_CONTENT);
            setupView(content);
        }
        return view;
    }

    private void setupView(ActivityAddInfoActivity.ActivityContent content) {
        // Both a null content and empty text are skipped, so the method only logs when there is
        // something to show.
        if (content != null && !StringUtils.isEmpty(content.content)) {
            Logger.d(TAG, "<<<< setupView - activityContent: " + content.content);
        }

    }

    /**
     * Reads the editor's raw text. For example, "" gives a toast and null, while "abc" gives
     * ActivityContent("abc"). The views must still be bound when this is called.
     */
    public ActivityAddInfoActivity.ActivityContent getContent() {
        String content = buildContentData();
        if (!StringUtils.isEmpty(content)) {
            return new ActivityAddInfoActivity.ActivityContent(content);
        } else {
            toast("还没有输入活动内容哦");
        }
        return null;
    }

    @OnClick({R.id.tv_insert_image, R.id.tv_insert_title})
    public void onClick(View view) {
        // Ids are compared one by one, so each new view listed in @OnClick needs its own case
        // here.
        switch (view.getId()) {
            case R.id.tv_insert_image:
                pickPhoto();
                break;
        }
    }


    /**
     * Marks picker results so onActivityResult can tell them apart from other results.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 20000;
    private void pickPhoto() {
        Intent getPhotoIntent = new Intent();
        getPhotoIntent.setType("image/*");
        getPhotoIntent.setAction(Intent.ACTION_GET_CONTENT);
        getPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getPhotoIntent, REQUEST_CODE_PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying another request code or no Intent are ignored.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && data != null) {
            Uri uri = data.getData();
            // getActivity() is null once the fragment is detached, and FileUtils needs it as the
            // Context for resolving the Uri.
            if (uri != null && getActivity() != null) {
                String path = FileUtils.getPathFromUri(getActivity(), uri);
                Logger.d(TAG, ">>>> 图片库选择图片: " + path);
                insertBitmap(path);
            }
        }
    }

    private void insertBitmap(String picPath) {
        if (!StringUtils.isEmpty(picPath)) {
        }
    }

    private void insertText(String text) {
        if (!StringUtils.isEmpty(text)) {
        }
    }

    private String buildContentData() {
        return mEtContent.getText().toString();
    }



    /**
     * Serializable holder for a list of ContentDataEntity pieces.
     */
    public static class ContentResult implements Serializable {
        /**
         * A fixed serialVersionUID keeps older serialized forms readable while the fields stay
         * compatible.
         */
        private static final long serialVersionUID = 4042467647013966574L;

        public List<ContentDataEntity> content;

        public ContentResult(List<ContentDataEntity> data) {
            this.content = data;
        }
    }

    /**
     * One piece of content with its index, a type string and its text.
     */
    public static class ContentDataEntity implements Serializable {
        private static final long serialVersionUID = 8140801093712125624L;

        public int index;
        public String type;
        public String content;

        public ContentDataEntity(int index, String type, String content) {
            this.index = index;
            this.type = type;
            this.content = content;
        }
    }
}
