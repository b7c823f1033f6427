/*
 * A list row showing a friend's circular photo and full name, plus an add-friend button. setData
 * casts the payload to Details and passes it to bindItem. bindItem tags the button with the row
 * index, loads the photo through the app's shared Picasso instance and sets the name. Views are
 * injected in afterInflate, so bindItem and setOnClickListener depend on that having run.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.CircleTransform;
import com.talratro.trumpet.R;

public class FriendItemView extends BaseTypedView {

    @InjectView(R.id.name)
    TextView nameTextView;

    @InjectView(R.id.property_item_icon)
    ImageView profileImageView;

    @InjectView(R.id.add_friend)
    ImageView addFriend;

    @Override
    public void setData(int touchIndex, Object data) {
        // The cast throws ClassCastException when data is not a Details.
        bindItem(touchIndex, (Details)data);
    }

    public FriendItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_item_friend;
    }

    @Override
    protected void afterInflate() {
        super.afterInflate();
        ButterKnife.inject(this, this);
    }

    public void bindItem(int touchIndex, Details item) {

        // The index stored on the button lets a listener read which row's button was tapped.
        addFriend.setTag(R.string.position_tag, touchIndex);

        AppController.getInstance()
                .picasso()
                .load(item.getPhoto())
                .transform(new CircleTransform())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(profileImageView);

        // String.format prints a null first or last name as the text null.
        nameTextView.setText(String.format("%s %s", item.getFirstName(), item.getLastName()));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);

        // The row and the add-friend button share one listener, so the listener has to inspect the
        // clicked view to tell them apart.
        addFriend.setOnClickListener(l);
    }
}
