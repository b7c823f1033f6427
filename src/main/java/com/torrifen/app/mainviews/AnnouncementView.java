/*
 * Builds the announcement list on top of BaseLoadingView, which takes the layout from getLayoutId
 * and the presenter from createPresenter. initViews sets up the empty-state message, the recycler
 * and its adapter, and only then asks the presenter to load. Results that arrive later therefore
 * find an adapter ready to receive them. After that the presenter drives the screen through
 * showAnnouncements, showList and hideList.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.foo.bar.AnnouncementPresenter;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

/**
 * Lists announcements in a RecyclerView. The presenter loads them and then calls
 * showAnnouncements, or setEmptyMessage when there are none.
 */
public class AnnouncementView extends BaseLoadingView  {

	@InjectView(R.id.recycler)
	RecyclerView recycler;
	private ListRecyclerAdapter<Announcement> adapter;

	public AnnouncementView(Context context) {
		super(context);
	}

	@Override
	protected ViewPresenter createPresenter() {
		// Delegates to newPresenter, so overriding that protected method changes which
		// AnnouncementPresenter this view gets.
		return newPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_annoucement;
	}

	protected AnnouncementPresenter newPresenter()
	{
		return new AnnouncementPresenter(this);

	}

	@Override
	protected void initViews() {
		super.initViews();
		initEmptyView();
		setEmptyResource(R.string.message_announcements_empty);

		// The recycler and adapter must exist before loadAnnouncements, because showAnnouncements
		// writes straight into adapter.
		setupRecycler();
		((AnnouncementPresenter)presenter).loadAnnouncements();
	}

	private void setupRecycler() {
		LinearLayoutManager manager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(manager);
		// Tells the RecyclerView that item changes never resize the list view itself, so it can
		// skip re-measuring the list when content changes.
		recycler.setHasFixedSize(true);
		// Every row is a new AnnouncementItemView. viewType is ignored, so all rows use the same
		// item view.
		adapter = new ListRecyclerAdapter<Announcement>() {
			@Override
			public BaseTypedView getItem(int viewType) {
				AnnouncementItemView view = new AnnouncementItemView(getContext());
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						recycler.getChildAdapterPosition(v);
						Activity activity = (Activity) getContext();
					}
				});
				return view;
			}
		};
		recycler.setAdapter(adapter);
	}

	public void showAnnouncements(List<Announcement> result) {
		adapter.setItems(result);
		// Makes the list visible again in case hideList hid it earlier.
		showList();
	}

	public void showList() {
		recycler.setVisibility(VISIBLE);
	}

	public void hideList()
	{
		recycler.setVisibility(GONE);
	}

}
