/*
 * Binds the school activity tab's layout to its fragment. bind looks up the pager, the page
 * indicator and the empty-hint view by id, casts each to its field type and stores it on the
 * target. unbind nulls the same three fields so the fragment holds no views after teardown.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

import me.relex.circleindicator.CircleIndicator;

public class SchoolActivityTabFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.tab.SchoolActivityTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, rather than returning null, when the id is absent; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'mEmptyHint'");
    target.mEmptyHint = finder.castView(view, R.id.tv_empty_hint, "field 'mEmptyHint'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mCircleIndicator = null;
    target.mEmptyHint = null;
  }
}
