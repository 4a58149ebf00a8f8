/*
 * Shows a user's published activities as list rows. The inner view holder inflates one row layout,
 * loads the picture with Glide (center-cropped, cross-faded), and fills in the title, address,
 * start date and creation time. It maps the numeric status to a label through getAuditStatusDesc.
 * Only when the status is 3 does it show an extra reason line built from the remark.
 */
package com.ixnotix.jclient.ui.my.mypublish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Activity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyPublishActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    public MyPublishActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType is ignored.
        return new ActivityListViewHolder(parent);
    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity> {

        /**
         * Java runs these field initializers after the superclass constructor called in
         * ActivityListViewHolder's constructor, so the row layout passed there is already in place
         * when each view is looked up by id.
         */
        ImageView mPic = $(R.id.iv_pic);
        TextView mTitle = $(R.id.tv_title);
        TextView mAddress = $(R.id.tv_address);
        TextView mActivityTime = $(R.id.tv_time);
        TextView mPublishTime = $(R.id.tv_publish_time);
        TextView mAuditStatus = $(R.id.tv_audit_status);
        TextView mAuditReason = $(R.id.tv_audit_reason);

        public ActivityListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_my_publish);
        }

        @Override
        public void setData(Activity data) {
            Glide.with(getContext())
                    .load(data.getPicurl())
                    .centerCrop()
                    .crossFade()
                    .into(mPic);

            mTitle.setText(data.getTitle());
            mAddress.setText(data.getAddress());
            mActivityTime.setText(data.getStartdate());
            mPublishTime.setText(data.getCreatetime());
            mAuditStatus.setText(getAuditStatusDesc(data.getStatus()));
            // Status 3 is the not-approved state, the only one that has a reason to show.
            if (data.getStatus() == 3) {
                mAuditReason.setVisibility(View.VISIBLE);
                mAuditReason.setText(String.format("审核不通过原因：%s", data.getRemark()));
            } else {
                // Holders are recycled, so the reason line must be hidden explicitly. Otherwise a
                // row that earlier showed a status-3 item would keep its stale reason visible.
                mAuditReason.setVisibility(View.GONE);
            }
        }

        /**
         * Returns an empty string for any status other than 1, 2 or 3, so a status of 0 or 4
         * leaves the status label blank.
         */
        private String getAuditStatusDesc(int status) {
            String auditStatus = "";
            switch (status) {
                case 1: // 待审核
                    auditStatus = "待审核";
                    break;
                case 2: // 审核通过
                    auditStatus = "审核通过";
                    break;
                case 3: // 审核未通过
                    auditStatus = "审核未通过";
                    break;
            }

            return auditStatus;
        }
    }
}
