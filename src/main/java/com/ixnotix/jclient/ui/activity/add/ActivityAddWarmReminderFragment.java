/*
 * Edits the warm reminder text of a new activity. A saved ActivityWarmReminder passed through
 * newInstance prefills the text box when the view is created. getWarmReminder reads the trimmed
 * text back as a new ActivityWarmReminder, and no length limit is applied.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.StringUtils;

/**
 * 活动添加温馨提醒界面。
 *
 */
public class ActivityAddWarmReminderFragment extends BaseFragment {

    @Bind(R.id.et_content)
    EditText mEtContent;

    /**
     * The reminder is stored as a Serializable in the arguments, so it is restored along with the
     * fragment.
     */
    public static ActivityAddWarmReminderFragment newInstance(ActivityAddInfoActivity.ActivityWarmReminder activityWarmReminder) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_WARM_REMINDER, activityWarmReminder);
        ActivityAddWarmReminderFragment fragment = new ActivityAddWarmReminderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_warm_reminder, container, false);
        // Views must be bound before setupView writes the saved text into mEtContent.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            setupView((ActivityAddInfoActivity.ActivityWarmReminder) arguments.getSerializable(IntentExtras.OBJ_ACTIVITY_WARM_REMINDER));
        }

        return view;
    }

    private void setupView(ActivityAddInfoActivity.ActivityWarmReminder activityWarmReminder) {
        // A null reminder or empty saved text leaves the box untouched.
        if (activityWarmReminder != null && !StringUtils.isEmpty(activityWarmReminder.warmReminder)) {
            mEtContent.setText(activityWarmReminder.warmReminder);
        }
    }

    /**
     * Returns null after a toast when the trimmed text is empty, so input made only of whitespace
     * counts as missing.
     */
    public ActivityAddInfoActivity.ActivityWarmReminder getWarmReminder() {
        ActivityAddInfoActivity.ActivityWarmReminder activityWarmReminder = null;
        String warmReminder = mEtContent.getText().toString().trim();
        if (!StringUtils.isEmpty(warmReminder)) {
            activityWarmReminder = new ActivityAddInfoActivity.ActivityWarmReminder(warmReminder);
        } else {
            toast("还没有输入提醒内容哦");
        }

        return activityWarmReminder;
    }
}
