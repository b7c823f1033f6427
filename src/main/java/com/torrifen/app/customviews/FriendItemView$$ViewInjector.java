/*
 * Binds a friend row's name text, profile image and add-friend image into the target by id,
 * casting each found view to the field's type, and reset nulls the same three fields. The profile
 * image is looked up under property_item_icon, so the friend layout must define a view with that
 * id.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class FriendItemView$$ViewInjector<T extends FriendItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.property_item_icon, "field 'profileImageView'");
        target.profileImageView = finder.castView(view, R.id.property_item_icon, "field 'profileImageView'");
        view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'");
        target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
    }

    @Override public void reset(T target) {
        target.nameTextView = null;
        target.profileImageView = null;
        target.addFriend = null;
    }
}
