/*
 * Row view for a single announcement. setData casts the list item to Announcement and binds it.
 * The creation time is formatted as the date text. The message is shown with clickable links in
 * the dark blue link color.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class AnnouncementItemView extends BaseTypedView {
    @InjectView(R.id.date)
    TextView dateView;
    @InjectView(R.id.message_text_view)
    TextView messageTextView;

    @Override
    public void setData(int position, Object item) {
        // The cast fails if the adapter passes anything other than an Announcement.
        bindAnnouncement(position, (Announcement) item);
    }

    public AnnouncementItemView(Context context) {
        super(context);
    }


    @Override
    protected int contentView() {
        return R.layout.item_view_announcement;
    }

    public void bindAnnouncement(int position, Announcement item) {
        final long created = item.getCreated();
        // The created value is a long timestamp, which formatDateTime turns into display text.
        String prettyTime = AppUtils.formatDateTime(getContext(), created);
        dateView.setText(prettyTime);

        final String message = item.getMessage();
        // An empty or missing message clears the view, so no text from an earlier binding
        // remains.
        if (!AppUtils.isEmpty((CharSequence) message)) {
            final int color = color(R.color.blue_dark);
            messageTextView.setText(message);
            messageTextView.setLinkTextColor(color);
            // Linkify runs after setText because it scans the text already in the view; ALL makes
            // web addresses, email addresses, phone numbers and map addresses clickable.
            Linkify.addLinks(messageTextView, Linkify.ALL);
        } else {
            messageTextView.setText("");
        }
    }
}
