/*
 * Connects the views of the "my" tab layout to MyTabFragment. bind looks up eight views by id,
 * casts each to the field's declared type and stores it on the target. It then gives seven
 * tappable areas listeners that all forward to the single target.onClick(View), which tells them
 * apart by id. unbind clears only the eight view fields; the listeners stay on the views. bind has
 * to run on an inflated layout before any of these fields is read.
 */
package com.ixnotix.jclient.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class MyTabFragment$$ViewBinder<T extends MyTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted description names the
    // member in that error. castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_profile_bg, "field 'mIvProfileBg'");
    target.mIvProfileBg = finder.castView(view, R.id.iv_profile_bg, "field 'mIvProfileBg'");
    view = finder.findRequiredView(source, R.id.tv_my_publish_hint, "field 'mTvMyPublishHint'");
    target.mTvMyPublishHint = finder.castView(view, R.id.tv_my_publish_hint, "field 'mTvMyPublishHint'");
    view = finder.findRequiredView(source, R.id.tv_my_activities_hint, "field 'mTvMyActivitiesHint'");
    target.mTvMyActivitiesHint = finder.castView(view, R.id.tv_my_activities_hint, "field 'mTvMyActivitiesHint'");
    view = finder.findRequiredView(source, R.id.tv_my_favorites_hint, "field 'mTvMyFavoritesHint'");
    target.mTvMyFavoritesHint = finder.castView(view, R.id.tv_my_favorites_hint, "field 'mTvMyFavoritesHint'");
    view = finder.findRequiredView(source, R.id.tv_my_concern_hint, "field 'mTvMyConcernHint'");
    target.mTvMyConcernHint = finder.castView(view, R.id.tv_my_concern_hint, "field 'mTvMyConcernHint'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo'");
    target.mTvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'mTvUserInfo'");
    view = finder.findRequiredView(source, R.id.view_profile, "method 'onClick'");
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id; every listener below forwards
        // the same way.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_publish_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_my_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_my_activities, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_my_favorites, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_my_concern, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are reset; mUser and the click listeners are untouched. bind must run
   * again before initView or refreshView, which write to these fields.
   */
  @Override public void unbind(T target) {
    target.mIvProfileBg = null;
    target.mTvMyPublishHint = null;
    target.mTvMyActivitiesHint = null;
    target.mTvMyFavoritesHint = null;
    target.mTvMyConcernHint = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvUserInfo = null;
  }
}
