/*
 * Binds InviteFriendsView's code input, code display, app table and scroll view, and wires the
 * copy and redeem buttons to their methods through debouncing listeners. Every id is required, so
 * the invite layout must contain all six. Reset clears the four fields but leaves the button
 * listeners in place.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class InviteFriendsView$$ViewInjector<T extends InviteFriendsView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_edit_text, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.code_edit_text, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.code_text_view, "field 'codeTextView'");
    target.codeTextView = finder.castView(view, R.id.code_text_view, "field 'codeTextView'");
    view = finder.findRequiredView(source, R.id.table_layout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.table_layout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // onCopyClickListener is protected, and this call compiles because this class is in the same
    // package.
    view = finder.findRequiredView(source, R.id.copy_button, "method 'onCopyClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCopyClickListener();
      }
    });
    // Redeem can also be triggered by the keyboard's done action in InviteFriendsView, so
    // redeemCode has two entry points.
    view = finder.findRequiredView(source, R.id.redeem_code, "method 'onRedeemButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRedeemButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.codeEditText = null;
    target.codeTextView = null;
    target.tableLayout = null;
    target.scrollView = null;
  }
}
