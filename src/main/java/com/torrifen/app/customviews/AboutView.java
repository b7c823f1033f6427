/*
 * Shows an About screen whose rows open the about, terms and help pages, the Facebook page, the
 * forum, a feedback mail chooser or the rating dialog. initViews sets up the Facebook like button
 * and shows version details. It may also add a logout row, depending on whether the version string
 * names a beta or dev build. Activity results are forwarded to a Facebook CallbackManager so that
 * Facebook SDK callbacks receive them.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.foo.bar.AppDialogs;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.Preferences;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class AboutView extends BaseLoadingView {

	@InjectView(R.id.version) TextView version;
	@InjectView(R.id.date) TextView date;
	@InjectView(R.id.locale) TextView locale;
	@InjectView(R.id.playerId) TextView playerId;
	@InjectView(R.id.label_version_name) TextView versionNameLabel;
	@InjectView(R.id.label_version_type) TextView versionTypeLabel;
	@InjectView(R.id.label_locale)       TextView localeLabel;
	@InjectView(R.id.label_player_id)    TextView playerIdLabel;
	@InjectView(R.id.likeUs)             AboutViewRow facebookRow;

	/**
	 * Created once per view; it only sees results if the hosting screen passes them to this view's
	 * onActivityResult.
	 */
	private final CallbackManager callbackManager;

	public AboutView(Context context) {
		this(context, null);
	}

	public AboutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AboutView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, CallbackManager.Factory.create());
	}

	/**
	 * Package-private constructor that receives the CallbackManager from the caller; every public
	 * constructor ends here with a freshly created one.
	 */
	AboutView(Context context, AttributeSet attrs, int defStyle, CallbackManager manager) {
		super(context, attrs, defStyle);

		callbackManager = manager;
	}

	@OnClick(R.id.about)
	public void about() {
		openUri(getContext(), AppUtils.getString(R.string.about_uri));
	}

	@OnClick(R.id.terms)
	public void terms() {
		openUri(getContext(), AppUtils.getString(R.string.terms_uri));
	}

	@OnClick(R.id.help)
	public void help() {
		openUri(getContext(), AppUtils.getString(R.string.help_uri));
	}

	@OnClick(R.id.sendFeedback)
	public void feedback() {
		sendFeedbackEmail(getContext());
	}

	@OnClick(R.id.likeUs)
	public void likeUs() {
		openUrl(getContext(), AppUtils.getString(R.string.facebook_uri));
	}


	@OnClick(R.id.forum)
	public void forum() {
		openUrl(getContext(), AppUtils.getString(R.string.forum_uri));
	}

	@OnClick(R.id.rateUs)
	public void rateUs() {
		AppDialogs.showRateDialog(getContext());
	}

	/**
	 * Wraps the feedback email intent in a chooser titled with the about_action_send_email string,
	 * so the user picks the mail app.
	 */
	private void sendFeedbackEmail(Context context) {
		context.startActivity(Intent.createChooser(IntentFactory.createFeedbackEmailIntent(), getString(R.string.about_action_send_email)));
	}

	/**
	 * The about, terms and help rows open their address with the intent from createWebViewIntent,
	 * which needs the context; likeUs and forum use openUrl and createViewUrlIntent instead.
	 */
	private void openUri(Context context, String uri) {
		context.startActivity(IntentFactory.createWebViewIntent(context, uri));
	}

	private void openUrl(Context context, String uri) {
		context.startActivity(IntentFactory.createViewUrlIntent(uri));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_about;
	}

	@Override
	protected ViewPresenter createPresenter() {
		return null;
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initViews() {
		// facebookRow has to be injected before this call, or it is null here; refreshLikeButton
		// hides the row's icon and shows the like button.
		facebookRow.refreshLikeButton();
		// logout row on dev builds, version details on beta and dev builds
		addLogoutRow("1.0.0".toLowerCase().contains("dev"));
		showVersionInfo("1.0.0".toLowerCase().contains("beta") || "1.0.0".toLowerCase().contains("dev"));
	}

	@Override
	public void onRestoreState(Bundle savedState) {
		super.onRestoreState(savedState);
	}

	/**
	 * The version view always shows the version string. With display false, the three detail
	 * labels are hidden with INVISIBLE, which keeps their space, while the matching value views
	 * are left as they are.
	 */
	final void showVersionInfo(boolean display) {
		version.setText("1.0.0");

		if (display) {
			date.setText("trumpet");
			locale.setText(AppUtils.getLocale().toString());
			playerId.setText(Preferences.getString(PreferenceKey.PLAYER_ID));
		}
		else {
			versionTypeLabel.setVisibility(INVISIBLE);
			localeLabel.setVisibility(INVISIBLE);
			playerIdLabel.setVisibility(INVISIBLE);
		}
	}

	final void addLogoutRow(boolean show) {
		if (show) {
			// Assumes the layout has a ViewGroup with id container; the new row is appended after
			// its existing children.
			ViewGroup container = (ViewGroup) findViewById(R.id.container);

			AboutViewRow row = new AboutViewRow(getContext());
			row.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
			));

			row.setCaption("Logout");
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The cast requires this view to be created with an Activity context;
					// preferences, including the player id shown above, are cleared before
					// LoginActivity starts.
					Activity activity = (Activity) getContext();
					Preferences.clear();
					LoginActivity.startActivity(activity);
				}
			});

			container.addView(row);
			container.requestLayout();
		}
	}

}
