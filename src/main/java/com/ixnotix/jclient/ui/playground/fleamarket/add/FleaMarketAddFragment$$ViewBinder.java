/*
 * Fills the fragment's six view fields when a view tree is bound, and clears them again on unbind.
 * bind looks up each required view in source by id and casts it to its field's type, passing a
 * description that names the field for any error about a missing or mistyped view. unbind sets
 * those same six fields back to null.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class FleaMarketAddFragment$$ViewBinder<T extends FleaMarketAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and then cast in turn; a missing id stops the bind at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = finder.castView(view, R.id.rv_photos, "field 'mRvPhotos'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.tv_desc_counter, "field 'mTvDescCounter'");
    target.mTvDescCounter = finder.castView(view, R.id.tv_desc_counter, "field 'mTvDescCounter'");
    view = finder.findRequiredView(source, R.id.et_original_price, "field 'mEtOriginalPrice'");
    target.mEtOriginalPrice = finder.castView(view, R.id.et_original_price, "field 'mEtOriginalPrice'");
    view = finder.findRequiredView(source, R.id.et_current_price, "field 'mEtCurrentPrice'");
    target.mEtCurrentPrice = finder.castView(view, R.id.et_current_price, "field 'mEtCurrentPrice'");
    view = finder.findRequiredView(source, R.id.et_user_mobile, "field 'metUserMobile'");
    target.metUserMobile = finder.castView(view, R.id.et_user_mobile, "field 'metUserMobile'");
  }

  /**
   * Clears exactly the fields bind set, so the fragment keeps no references to the released views.
   */
  @Override public void unbind(T target) {
    target.mRvPhotos = null;
    target.mEtDesc = null;
    target.mTvDescCounter = null;
    target.mEtOriginalPrice = null;
    target.mEtCurrentPrice = null;
    target.metUserMobile = null;
  }
}
