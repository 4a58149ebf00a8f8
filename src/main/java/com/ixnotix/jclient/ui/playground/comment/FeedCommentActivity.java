/*
 * Screen for writing a comment on one playground feed item. The static getIntent packs feed type,
 * feed id and list position into extras, onCreateFragment reads them back into a
 * FeedCommentFragment, and the send menu item triggers that fragment's comment(). CommentResult is
 * the event the fragment posts so the list that opened this screen can update the row at that
 * position.
 */
package com.ixnotix.jclient.ui.playground.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class FeedCommentActivity extends BaseSingleFragmentActivity {

    /**
     * Static builder, separate from the Activity's own getIntent(); position is the index of the
     * item in the calling feed list.
     */
    public static Intent getIntent(Activity activity, int feedType, int feedId, int position) {
        Intent i = new Intent(activity, FeedCommentActivity.class);
        i.putExtra(IntentExtras.INT_PLAYGROUND_FEED_TYPE, feedType);
        i.putExtra(IntentExtras.INT_PLAYGROUND_FEED_ID, feedId);
        i.putExtra(IntentExtras.INT_FEED_LIST_INDEX, position);
        return i;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra falls back to -1, and the fragment receives that value unchanged.
        int playgroundFeedType = getIntent().getIntExtra(IntentExtras.INT_PLAYGROUND_FEED_TYPE, -1);
        int feedId = getIntent().getIntExtra(IntentExtras.INT_PLAYGROUND_FEED_ID, -1);
        int index = getIntent().getIntExtra(IntentExtras.INT_FEED_LIST_INDEX, -1);
        return FeedCommentFragment.newInstance(playgroundFeedType, feedId, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("评论");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and send are handled here; every other item goes to the base class.
        boolean isHandled = true;
        if (android.R.id.home == item.getItemId()) {
            finish();
        } else if (R.id.action_send == item.getItemId()) {

            // The fragment is found by its container id; if none is attached yet, the send tap is
            // ignored.
            FeedCommentFragment roommateCommentFragment = (FeedCommentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            if (roommateCommentFragment != null) {
                roommateCommentFragment.comment();
            }

        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    /**
     * Posted through EventBus by FeedCommentFragment after a server reply; position is the list
     * index passed to getIntent, returned unchanged.
     */
    public static class CommentResult {
        public int position;
        public boolean isCommentSuccess;

        public CommentResult(int position, boolean isCommentSuccess) {
            this.position = position;
            this.isCommentSuccess = isCommentSuccess;
        }

        @Override
        public String toString() {
            return "CommentResult{" +
                    "position=" + position +
                    ", isCommentSuccess=" + isCommentSuccess +
                    '}';
        }
    }
}
