/*
 * One cell showing an installed app's icon and label, both read from the PackageManager when
 * bound. The view is tagged with the app's package name, which InviteFriendsView reads back on
 * click to pick the share target.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class InstalledAppLayout extends BaseTypedView {
    @InjectView(R.id.installed_app_icon)
    ImageView appIcon;
    @InjectView(R.id.installed_app_title)
    TextView appTitle;

    @Override
    public void setData(int position, Object object) {
        // object must be an ApplicationInfo or the cast throws ClassCastException.
        bindApplication(position, (ApplicationInfo)object);
    }
    public InstalledAppLayout(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_installed_app;
    }

    public void bindApplication(int position, ApplicationInfo app) {
        // The tag is the package name; InviteFriendsView.onClick casts getTag() to String.
        setTag(app.packageName);
        Drawable icon = app.loadIcon(getContext().getPackageManager());
        appIcon.setImageDrawable(icon);
        CharSequence title = app.loadLabel(getContext().getPackageManager());
        appTitle.setText(title);
    }

}
