/*
 * Connects the detail fragment's layout views to its fields and sends their clicks to its single
 * onClick handler. bind looks up each view by id in source through the Finder and casts it into
 * the matching target field. For five clickable views it also attaches a debouncing listener that
 * forwards the clicked view to target.onClick. unbind clears the same twenty fields, so the
 * fragment keeps no view references once its layout is gone. bind must run on an inflated layout
 * before any of these fields is read.
 */
package com.ixnotix.jclient.ui.playground.roommate.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * T is bounded by the fragment type so the binder can assign the fragment's package-visible view
 * fields directly, with no reflection.
 */
public class RoommateDetailFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.playground.roommate.detail.RoommateDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the id is absent from source, the lookup fails, and its message
    // carries this description naming the field being bound.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // castView converts the found View to the field's declared type, so a layout view of the wrong
    // type fails here at bind time rather than at first use.
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'mTvHeight'");
    target.mTvHeight = finder.castView(view, R.id.tv_height, "field 'mTvHeight'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
    target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'mTvPraiseCount'");
    target.mTvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'mTvPraiseCount'");
    view = finder.findRequiredView(source, R.id.rv_comments, "field 'mRvComments'");
    target.mRvComments = finder.castView(view, R.id.rv_comments, "field 'mRvComments'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    target.mRvPhotoWall = finder.castView(view, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    // The description names both the field and the method, because this view gets a click listener
    // as well as a field.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    // The debouncing listener drops rapid repeated clicks, so one tap reaches onClick once instead
    // of firing duplicate requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged; onClick tells the five sources apart by
          // switching on its id.
          target.onClick(p0);
        }
      });
    // Same find, cast and listener pattern as the send button; this click also goes to onClick.
    view = finder.findRequiredView(source, R.id.view_user_info, "field 'mViewUserInfo' and method 'onClick'");
    target.mViewUserInfo = finder.castView(view, R.id.view_user_info, "field 'mViewUserInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_feed_view, "field 'mViewFeedView' and method 'onClick'");
    target.mViewFeedView = finder.castView(view, R.id.view_feed_view, "field 'mViewFeedView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_feed_comment, "field 'mViewFeedComment' and method 'onClick'");
    target.mViewFeedComment = finder.castView(view, R.id.view_feed_comment, "field 'mViewFeedComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_feed_praise, "field 'mViewFeedPraise' and method 'onClick'");
    target.mViewFeedPraise = finder.castView(view, R.id.view_feed_praise, "field 'mViewFeedPraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The root view is bound last and gets no listener; it is only stored for the fragment's use.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mIvSex = null;
    target.mTvTime = null;
    target.mTvSchool = null;
    target.mTvDesc = null;
    target.mTvAge = null;
    target.mTvHeight = null;
    target.mTvViewCount = null;
    target.mTvCommentCount = null;
    target.mTvPraiseCount = null;
    target.mRvComments = null;
    target.mEtComment = null;
    target.mRvPhotoWall = null;
    target.mBtnSend = null;
    target.mViewUserInfo = null;
    target.mViewFeedView = null;
    target.mViewFeedComment = null;
    target.mViewFeedPraise = null;
    target.mRootView = null;
  }
}
