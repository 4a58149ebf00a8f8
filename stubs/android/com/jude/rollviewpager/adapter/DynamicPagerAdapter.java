/* Stand-in for RollViewPager's adapter of changing pages (not served by any registry here): the
 * pages are made again whenever the data set changes. */
package com.jude.rollviewpager.adapter;

public abstract class DynamicPagerAdapter extends StaticPagerAdapter {

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
