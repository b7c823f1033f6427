/*
 * Invite screen that shows a promotion code and lets the user type and redeem a code, copy the
 * shown code, and share it to an installed app picked from a grid. The view only collects taps and
 * text and leaves every action to InviteFriendsPresenter. It offers getCode, setCode,
 * getEnteredCode, clearEnteredCode and populateApps as the side the presenter works with.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.foo.bar.InviteFriendsPresenter;
import com.talratro.trumpet.R;

import java.util.List;

public class InviteFriendsView extends BaseLoadingView implements View.OnClickListener {

    @InjectView(R.id.code_edit_text)
    EditText codeEditText;
    @InjectView(R.id.code_text_view)
    TextView codeTextView;
    @InjectView(R.id.table_layout)
    TableLayout tableLayout;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected ViewPresenter createPresenter() {
        // The presenter is an InviteFriendsPresenter, and every cast of presenter here depends on
        // that.
        return newPresenter();
    }

    public InviteFriendsView(Context context) {
        this(context, null);
    }

    public InviteFriendsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_invite_friends;
    }

    @Override
    protected void initViews() {
        // super.initViews runs first; then the presenter is asked to show the promotion code and,
        // after the editor listener is set, to find share apps.
        super.initViews();
        ((InviteFriendsPresenter) presenter).showPromotionCode();
        codeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard redeems just like the redeem button; returning false lets
                // the TextView's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((InviteFriendsPresenter) presenter).redeemCode();
                }

                return false;
            }
        });

        ((InviteFriendsPresenter) presenter).findShareApps();

        AppUtils.addKeyboardListener(this, new AppUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // When the keyboard opens, the scroll view jumps to its bottom, keeping the lower
                // part of the form in view.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {
            }
        });
    }

    @OnClick(R.id.copy_button)
    protected void onCopyClickListener() {
        ((InviteFriendsPresenter) presenter).copyCode();
    }

    protected InviteFriendsPresenter newPresenter() {
        return new InviteFriendsPresenter(this);
    }

    @OnClick(R.id.redeem_code)
    public void onRedeemButtonClick() {
        ((InviteFriendsPresenter) presenter).redeemCode();
    }

    /**
     * getCode reads the displayed code, and getEnteredCode reads the typed one; both return the
     * current text as a String.
     */
    public String getCode() {
        return codeTextView.getText().toString();
    }

    public void setCode(String code) {
        codeTextView.setText(code);
    }

    public String getEnteredCode() {
        return codeEditText.getText().toString();
    }

    public void clearEnteredCode() {
        codeEditText.setText("");
    }

    public void populateApps(List<ApplicationInfo> applications) {
        // three apps per table row
        for (int i = 0; i < applications.size(); i += 3) {
            // Worked case: 7 apps give rows starting at i = 0, 3 and 6, holding apps 0 to 2, 3 to
            // 5 and 6, so the last row has one cell; an empty list adds no rows. Rows are appended
            // to any already in the table.
            TableRow tableRow = new TableRow(getContext());
            TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tableRowParams.gravity = Gravity.CENTER;
            tableRow.setLayoutParams(tableRowParams);
            int columns = 0;
            for (int j = i; j < i + 3 && j < applications.size(); j++) {
                InstalledAppLayout installedAppLayout = new InstalledAppLayout(getContext());
                installedAppLayout.bindApplication(i, applications.get(j));
                // Every cell uses this view as its click listener, so taps reach onClick below.
                installedAppLayout.setOnClickListener(this);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The column index restarts at 0 in each row and runs from 0 to 2.
                layoutParams.column = columns++;
                installedAppLayout.setLayoutParams(layoutParams);
                tableRow.addView(installedAppLayout);
            }
            tableLayout.addView(tableRow);
            requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // Only app cells are handled; their tag holds the package name set by bindApplication, and
        // that name goes to shareCodeTo.
        if (v instanceof InstalledAppLayout) {
            ((InviteFriendsPresenter) presenter).shareCodeTo((String) v.getTag());
        }
    }
}
