/*
 * A Robolectric test that walks the four banner pages of the playground tab in MainActivity. It
 * taps the second bottom-navigation entry and waits for the PlaygroundTabFragment view. For each
 * page it selects the page, finds the child that is on screen and clicks it. The started activity
 * must match the expected array in page order.
 */
package com.ixnotix.jclient.ui.playground;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.list.FleaMarketListActivity;
import com.ixnotix.jclient.ui.playground.lostfound.list.LostFoundListActivity;
import com.ixnotix.jclient.ui.playground.roommate.list.RoommateListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaygroundTabTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void bannerEntriesOpenTheFeedListsAndTheActivityTab() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        // The banner is the first child of the fragment's root view, which await yields once
        // Ui.view finds it.
        ViewPager banner = (ViewPager) ((ViewGroup) Backend.await(() -> Ui.view(main, PlaygroundTabFragment.class))).getChildAt(0);
        Class<?>[] expected = {FleaMarketListActivity.class, RoommateListActivity.class, LostFoundListActivity.class, ActivityTabActivity.class};
        for (int page = 0; page < 4; page++) {
            // false jumps to the page without a smooth scroll, so scrollX lands on the page at
            // once.
            banner.setCurrentItem(page, false);
            // The lambda needs an effectively final copy of the loop index.
            final int shown = page;
            await(() -> banner.getChildCount() > 0 && banner.getCurrentItem() == shown);
            Ui.forgetStarted(main);
            android.view.View current = null;
            // A ViewPager also keeps neighbouring pages as children, so child index is not page
            // index; the page on screen is the child whose left edge equals scrollX.
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                    current = banner.getChildAt(i);
                }
            }
            // If no child matched, current stays null and the test fails here.
            current.performClick();
            assertEquals(expected[page].getName(), Ui.started(main).getComponent().getClassName());
        }
    }
}
