/*
 * Builds each tab in code as an icon stacked over a title, with all tabs at equal width across a
 * horizontal row. mItems stays in the same order as the child views, so list index i is child i.
 * Adding a tab and tapping one both go through select, which repaints every tab and the row
 * background. A tap then reports the tapped index to the listener. The text flag is read only in
 * addTab, so it must be set before tabs are added; the background flag takes effect at the next
 * select.
 */
package com.ixnotix.jclient.view.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotix.jclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs at the bottom of the main screen; the selected tab shows its active icon in its
 * colour, the others their inactive icon in grey. The first tab starts selected.
 */
public class BottomNavigationView extends LinearLayout {

    public interface OnBottomNavigationItemClickListener {
        void onNavigationItemClick(int index);
    }

    private final List<BottomNavigationItem> mItems = new ArrayList<>();
    private OnBottomNavigationItemClickListener mListener;
    private boolean mWithText = true;
    private boolean mColoredBackground = true;
    /**
     * Starts at 0 and is not changed by adding tabs, so the first tab stays selected until another
     * is tapped.
     */
    private int mCurrentIndex;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void isWithText(boolean withText) {
        mWithText = withText;
    }

    public void isColoredBackground(boolean coloredBackground) {
        mColoredBackground = coloredBackground;
    }

    public void disableShadow() {
        setElevation(0);
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        mListener = listener;
    }

    public void addTab(BottomNavigationItem item) {
        // Taken before the add so that the click listener keeps this tab's own position.
        final int index = mItems.size();
        mItems.add(item);

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // The icon is child 0 and the title child 1; select finds both by these positions.
        tab.addView(new ImageView(getContext()));
        TextView title = new TextView(getContext());
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // GONE rather than INVISIBLE frees the title's space, so the icon alone is centred in the
        // tab.
        title.setVisibility(mWithText ? VISIBLE : GONE);
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (mListener != null) {
                    mListener.onNavigationItemClick(index);
                }
            }
        });
        // A width of 0 with weight 1 splits the row equally, so four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Repaints all tabs so the new one gets its look at once, selected if it is the first tab
        // and inactive otherwise.
        select(mCurrentIndex);
    }

    private void select(int index) {
        mCurrentIndex = index;
        for (int i = 0; i < mItems.size(); i++) {
            BottomNavigationItem item = mItems.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean active = i == index;
            ((ImageView) tab.getChildAt(0)).setImageResource(active ? item.imageResourceActive : item.imageResource);
            ((TextView) tab.getChildAt(1)).setTextColor(active ? item.color : ContextCompat.getColor(getContext(), R.color.tab_disable));
        }
        // With a coloured background the row takes the selected tab's colour; the isEmpty check
        // keeps get(index) from being called on an empty list.
        setBackgroundColor(mColoredBackground && !mItems.isEmpty() ? mItems.get(index).color : Color.WHITE);
    }
}
