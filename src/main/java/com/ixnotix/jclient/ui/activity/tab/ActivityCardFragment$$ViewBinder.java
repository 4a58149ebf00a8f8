/*
 * Wires an ActivityCardFragment to its inflated layout: bind looks up each required view by id,
 * casts it into the fragment's matching field and puts a debounced click listener on the root view
 * that calls the fragment's onClick. unbind clears the four view fields so the fragment keeps no
 * views after its layout is gone.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class ActivityCardFragment$$ViewBinder<T extends ActivityCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The root view is only looked up to attach the listener and is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.root_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the root view's listener goes away with the view itself.
   */
  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTitleTv = null;
    target.mTvAddress = null;
    target.mTvTime = null;
  }
}
