/*
 * Finds the four views of a followed-publisher row by id and stores them in the view holder's
 * fields, then sets those fields back to null on unbind.
 */
package com.ixnotix.jclient.ui.my.myconcern;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MyConcernAdapter$MyConcernViewHolder$$ViewBinder<T extends MyConcernAdapter.MyConcernViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the field description so that a missing id can be reported by field
    // name, and castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSex'");
    target.mSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'mSex'");
    // The root view is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mSex = null;
    target.mRootView = null;
  }
}
