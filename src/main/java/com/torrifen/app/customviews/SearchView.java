/*
 * A search bar layout that inflates view_searchbar into itself, binds its text field and passes
 * edits and Enter presses to two optional listeners. When set, QueryListener receives the whole
 * current text on each change. SearchListener receives the trimmed text when Enter is released.
 * Either listener can be set or replaced at any time, because each callback checks for null when
 * it fires. The hint comes from the styled attributes, and setHint can replace it later.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.foo.bar.StyleRes;
import com.talratro.trumpet.R;

public class SearchView extends LinearLayout {

    private SearchListener searchListener;

    @InjectView(R.id.buyvenues_search_text) EditText queryField;

    private QueryListener queryListener;

    /**
     * Only onTextChanged does work, and it reads queryListener at each change, so a listener set
     * after construction still gets later edits.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (queryListener != null) {
                queryListener.onQueryChanged(s.toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);

        // Inflation must come before ButterKnife.inject, because the injector looks up queryField
        // among the inflated children and fails if the view is absent.
        inflate(context, R.layout.view_searchbar, this);
        ButterKnife.inject(this);

        queryField.setOnKeyListener(keyListener);
        queryField.addTextChangedListener(textWatcher);

        // The TypedArray is recycled in finally, so it is released even if reading or applying the
        // hint throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleRes.Styleable.SEARCH_VIEW, 0, 0);

        try {
            String hint = a.getString(17);
            queryField.setHint(hint);
        } finally {
            a.recycle();
        }

    }

    public void setHint(String hint) {
        queryField.setHint(hint);
    }


    /**
     * Field initializers run before the constructor body, so this listener is already assigned
     * when the constructor registers it, even though it is declared further down.
     */
    private final OnKeyListener keyListener = new OnKeyListener() {

        /*
        This method gives us an opportunity to know when
        Enter key pressed on SoftKeyboard
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Checking for ACTION_UP as well as the key code makes one press of Enter fire
            // onSearch once, instead of once for the down event and once for the up event.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {

                EditText editText = (EditText) v;

                if (searchListener != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        String text = editable.toString().trim();

                        searchListener.onSearch(text);
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the field still handles the key in
            // its normal way.
            return false;
        }
    };

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void setQueryListener(QueryListener listener) {
        this.queryListener = listener;
    }

    public void setError(String error) {
        queryField.setError(error);
    }

    public interface SearchListener {
        void onSearch(String text);
    }

    public interface QueryListener {
        void onQueryChanged(String query);
    }

}
