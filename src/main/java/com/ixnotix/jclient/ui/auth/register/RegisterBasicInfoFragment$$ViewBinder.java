/*
 * Attaches the views of an inflated basic-info layout to the matching fields of a
 * RegisterBasicInfoFragment and routes its clickable views to that fragment's onClick. bind looks
 * up each id in the source, casts it to the field's declared type and, for clickable ids, installs
 * a listener that forwards to target.onClick, which switches on the view id. bind has to run
 * before any bound field is read, and unbind later clears the field references. The ids
 * view_birthday, view_sex, view_school and view_attend_date only get listeners, so unbind has
 * nothing to clear for them.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class RegisterBasicInfoFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.auth.register.RegisterBasicInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for every lookup, so each setOnClickListener call attaches to
        // the view found just before it; splitting a lookup from its listener would put the
        // handler on the wrong view.
        View view;
        // findRequiredView throws if the id is absent from the source, and the description string
        // names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        // castView converts the found view to the field's declared type; a layout whose view type
        // does not match fails here with the same field description.
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // Every listener forwards to the same onClick, which tells the sources
                        // apart by view id.
                        target.onClick(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
        target.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");
        view = finder.findRequiredView(source, R.id.view_publish_activity, "field 'mViewPublishActivity'");
        target.mViewPublishActivity = finder.castView(view, R.id.view_publish_activity, "field 'mViewPublishActivity'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
        target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
        view = finder.findRequiredView(source, R.id.tv_attend_date, "field 'mTvAttend'");
        target.mTvAttend = finder.castView(view, R.id.tv_attend_date, "field 'mTvAttend'");
        // The next-step button is both a field and a click source, like the avatar image above.
        view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
        target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
                );
        // This view only gets a click listener, so no field is assigned and unbind does not touch
        // it.
        view = finder.findRequiredView(source, R.id.view_birthday, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.view_sex, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.view_school, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.view_attend_date, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
                );
    }

    /**
     * Only the eight field references are nulled here; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mEtUserName = null;
        target.mViewPublishActivity = null;
        target.mTvBirthday = null;
        target.mTvSex = null;
        target.mTvSchool = null;
        target.mTvAttend = null;
        target.mBtnNextStep = null;
    }
}
