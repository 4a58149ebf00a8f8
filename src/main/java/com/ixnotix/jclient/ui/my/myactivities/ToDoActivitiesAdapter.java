/*
 * Binds Activity records to rows of the upcoming-activities list and reports cancel-sign-up taps
 * to a listener given at construction. Each row shows picture, title, address and start date, plus
 * a status label and a cancel control chosen from the Activity's status code. Only rows whose code
 * equals ActivitySignUpStatusEnum.正常 get a visible cancel control. Its click passes that row's
 * Activity to onCancelSignUpClick.
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.enums.ActivitySignUpStatusEnum;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ToDoActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    /**
     * May be null; cancel clicks are then ignored.
     */
    private OnMyToDoActivityReactionListener mOnMyToDoActivityReactionListener;

    public ToDoActivitiesAdapter(Context context, OnMyToDoActivityReactionListener onMyToDoActivityReactionListener) {
        super(context);
        mOnMyToDoActivityReactionListener = onMyToDoActivityReactionListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToDoActivitiesListViewHolder(parent);

    }

    public class ToDoActivitiesListViewHolder extends BaseViewHolder<Activity> {
        ImageView   mPic           = $(R.id.iv_pic);
        TextView    mTitle         = $(R.id.tv_title);
        TextView    mAddress       = $(R.id.tv_address);
        TextView    mTime          = $(R.id.tv_time);
        TextView    mSignUpTime    = $(R.id.tv_sign_up_time);
        TextView    mStatus        = $(R.id.tv_status);
        TextView    mCancelSignUp  = $(R.id.tv_cancel_sign_up);

        public ToDoActivitiesListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_my_activities_todo);
        }

        @Override
        public void setData(final Activity data) {

            Glide.with(getContext())
                    .load(data.getPicurl())
                    .centerCrop()
                    .crossFade()
                    .into(mPic);
            mTitle.setText(data.getTitle());
            mAddress.setText(data.getAddress());
            mTime.setText(data.getStartdate());

            // Every branch sets both the label and the cancel control's visibility, so a reused
            // holder never keeps the previous row's state. Codes for 已取消 show "已取消", codes for 正常
            // show "已报名".
            int status = data.getStatus();
            if (status == ActivitySignUpStatusEnum.已取消.getCode()) {
                mStatus.setText("已取消");
                mCancelSignUp.setVisibility(View.GONE);
            } else if (status == ActivitySignUpStatusEnum.正常.getCode()) {
                mStatus.setText("已报名");
                mCancelSignUp.setVisibility(View.VISIBLE);
                // A new listener is set on each bind because holders are reused. Since data is
                // final, a click reports the Activity bound at that time.
                mCancelSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMyToDoActivityReactionListener != null) {
                            mOnMyToDoActivityReactionListener.onCancelSignUpClick(data);
                        }
                    }
                });
            } else {
                // Unknown codes blank the label and hide the cancel control.
                mStatus.setText("");
                mCancelSignUp.setVisibility(View.GONE);
            }
        }
    }

    public interface OnMyToDoActivityReactionListener {
        void onCancelSignUpClick(Activity activity);
    }
}
