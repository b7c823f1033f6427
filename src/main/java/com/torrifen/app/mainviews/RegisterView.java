/*
 * Shows the registration screen and forwards each user action to the RegisterPresenter kept in the
 * inherited presenter field, which createPresenter builds through newPresenter. The presenter is
 * registered on its event bus in the constructor and again in onDataLoaded. detachPresenter
 * unregisters it and then detaches it. The public show and open methods switch the screen to
 * migration mode, start the Google account chooser or MainActivity, and show the guest and terms
 * dialogs. Their OK buttons call back into the presenter with loginAsGuest or resumeLogin.
 * Starting activities relies on the view's context being an Activity.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.AccountPicker;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.RegisterPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.foo.bar.IntentFactory;
import com.talratro.trumpet.R;

public class RegisterView extends BaseLoadingView
{

    /**
     * Hidden by showMigrationScreen; the other two fields are also restyled there.
     */
    @InjectView(R.id.guest_frame)
    LinearLayout guestButton;

    @InjectView(R.id.background)
    ImageView backgroundImageView;

    @InjectView(android.support.design.R.id.title)
    TextView titleView;

    /**
     * The two shorter constructors pass null attributes and then a zero style attribute, so all
     * construction ends in the three-argument form.
     */
    public RegisterView(Context context)
    {
        this(context, null);
    }

    public RegisterView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RegisterView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // The superclass constructor must leave presenter set, since the next statement casts it
        // and registers it.
        super(context, attrs, defStyleAttr);

        ((RegisterPresenter)presenter).registerEventBus();
    }

    @Override
    protected int getLayoutId() {
        // The injected ids and the @OnClick ids must all exist in this layout, or the injector's
        // required lookups fail.
        return R.layout.view_register;
    }

    @Override
    protected void initViews() {
        final Context context = getContext();

        // Uses the app's Lovelo font in bold for the screen title.
        AppController.Font.Lovelo.applyTo(titleView, Typeface.BOLD);

        // debug token
        if ("1.0.0".toLowerCase().contains("dev")) {
            RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
            final LinearLayout tokenContainer = new LinearLayout(context);
            FrameLayout.LayoutParams tokenContainerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            tokenContainer.setLayoutParams(tokenContainerParams);
            tokenContainer.setOrientation(LinearLayout.VERTICAL);
            tokenContainer.setBackgroundColor(getResources().getColor(R.color.primary_blue));

            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            final EditText tokenField = new EditText(context);
            tokenField.setHint("Enter token here");
            tokenField.setLayoutParams(editTextParams);

            tokenContainer.addView(tokenField);

            Button tokenButton = new Button(context);
            tokenButton.setGravity(Gravity.CENTER);
            tokenButton.setText("Login");
            tokenButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            tokenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceStore.putString(PreferenceKey.AUTH_TOKEN, tokenField.getText().toString());
                    context.startActivity(MainActivity.createIntent(context));
                    ((Activity)context).finish();
                }
            });

            tokenContainer.addView(tokenButton);

            container.addView(tokenContainer);
        }
    }

    @OnClick(R.id.connect_google)
    public void connectGoogle() {
        ((RegisterPresenter)presenter).loginWithGooglePlay();
    }

    /**
     * The guest button goes to retryAfterPermission; in this class loginAsGuest is reached only
     * from the Yes button of showGuestAccountDialog.
     */
    @OnClick(R.id.sign_up_guest)
    public void signupGuest() {
        ((RegisterPresenter)presenter).retryAfterPermission();
    }

    @OnClick(R.id.connect_forsquare)
    public void connectFoursquare() {
        ((RegisterPresenter)presenter).loginWithFoursquare();
    }

    @OnClick(R.id.connect_facebook)
    public void connectFacebook() {
        ((RegisterPresenter)presenter).loginWithFacebook();
    }

    /**
     * Protected so a subclass can supply a different RegisterPresenter; createPresenter only
     * delegates here.
     */
    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Finishing the current activity right after starting MainActivity keeps the registration
     * screen off the back stack. The cast assumes the context is an Activity, and the null check
     * skips this only when no context is present.
     */
    public void openMainActivity()
    {
        Activity activity = (Activity)getContext();
        if(activity != null)
        {
            activity.startActivity(MainActivity.createIntent(activity));
            activity.finish();
        }
    }

    // lets the user pick a Google account
    public void showAccountPicker()
    {
        // Limits the chooser to Google-type accounts. With alwaysPromptForAccount false, the
        // chooser can return at once when only one such account exists.
        Intent accountPicker = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                false, null, null, null, null);
        Context context = getContext();
        // startActivityForResult needs an Activity, and the chosen account comes back with request
        // code REQUEST_GOOGLE_ACCOUNT. With any other context nothing is shown and the exception is only logged.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(accountPicker, LoginActivity.REQUEST_GOOGLE_ACCOUNT);
        } else {
            feedback.logRuntimeError(new RuntimeException("No context for register"));
        }
    }

    // switches the screen to the account migration variant
    public void showMigrationScreen()
    {
        // GONE, not INVISIBLE, so the guest frame no longer takes space in the layout.
        guestButton.setVisibility(GONE);
        titleView.setText(R.string.register_migrate);

        backgroundImageView.setImageResource(R.drawable.register_migrate_screen);
    }

    /**
     * Calls super first and then registers the presenter on the event bus again, as the
     * constructor did.
     */
    @Override
    public void onDataLoaded()
    {
        super.onDataLoaded();
        ((RegisterPresenter)presenter).registerEventBus();
    }

    /**
     * Only the Yes button has an action, calling loginAsGuest; No or a dismissal just closes the
     * dialog.
     */
    public void showGuestAccountDialog()
    {
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.alert_title_guest_account))
                .content(getString(R.string.alert_message_guest_account))
                .positiveText(getString(R.string.global_yes))
                .negativeText(getString(R.string.global_no))
                .positiveColor(getResources().getColor(R.color.primary_blue))
                .negativeColor(getResources().getColor(R.color.primary_blue))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        ((RegisterPresenter)presenter).loginAsGuest();
                    }
                })
                .show();
    }

    public void showTosDialog()
    {
        // build() rather than show(), so the custom view can be wired and the OK button disabled
        // before the dialog appears.
        final MaterialDialog termsDialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.alert_title_accept_tos))
                .customView(R.layout.dialog_accept_tos, true)
                .positiveText(getString(R.string.global_ok))
                .negativeText(getString(R.string.global_cancel))
                .positiveColor(getResources().getColor(R.color.primary_blue))
                .negativeColor(getResources().getColor(R.color.primary_blue))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        ((RegisterPresenter)presenter).resumeLogin();
                    }
                })
                .build();


        // The URLSpan over the whole text only gives it link styling. The click is handled by the
        // listener below, which opens terms_uri in a web view intent instead of following the
        // span's target.
        TextView tosPolicy = (TextView) termsDialog.getCustomView().findViewById(R.id.read_tos);
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(tosPolicy.getText());
        spanText.setSpan(new URLSpan("#"), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tosPolicy.setText(spanText, TextView.BufferType.SPANNABLE);
        tosPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(IntentFactory.createWebViewIntent(getContext(), AppUtils.getString(R.string.terms_uri)));
            }
        });

        CheckBox tosCheckbox = (CheckBox) termsDialog.getCustomView().findViewById(R.id.accept_tos);
        // Keeps OK in step with the checkbox. For example, ticking it enables OK and unticking
        // disables it again, so resumeLogin can run only while the terms are ticked.
        tosCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                termsDialog.getActionButton(DialogAction.POSITIVE).setEnabled(isChecked);
            }
        });

        // Starts disabled so OK can't be pressed until the checkbox is first ticked.
        termsDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        termsDialog.show();
    }

    // forwards activity results to the presenter, except request code 17185
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result, including the request code that is not forwarded to
        // the presenter below.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 17185) return;

        ((RegisterPresenter)presenter).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters from the event bus before detachView, so bus events stop reaching the presenter
     * before it lets go of the view.
     */
    @Override
    public void detachPresenter() {
        ((RegisterPresenter)presenter).unregisterEventBus();
        ((RegisterPresenter)presenter).detachView();
    }
}
