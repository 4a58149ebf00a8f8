/*
 * Robolectric tests that open the three feed detail screens and the photo pager against the
 * Backend rule. Before each test, Amy posts one feed of each type 1 to 3 with two pictures, and
 * Bob registers and signs in. Each detail test fetches the first entry of its list as Bob and
 * passes it to the shared detailJobs check. That check sends a comment, taps the second photo and
 * follows the resulting intent into PhotosPageActivity. The last test builds a pager intent from
 * local photos directly and needs no server feed.
 */
package com.ixnotix.jclient.ui.playground;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.LocalFeedPhoto;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.playground.fleamarket.detail.FleaMarketDetailActivity;
import com.ixnotix.jclient.ui.playground.lostfound.detail.LostFoundDetailActivity;
import com.ixnotix.jclient.ui.playground.roommate.detail.RoommateDetailActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedDetailTest {


    /**
     * JUnit applies this rule around every test method, and the register and postFeed calls below
     * go through it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set in amyPostsBobLooks before each test; its token fetches the lists that the detail tests
     * open.
     */
    private User bob;

    @Before
    public void amyPostsBobLooks() {
        // Amy is only registered here, never signed in, so the screens run as Bob and not as the
        // author.
        User amy = backend.register("13800000001", "Amy", "secret");
        // Two image addresses, each followed by ';', the last one included; detailJobs expects the
        // pager to show exactly two pages from this string.
        String pics = System.getProperty("upload_url") + "/images/a.jpg;" + System.getProperty("upload_url") + "/images/b.jpg;";
        // FeedListTest pairs type 1 with roommates, 2 with the flea market and 3 with lost and
        // found, so each detail test opens a feed of its own type.
        for (int type = 1; type <= 3; type++) {
            Backend.postFeed(amy, type, "Bike", pics);
        }
        // Bob is signed in last, so the comment sent in detailJobs goes out under his account.
        bob = Backend.signIn(backend.register("13800000002", "Bob", "secret"));
    }

    /** The detail: the feed, a comment sent from it, and its photo grid opening the photo pager. */
    private void detailJobs(Class<? extends Activity> detailClass, String extra, Parcelable feed) throws Exception {
        // setup() takes the activity through create, start and resume; the feed rides in the extra
        // key that each detail class reads.
        Activity detail = Robolectric.buildActivity(detailClass, new Intent().putExtra(extra, feed)).setup().get();
        // The author's name appears only after the screen finishes loading, so it serves as the
        // ready signal.
        await(() -> Ui.find(detail.getWindow().getDecorView(), "Amy") != null);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rv_comments);
        Ui.type(detail, R.id.et_comment, "Is it still there?");
        Ui.click(detail, R.id.btn_send);
        // The feed is new, so exactly one comment is expected once the sent comment has come back.
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        await(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString()));
        assertTrue(Ui.find(comments, "Is it still there?") != null);

        RecyclerView photos = (RecyclerView) detail.findViewById(R.id.rv_photo_wall);
        // Position 1 is the second of the two photos; it has to be laid out before it can be
        // clicked.
        await(() -> photos.findViewHolderForAdapterPosition(1) != null);
        // Clears the started-activity record so that Ui.started below reads the intent from the
        // photo tap and not an earlier one.
        Ui.forgetStarted(detail);
        Ui.row(photos, 1).findViewById(R.id.iv_image).performClick();
        Intent pager = Ui.started(detail);
        // The index in the pager intent matches the tapped position 1.
        assertEquals(1, pager.getIntExtra("INT_PHOTO_CURRENT_INDEX", -1));
        PhotosPageActivity page = Ui.launch(pager);
        ViewPager viewPager = (ViewPager) page.findViewById(R.id.view_pager);
        // Two pages, one for each address in pics, with the pager opened on the tapped one.
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void fleaMarketDetail() throws Exception {
        // Blocks on Bob's list call and passes its first entry, the feed Amy posted, as the
        // Parcelable extra.
        detailJobs(FleaMarketDetailActivity.class, "OBJ_FLEA_MARKET_FEED", RequestManager.getApiManager()
                .fleamarketlist(bob.getToken(), 1, 10, "330100").toBlocking().single().getData().getList().get(0));
    }

    @Test
    public void lostFoundDetail() throws Exception {
        detailJobs(LostFoundDetailActivity.class, "OBJ_LOST_FOUND_FEED", RequestManager.getApiManager()
                .lostfoundlist(bob.getToken(), 1, 10, "330100").toBlocking().single().getData().getList().get(0));
    }

    @Test
    public void roommateDetail() throws Exception {
        detailJobs(RoommateDetailActivity.class, "OBJ_ROOMMATE", RequestManager.getApiManager()
                .roommatelist(bob.getToken(), 1, 10, "330100").toBlocking().single().getData().getList().get(0));
    }

    @Test
    public void photoPagerPagesThroughLocalPhotos() {
        ArrayList<LocalFeedPhoto> local = new ArrayList<>();
        local.add(new LocalFeedPhoto("/sdcard/a.jpg", "a.jpg", false));
        local.add(new LocalFeedPhoto("/sdcard/b.jpg", "b.jpg", false));
        local.add(new LocalFeedPhoto("/sdcard/c.jpg", "c.jpg", false));
        // The bare Activity only supplies a context for building the intent; starting index 2 is
        // the third of the three photos.
        Intent intent = PhotosPageActivity.preview(Robolectric.buildActivity(Activity.class).get(), null, local, 2, false);
        PhotosPageActivity page = Robolectric.buildActivity(PhotosPageActivity.class, intent).setup().get();
        ViewPager viewPager = (ViewPager) page.findViewById(R.id.view_pager);
        assertEquals(3, viewPager.getAdapter().getCount());
        // The pager opens on the index given to preview, here 2.
        assertEquals(2, viewPager.getCurrentItem());
    }
}
