/*
 * Form page for an activity's consult phone number. It pre-fills the number passed in its
 * arguments. On request, it returns the trimmed input as an ActivityConsultMobile when the input
 * passes the phone-number check.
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
import com.ixnotix.jclient.util.ValidateUtils;

public class ActivityAddConsultFragment extends BaseFragment {
    private static final String TAG = ActivityAddConsultFragment.class.getSimpleName();

    @Bind(R.id.et_mobile)
    EditText mEtMobile;

    /**
     * Stores the given number in the arguments, so onCreateView pre-fills the field with it.
     */
    public static ActivityAddConsultFragment newInstance(ActivityAddInfoActivity.ActivityConsultMobile activityConsultMobile) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_CONSULT_MOBILE, activityConsultMobile);
        ActivityAddConsultFragment fragment = new ActivityAddConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with no arguments, so onCreateView skips setupView and the field stays
     * empty.
     */
    public static ActivityAddConsultFragment newInstance() {
        ActivityAddConsultFragment fragment = new ActivityAddConsultFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_consult, container, false);
        ButterKnife.bind(this, view);

        // Runs before setupView, so the field starts empty unless the argument holds a number.
        mEtMobile.setText("");

        if (getArguments() != null) {
            ActivityAddInfoActivity.ActivityConsultMobile activityConsultMobile =
                    (ActivityAddInfoActivity.ActivityConsultMobile) getArguments().getSerializable(IntentExtras.OBJ_ACTIVITY_CONSULT_MOBILE);
            setupView(activityConsultMobile);
        }

        return view;
    }

    private void setupView(ActivityAddInfoActivity.ActivityConsultMobile activityConsultMobile) {
        // A missing object or an empty number leaves the field blank.
        if (null != activityConsultMobile) {
            if (!StringUtils.isEmpty(activityConsultMobile.consultMobile)) {
                mEtMobile.setText(activityConsultMobile.consultMobile);
            }
        }
    }

    /**
     * Returns null after a toast when the trimmed text fails ValidateUtils.isPhoneNum. Callers
     * must treat null as input not ready to save.
     */
    public ActivityAddInfoActivity.ActivityConsultMobile getConsult() {
        ActivityAddInfoActivity.ActivityConsultMobile consult = null;
        String mobile = mEtMobile.getText().toString().trim();

        if (ValidateUtils.isPhoneNum(mobile))
            consult = new ActivityAddInfoActivity.ActivityConsultMobile(mobile);
        else
            toast("请输入正确格式的手机号哦");

        return consult;
    }
}
