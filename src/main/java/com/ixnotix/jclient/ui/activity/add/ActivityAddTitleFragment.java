/*
 * Edits the title of a new activity. A saved ActivityTitle passed through newInstance prefills the
 * text box. An RxBinding text-change stream keeps a counter of the characters left under the
 * limit. getTitle trims the input and returns it as an ActivityAddInfoActivity.ActivityTitle, or
 * null after a toast.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import rx.Subscriber;

/**
 * 活动添加标题界面。
 *
 */
public class ActivityAddTitleFragment extends BaseFragment {

    private static final String TAG = ActivityAddTitleFragment.class.getSimpleName();

    /**
     * The counter and getTitle both use this limit, but only getTitle rejects longer input.
     */
    private static final int TITLE_MAX_LENGTH = 24;

    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.tv_counter)
    TextView mTvCounter;

    public static ActivityAddTitleFragment newInstance(ActivityAddInfoActivity.ActivityTitle activityTitle) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_TITLE, activityTitle);
        ActivityAddTitleFragment fragment = new ActivityAddTitleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_title, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            setUpView((ActivityAddInfoActivity.ActivityTitle) getArguments().getSerializable(IntentExtras.OBJ_ACTIVITY_TITLE));
        }

        // textChanges emits the current text as soon as it is subscribed, and the prefill runs
        // first, so the counter starts from the saved title's length.
        RxTextView.textChanges(mEtTitle).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CharSequence charSequence) {
                Logger.d(TAG, "<<<< textChanges - charSequence:" + charSequence);
                int length = charSequence.length();
                // The counter shows remaining characters based on the untrimmed length. For
                // example, 20 characters show 4 in the secondary color, while 24 show 0 and 26
                // show -2, both in red.
                if (length < TITLE_MAX_LENGTH) {
                    mTvCounter.setText(String.valueOf(TITLE_MAX_LENGTH-length));
                    mTvCounter.setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    mTvCounter.setText(String.valueOf(TITLE_MAX_LENGTH-length));
                    mTvCounter.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });

        return view;
    }

    private void setUpView(ActivityAddInfoActivity.ActivityTitle activityTitle) {
        // A null or empty saved title is skipped, leaving the box as the layout defines it.
        if (activityTitle != null && !StringUtils.isEmpty(activityTitle.title)) {
            mEtTitle.setText(activityTitle.title);
        }
    }

    /**
     * The text is trimmed first, so surrounding spaces neither count toward the 24 limit nor pass
     * as a title. Blank input and input longer than 24 characters both return null after a toast.
     */
    public ActivityAddInfoActivity.ActivityTitle getTitle() {
        ActivityAddInfoActivity.ActivityTitle activityTitle = null;
        String title = mEtTitle.getText().toString().trim();
        if (!StringUtils.isEmpty(title)) {
            if (title.length() <= TITLE_MAX_LENGTH) {
                activityTitle = new ActivityAddInfoActivity.ActivityTitle(title);
            } else {
                toast("标题太长了哦");
            }
        } else {
            toast("还没有输入标题内容哦");
        }

        return activityTitle;
    }
}
