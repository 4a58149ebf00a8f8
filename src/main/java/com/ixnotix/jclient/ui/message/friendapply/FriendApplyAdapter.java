/*
 * RecyclerView adapter that lists friend applications using the view_list_item_friend_application
 * layout. updateData only swaps the list reference and sends no change notification itself. Each
 * holder shows an application's avatar, name, sex icon and reason. Its status picks between the
 * pass button and a status hint. Tapping pass hands the bound application to the
 * OnFriendApplyPassListener given to the constructor.
 */
package com.ixnotix.jclient.ui.message.friendapply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.FriendApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FriendApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until updateData is called; getItemCount reports 0 in that state, so no bind happens.
     */
    private List<FriendApplication> mData;
    private OnFriendApplyPassListener mListener;

    public FriendApplyAdapter(OnFriendApplyPassListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear on the next bind.
     */
    public void updateData(List<FriendApplication> cities) {
        this.mData = cities;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_friend_application, parent, false);
        // Every holder gets the parent's context, which Glide uses, and the same shared listener.
        ApplicationListViewHolder listItemViewHolder = new ApplicationListViewHolder(view, parent.getContext(), mListener);
        return listItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ApplicationListViewHolder
        // instances, whatever the viewType.
        ApplicationListViewHolder viewHolder = (ApplicationListViewHolder) holder;
        viewHolder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The fields are package-private so the generated binder in the same package can assign them.
     */
    public static class ApplicationListViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_avatar)
        ImageView mAvatar;

        @Bind(R.id.iv_sex)
        ImageView mSex;

        @Bind(R.id.tv_username)
        TextView mUserName;

        @Bind(R.id.tv_reason)
        TextView mReason;

        @Bind(R.id.btn_apply_pass)
        Button mApplyPass;

        @Bind(R.id.tv_status_hint)
        TextView mStatusHint;

        Context mContext;

        private OnFriendApplyPassListener mListener;


        public ApplicationListViewHolder(View itemView, Context context, OnFriendApplyPassListener listener) {
            super(itemView);
            // Fills the @Bind fields from itemView through the generated binder before anything
            // reads them.
            ButterKnife.bind(this, itemView);
            mContext = context;
            mListener = listener;
        }

        public void bindView(final FriendApplication entity) {

            // Loads the avatar URL center-cropped and cross-faded, then cuts it into a circle.
            Glide.with(mContext).load(entity.getFriendavatar()).centerCrop()
                    .crossFade().bitmapTransform(new CropCircleTransformation(mContext)).into(mAvatar);

            mUserName.setText(entity.getFriendname());
            // A true value from isFriendsex picks the man icon and false picks the woman icon.
            mSex.setImageResource(entity.isFriendsex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
            mReason.setText(entity.getReason());

            // Status 1 shows the pass button. Statuses 2 and 3 hide it and show the hint with its
            // own text. Other values leave visibility unchanged.
            if (entity.getStatus() == 1) {
                mApplyPass.setVisibility(View.VISIBLE);
                mStatusHint.setVisibility(View.GONE);

                // A new listener is set on each bind and captures that bind's entity, so a
                // recycled holder reports the item it currently shows.
                mApplyPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 同意。
                        if (mListener != null) {
                            mListener.onApplyPass(entity);
                        }
                    }
                });

            } else if (entity.getStatus() == 2) {
                mApplyPass.setVisibility(View.GONE);
                mStatusHint.setVisibility(View.VISIBLE);
                mStatusHint.setText("已添加");
            } else if (entity.getStatus() == 3) {
                mApplyPass.setVisibility(View.GONE);
                mStatusHint.setVisibility(View.VISIBLE);
                mStatusHint.setText("已拒绝");
            }

        }

    }

    /**
     * Called with the FriendApplication whose pass button was tapped.
     */
    public interface OnFriendApplyPassListener {
        public void onApplyPass(FriendApplication application);
    }
}
