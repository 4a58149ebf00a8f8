/*
 * Decides for each gesture whether the refresh layout may intercept it. ACTION_DOWN records the
 * start point. Each move then checks whether the drag has become mainly sideways; once it has, the
 * rest of that gesture is left to the children.
 */
package com.ixnotix.jclient.view.other;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout around a ViewPager: a mostly sideways drag stays with the pager instead of
 * starting a refresh.
 */
public class VPSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingPager;

    public VPSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                mDraggingPager = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPager) {
                    // Returning false without calling super keeps the sideways decision for the
                    // rest of the gesture.
                    return false;
                }
                float dx = Math.abs(event.getX() - mStartX);
                // Sideways only once the horizontal distance passes the touch slop and exceeds the
                // vertical distance; with a slop of 8, dx 20 and dy 5 qualify, but dx 20 and dy 25
                // do not.
                if (dx > mTouchSlop && dx > Math.abs(event.getY() - mStartY)) {
                    mDraggingPager = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and other actions clear the flag, so the next gesture starts
                // undecided.
                mDraggingPager = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
