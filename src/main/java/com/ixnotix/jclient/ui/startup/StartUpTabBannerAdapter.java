/*
 * Supplies banner pages for a rolling view pager from a list of start-up news items. Each page
 * shows an item's title and picture, and tapping the picture opens the item's article page in an
 * in-app FinestWebView. The list is handed in through updateData. Because every page reports
 * POSITION_NONE, a data change makes the pager rebuild all its pages.
 */
package com.ixnotix.jclient.ui.startup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.StartUpNews;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

public class StartUpTabBannerAdapter extends DynamicPagerAdapter  {

    private final static String TAG = StartUpTabBannerAdapter.class.getSimpleName();

    private Context mContext;
    private List<StartUpNews> mData;

    public StartUpTabBannerAdapter(Context context) {
        mContext = context;
    }

    public void updateData(List<StartUpNews> news) {
        // Keeps the caller's list object; the pager refreshes only after it is notified.
        mData = news;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        Logger.d(TAG, "<<<< getView: " + position);
        final StartUpNews entity = mData.get(position);
        View view = null;
        // A null entry gets no inflated page, and the method returns null for it.
        if (entity != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_start_up_banner, container, false);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
            title.setText(entity.getTitle());

            String picUlr = entity.getPicurl();
            // An empty picture URL skips the load, leaving whatever the layout's image view
            // already shows.
            if (!StringUtils.isEmpty(picUlr)) {
                Glide.with(mContext).load(entity.getPicurl()).centerCrop().crossFade().into(imageView);
            }
            // Built once per page from the item id, so an id of 42 yields the article address
            // ending in id=42.
            final String newsUrl = getNewsUrl(entity.getId());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the app's own strings for menu labels, turns off pull-to-refresh, and
                    // keeps the news title instead of taking it from the page's HTML.
                    new FinestWebView.Builder(mContext)
                            .disableIconMenu(false)
                            .stringResCopiedToClipboard(R.string.copied_to_clipboard)
                            .stringResRefresh(R.string.refresh)
                            .stringResShareVia(R.string.share)
                            .stringResCopyLink(R.string.copy_link)
                            .stringResOpenWith(R.string.open_with)
                            .showSwipeRefreshLayout(false)
                            .titleDefault(entity.getTitle())
                            .updateTitleFromHtml(false)
                            .show(newsUrl);
                }
            });
        }
        return view;
    }

    @Override
    public int getCount() {
        // No list yet means no pages.
        return mData == null ? 0 : mData.size();
    }

    private String getNewsUrl(int newsId) {
        return "http://news.example/startUp/detailArticle/?id=" + newsId;
    }

    // triggers container(view pager) to its new layout when data is updated
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
