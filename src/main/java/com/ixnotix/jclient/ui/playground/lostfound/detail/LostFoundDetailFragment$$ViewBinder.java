/*
 * Connects the lost-and-found detail fragment to its layout. bind looks up each view by id inside
 * the given source, casts it to the declared field type and stores it on the target. The five
 * clickable areas also get a click listener that forwards to the target's single onClick, which
 * tells them apart by view id. unbind clears every field that bind set, so a target is expected to
 * go through bind first and unbind once its views are gone.
 */
package com.ixnotix.jclient.ui.playground.lostfound.detail;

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
 * T may be LostFoundDetailFragment or a subclass, so the fields and onClick it writes to must stay
 * visible to this package and keep the names used here.
 */
public class LostFoundDetailFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.playground.lostfound.detail.LostFoundDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every step repeats the same pair: find the view, then cast and assign, so adding a field
    // means adding one pair with a matching id and description.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    // The description names both the field and the click method because this one view serves both
    // purposes; the listener below is attached to the same found view.
    view = finder.findRequiredView(source, R.id.view_user_info, "field 'mViewUserInfo' and method 'onClick'");
    target.mViewUserInfo = finder.castView(view, R.id.view_user_info, "field 'mViewUserInfo'");
    // The debouncing base class filters rapid repeat taps, so a double tap on this area reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the tapped view, and the target picks the
        // action from that view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvItemName'");
    target.mTvItemName = finder.castView(view, R.id.tv_item_name, "field 'mTvItemName'");
    view = finder.findRequiredView(source, R.id.tv_found_time, "field 'mTvFoundTime'");
    target.mTvFoundTime = finder.castView(view, R.id.tv_found_time, "field 'mTvFoundTime'");
    view = finder.findRequiredView(source, R.id.tv_found_address, "field 'mTvFoundAddress'");
    target.mTvFoundAddress = finder.castView(view, R.id.tv_found_address, "field 'mTvFoundAddress'");
    view = finder.findRequiredView(source, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    target.mRvPhotoWall = finder.castView(view, R.id.rv_photo_wall, "field 'mRvPhotoWall'");
    view = finder.findRequiredView(source, R.id.tv_item_desc, "field 'mTvItemDesc'");
    target.mTvItemDesc = finder.castView(view, R.id.tv_item_desc, "field 'mTvItemDesc'");
    view = finder.findRequiredView(source, R.id.tv_founder_mobile, "field 'mTvFounderMobile'");
    target.mTvFounderMobile = finder.castView(view, R.id.tv_founder_mobile, "field 'mTvFounderMobile'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
    target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
    view = finder.findRequiredView(source, R.id.view_feed_view, "field 'mViewFeedView' and method 'onClick'");
    target.mViewFeedView = finder.castView(view, R.id.view_feed_view, "field 'mViewFeedView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.rv_comments, "field 'mRvComments'");
    target.mRvComments = finder.castView(view, R.id.rv_comments, "field 'mRvComments'");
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
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mIvSex = null;
    target.mTvTime = null;
    target.mTvSchool = null;
    target.mViewUserInfo = null;
    target.mTvItemName = null;
    target.mTvFoundTime = null;
    target.mTvFoundAddress = null;
    target.mRvPhotoWall = null;
    target.mTvItemDesc = null;
    target.mTvFounderMobile = null;
    target.mTvViewCount = null;
    target.mViewFeedView = null;
    target.mTvCommentCount = null;
    target.mViewFeedComment = null;
    target.mTvPraiseCount = null;
    target.mViewFeedPraise = null;
    target.mRvComments = null;
    target.mEtComment = null;
    target.mBtnSend = null;
  }
}
