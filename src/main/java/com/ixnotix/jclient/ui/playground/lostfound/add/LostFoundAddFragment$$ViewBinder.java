/*
 * Connects a LostFoundAddFragment to its inflated layout. bind finds each of the eight views by
 * resource id and stores it in the matching field on the target. It also wires the found-time row
 * and the found-time label to the target's onClick. unbind nulls the same eight fields, releasing
 * the fragment's references to the views. The fields are package-visible on the fragment, so the
 * binder has to live in the same package.
 */
package com.ixnotix.jclient.ui.playground.lostfound.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class LostFoundAddFragment$$ViewBinder<T extends LostFoundAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every one of these views must exist in the layout; castView then converts the view to the
    // field's type, reporting the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.et_found_item_name, "field 'mEtFoundItemName'");
    target.mEtFoundItemName = finder.castView(view, R.id.et_found_item_name, "field 'mEtFoundItemName'");
    view = finder.findRequiredView(source, R.id.view_found_time, "field 'mViewFoundTime' and method 'onClick'");
    // The time row is kept as a plain View, so it needs no cast.
    target.mViewFoundTime = view;
    // The row and the label both call the same no-argument onClick, which opens the date picker;
    // the debouncing listener drops taps that come too close together, so one gesture opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_found_time, "field 'mTvFoundTime' and method 'onClick'");
    target.mTvFoundTime = finder.castView(view, R.id.tv_found_time, "field 'mTvFoundTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_found_item_address, "field 'mEtFoundItemAddress'");
    target.mEtFoundItemAddress = finder.castView(view, R.id.et_found_item_address, "field 'mEtFoundItemAddress'");
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = finder.castView(view, R.id.rv_photos, "field 'mRvPhotos'");
    view = finder.findRequiredView(source, R.id.et_found_item_desc, "field 'mEtFoundItemDesc'");
    target.mEtFoundItemDesc = finder.castView(view, R.id.et_found_item_desc, "field 'mEtFoundItemDesc'");
    view = finder.findRequiredView(source, R.id.tv_desc_counter, "field 'mTvDescCounter'");
    target.mTvDescCounter = finder.castView(view, R.id.tv_desc_counter, "field 'mTvDescCounter'");
    view = finder.findRequiredView(source, R.id.et_founder_mobile, "field 'mEtFounderMobile'");
    target.mEtFounderMobile = finder.castView(view, R.id.et_founder_mobile, "field 'mEtFounderMobile'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them; the click listeners stay on the views
    // themselves.
    target.mEtFoundItemName = null;
    target.mViewFoundTime = null;
    target.mTvFoundTime = null;
    target.mEtFoundItemAddress = null;
    target.mRvPhotos = null;
    target.mEtFoundItemDesc = null;
    target.mTvDescCounter = null;
    target.mEtFounderMobile = null;
  }
}
