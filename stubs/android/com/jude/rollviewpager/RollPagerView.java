/* Stand-in for RollViewPager (not served by any registry here): a ViewPager that turns to the next
 * page every play delay, with a hint view at its bottom. */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private final ViewPager mViewPager;
    private ColorPointHintView mHintView;
    private int mPlayDelay;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            if (mPlayDelay > 0) {
                postDelayed(this, mPlayDelay);
            }
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateHint();
            }
        });
        updateHint();
    }

    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        removeCallbacks(mTurn);
        if (delay > 0) {
            postDelayed(mTurn, delay);
        }
    }

    /** The page turn is ViewPager's own smooth scroll; its duration is not changed. */
    public void setAnimationDurtion(int duration) {
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateHint();
    }

    private void updateHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            mHintView.show(mViewPager.getAdapter().getCount(), mViewPager.getCurrentItem());
        }
    }
}
