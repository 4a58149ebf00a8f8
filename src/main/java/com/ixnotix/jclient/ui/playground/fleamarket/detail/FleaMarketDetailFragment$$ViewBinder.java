/*
 * Connects a FleaMarketDetailFragment to its inflated layout. bind looks up each required view in
 * source by id and casts it into the matching field of the target. It also attaches debounced
 * click listeners to five views, and all five forward to the target's single onClick. unbind later
 * clears the same nineteen view fields, so the target stops holding views after they are
 * discarded. The click listeners stay on the views themselves and are not removed there.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * The type bound lets one binder serve FleaMarketDetailFragment or any subclass, because bind only
 * writes fields and calls onClick that are declared on that class.
 */
public class FleaMarketDetailFragment$$ViewBinder<T extends FleaMarketDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup assigns it before the cast or the listener
    // that reads it, so no view from an earlier lookup is used by mistake.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any of these ids stops binding at that point instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // castView converts the view to the field's declared type, an ImageView here, and reports the
    // same description if the view is of another type.
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    target.mRvPhotoWall = finder.castView(view, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'");
    target.mTvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
    target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
    // For views that are both a field and a click target, the description names both. A missing id
    // is then reported against the field and the handler together.
    view = finder.findRequiredView(source, R.id.view_feed_view, "field 'mViewFeedView' and method 'onClick'");
    target.mViewFeedView = finder.castView(view, R.id.view_feed_view, "field 'mViewFeedView'");
    // The debouncing listener drops a further click that arrives before its re-enable step, posted
    // to the main thread after the first click, has run. A fast double tap on the view counter
    // therefore fires one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the sources apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.view_feed_comment, "field 'mViewFeedComment' and method 'onClick'");
    target.mViewFeedComment = finder.castView(view, R.id.view_feed_comment, "field 'mViewFeedComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'mTvPraiseCount'");
    target.mTvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'mTvPraiseCount'");
    view = finder.findRequiredView(source, R.id.view_feed_praise, "field 'mViewFeedPraise' and method 'onClick'");
    target.mViewFeedPraise = finder.castView(view, R.id.view_feed_praise, "field 'mViewFeedPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_comments, "field 'mRvComments'");
    target.mRvComments = finder.castView(view, R.id.rv_comments, "field 'mRvComments'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    // The user info area is only a click target and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.view_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nineteen fields bind assigned. It removes no listeners and touches no views,
   * so it only drops the target's references.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mIvSex = null;
    target.mTvTime = null;
    target.mTvSchool = null;
    target.mRvPhotoWall = null;
    target.mTvDesc = null;
    target.mTvCurrentPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvViewCount = null;
    target.mViewFeedView = null;
    target.mTvCommentCount = null;
    target.mViewFeedComment = null;
    target.mTvPraiseCount = null;
    target.mViewFeedPraise = null;
    target.mEtComment = null;
    target.mBtnSend = null;
    target.mRvComments = null;
    target.mTvMobile = null;
  }
}
