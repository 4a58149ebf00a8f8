/*
 * Binds the views of the ActivityDetailFragment layout to the fragment's fields and sends clicks
 * back to it. bind looks up each required view by resource id in the given source through the
 * Finder, casts it to the field's type and assigns it. For seven ids, bind also installs a
 * DebouncingOnClickListener that forwards the click to target.onClick, where the fragment switches
 * on the view id. unbind sets every field that bind assigned back to null, so the fields are only
 * usable between the two calls. The text passed with each lookup names the field, and the method
 * where there is one, and is the description the Finder uses when it reports a required view that
 * is missing or has the wrong type.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * Generic over T so the same binder works for any subclass of ActivityDetailFragment; it writes
 * the fragment's fields directly, so those fields must not be private.
 */
public class ActivityDetailFragment$$ViewBinder<T extends ActivityDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each setOnClickListener call attaches to whatever view
    // the lookup just before it returned.
    View view;
    // The description names both the field and onClick because this view gets a listener as well
    // as a field binding.
    view = finder.findRequiredView(source, R.id.iv_header_bg, "field 'mIvHeaderBg' and method 'onClick'");
    target.mIvHeaderBg = finder.castView(view, R.id.iv_header_bg, "field 'mIvHeaderBg'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the fragment's switch on view.getId() can tell which
        // of the seven views fired.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'");
    target.mTvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'mTvActivityName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // The address row is clickable as a whole, while the TextView inside it is only bound as a
    // field.
    view = finder.findRequiredView(source, R.id.view_address, "field 'mViewAddress' and method 'onClick'");
    target.mViewAddress = finder.castView(view, R.id.view_address, "field 'mViewAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publisher_detail, "field 'mTvPublisherDetail'");
    target.mTvPublisherDetail = finder.castView(view, R.id.tv_publisher_detail, "field 'mTvPublisherDetail'");
    view = finder.findRequiredView(source, R.id.view_publisher, "field 'mViewPublisher' and method 'onClick'");
    target.mViewPublisher = finder.castView(view, R.id.view_publisher, "field 'mViewPublisher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar RecyclerView gets the same forwarding listener as its container, and the fragment
    // sends both ids to the same case.
    view = finder.findRequiredView(source, R.id.rv_favorite_users, "field 'mRvFavoriteUser' and method 'onClick'");
    target.mRvFavoriteUser = finder.castView(view, R.id.rv_favorite_users, "field 'mRvFavoriteUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_favorite_count, "field 'mTvFavoriteCount'");
    target.mTvFavoriteCount = finder.castView(view, R.id.tv_favorite_count, "field 'mTvFavoriteCount'");
    // The container of the favorite-users section is clickable too; the fragment enables or
    // disables it depending on whether any users exist.
    view = finder.findRequiredView(source, R.id.view_favorite_users, "field 'mViewFavoriteUsers' and method 'onClick'");
    target.mViewFavoriteUsers = finder.castView(view, R.id.view_favorite_users, "field 'mViewFavoriteUsers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warm_reminder, "field 'mTvWarmReminder'");
    target.mTvWarmReminder = finder.castView(view, R.id.tv_warm_reminder, "field 'mTvWarmReminder'");
    view = finder.findRequiredView(source, R.id.view_warm_reminder, "field 'mViewWarmReminder'");
    target.mViewWarmReminder = finder.castView(view, R.id.view_warm_reminder, "field 'mViewWarmReminder'");
    // This TextView acts as a button, and a tap on it leads to the message screen being started
    // for a result.
    view = finder.findRequiredView(source, R.id.tv_add_message, "field 'mTvAddMessage' and method 'onClick'");
    target.mTvAddMessage = finder.castView(view, R.id.tv_add_message, "field 'mTvAddMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'");
    target.mRvMessage = finder.castView(view, R.id.rv_message, "field 'mRvMessage'");
    view = finder.findRequiredView(source, R.id.view_messages, "field 'mViewMessages'");
    target.mViewMessages = finder.castView(view, R.id.view_messages, "field 'mViewMessages'");
    // The root CoordinatorLayout is bound like the other views; its lookup fails in the same way
    // if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.tv_activity_intro, "field 'mTvActivityIntro'");
    target.mTvActivityIntro = finder.castView(view, R.id.tv_activity_intro, "field 'mTvActivityIntro'");
    view = finder.findRequiredView(source, R.id.tv_no_favorite_hint, "field 'mNoFavoriteHint'");
    target.mNoFavoriteHint = finder.castView(view, R.id.tv_no_favorite_hint, "field 'mNoFavoriteHint'");
    // The sign-up button's listener always forwards the click; whether it can fire depends on the
    // enabled state the fragment sets.
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'onClick'");
    target.mBtnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'mBtnSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publisher_name, "field 'mTvPublisherName'");
    target.mTvPublisherName = finder.castView(view, R.id.tv_publisher_name, "field 'mTvPublisherName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.iv_publisher_avatar, "field 'mPublisherAvatar'");
    target.mPublisherAvatar = finder.castView(view, R.id.iv_publisher_avatar, "field 'mPublisherAvatar'");
  }

  /**
   * Clears each reference that bind set, in the same order, so the fragment stops holding the
   * views once its view hierarchy is gone.
   */
  @Override
  public void unbind(T target) {
    target.mIvHeaderBg = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mTvActivityName = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mViewAddress = null;
    target.mTvPublisherDetail = null;
    target.mViewPublisher = null;
    target.mRvFavoriteUser = null;
    target.mTvFavoriteCount = null;
    target.mViewFavoriteUsers = null;
    target.mTvWarmReminder = null;
    target.mViewWarmReminder = null;
    target.mTvAddMessage = null;
    target.mRvMessage = null;
    target.mViewMessages = null;
    target.mMainContent = null;
    target.mTvActivityIntro = null;
    target.mNoFavoriteHint = null;
    target.mBtnSignUp = null;
    target.mTvPublisherName = null;
    target.mIvSex = null;
    target.mPublisherAvatar = null;
  }
}
