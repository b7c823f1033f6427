/*
 * Binds one ActivityModel into a feed row built from the item_view_activity layout. The four view
 * fields stay null until afterInflate looks them up, so setData works only after afterInflate has
 * run.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * Row of the activity feed: the player's photo and name, what happened and when.
 */
public class ActivityItemView extends BaseTypedView<ActivityModel> {

    private ImageView photo;
    private TextView name;
    private TextView message;
    private TextView date;

    public ActivityItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_activity;
    }

    @Override
    protected void afterInflate() {
        photo = (ImageView) findViewById(R.id.activity_photo);
        name = (TextView) findViewById(R.id.activity_name);
        message = (TextView) findViewById(R.id.activity_message);
        date = (TextView) findViewById(R.id.activity_date);
    }

    @Override
    public void setData(int position, ActivityModel item) {
        name.setText(item.getName());
        message.setText(item.getMessage());
        // The observed time is turned into display text by AppUtils.formatDateTime, using this
        // view's context.
        date.setText(AppUtils.formatDateTime(getContext(), item.getObserved()));
        // Picasso loads the photo asynchronously, and the person placeholder shows until the image
        // arrives.
        AppController.getInstance().picasso().load(item.getPhoto()).placeholder(R.drawable.ic_placeholder_person).into(photo);
    }
}
