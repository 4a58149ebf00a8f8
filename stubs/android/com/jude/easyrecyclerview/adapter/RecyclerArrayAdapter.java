/* Stand-in for EasyRecyclerView's array adapter (not served by any registry here): a list of items
 * after header views, with item clicks and a load-more footer. The footer shows "more" and asks
 * for the next page when it comes into view; an empty page stops it ("no more"); pauseMore shows
 * the error footer until resumeMore. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = -1000;
    private static final int MORE = 0, NO_MORE = 1, ERROR = 2;

    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> mHeaders = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mMoreView, mNoMoreView, mErrorView;
    private FrameLayout mFooter;
    private int mFooterState = MORE;
    private boolean mLoading;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        mMoreView = inflate(layoutRes);
        mLoadMoreListener = listener;
    }

    public void setNoMore(int layoutRes) {
        mNoMoreView = inflate(layoutRes);
    }

    public View setError(int layoutRes) {
        mErrorView = inflate(layoutRes);
        return mErrorView;
    }

    private View inflate(int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, new FrameLayout(mContext), false);
    }

    public void addAll(Collection<? extends T> collection) {
        mLoading = false;
        if (collection == null || collection.isEmpty()) {
            stopMore();
            return;
        }
        mObjects.addAll(collection);
        showFooter(MORE);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mLoading = false;
        mFooterState = MORE;
        notifyDataSetChanged();
    }

    public void stopMore() {
        mLoading = false;
        showFooter(NO_MORE);
    }

    public void pauseMore() {
        mLoading = false;
        showFooter(ERROR);
    }

    public void resumeMore() {
        showFooter(MORE);
        loadMore();
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && !mObjects.isEmpty();
    }

    private void showFooter(int state) {
        mFooterState = state;
        if (mFooter != null) {
            mFooter.removeAllViews();
            View view = state == MORE ? mMoreView : state == NO_MORE ? mNoMoreView : mErrorView;
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mFooter.addView(view);
            }
        }
    }

    private void loadMore() {
        if (!mLoading && mFooterState == MORE && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER - position;
        }
        if (position >= mHeaders.size() + mObjects.size()) {
            return TYPE_FOOTER;
        }
        // Every item row gets view type 0 in this stub, whereas the real RecyclerArrayAdapter asks
        // an overridable getViewType(position), so OnCreateViewHolder here never receives any
        // other item type.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            mFooter = new FrameLayout(parent.getContext());
            mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            showFooter(mFooterState);
            return new BaseViewHolder(mFooter);
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(mHeaders.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - mHeaders.size();
                if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            loadMore();
        } else if (viewType <= TYPE_HEADER) {
            mHeaders.get(position).onBindView(holder.itemView);
        } else {
            holder.setData(mObjects.get(position - mHeaders.size()));
        }
    }
}
