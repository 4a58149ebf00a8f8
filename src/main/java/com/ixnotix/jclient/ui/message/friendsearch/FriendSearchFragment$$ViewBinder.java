/*
 * Wires FriendSearchFragment's three view fields to the views with the matching ids in the given
 * source, and sends taps on the cancel view to onCancelClick. bind must run before the fragment
 * touches those fields. unbind nulls them so that the fragment keeps no view references once its
 * views are gone.
 */
package com.ixnotix.jclient.ui.message.friendsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class FriendSearchFragment$$ViewBinder<T extends FriendSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'mTvCancelSearch' and method 'onCancelClick'");
    target.mTvCancelSearch = finder.castView(view, R.id.tv_cancel_search, "field 'mTvCancelSearch'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onCancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mTvCancelSearch = null;
    target.mListView = null;
  }
}
