/*
 * Builds the tutorial guide from tutorial_view, binds its widgets and fills the texts from styled
 * attributes; setters can change them later. The upper text is hidden when its attribute is empty
 * and shown again by setUpText. Skipping disables both buttons, hides the whole view, and writes a
 * fixed value to PreferenceStore and honeytracksManager.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.InjectableLayout;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.StyleRes;
import com.talratro.trumpet.R;

/**
 * Layout containing the tutorial guide - tutorial text, optional upper text, start and skip buttons.
 * Screens using it provide the texts.
 */
public class TutorialView extends InjectableLayout {

    @InjectView(R.id.tutorialButton) Button startButton;
    @InjectView(R.id.text) TextView tutorialText;
    @InjectView(R.id.up_text) TextView upTutorialText;
    @InjectView(R.id.skipButton) View skipButton;
    @InjectView(R.id.progress_bar) View progressBar;

    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.tutorial_view, this);
        ButterKnife.inject(this);

        // Graph injection is skipped when isInEditMode is true, so the layout editor can render
        // the view without going through the application's graph.
        if (!isInEditMode())
            ((AppController)context.getApplicationContext()).graph().inject(this);


        // Attribute indexes 0, 1 and 2 give the button text, the tutorial text and the upper text.
        // The TypedArray is recycled in finally even if setting a text throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleRes.Styleable.TUTORIAL_VIEW, 0, 0);

        try {
            String upText = a.getString(2);
            // An upper text that AppUtils.isEmpty reports as empty hides that line instead of
            // showing a blank one.
            if(AppUtils.isEmpty((CharSequence) upText)){
                hideUpText();
            }else{
                upTutorialText.setText(upText);
            }
            tutorialText.setText(a.getString(1));
            startButton.setText(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    public void setTutorialText(String text) {
        tutorialText.setText(text);
    }

    public void setUpText(String text) {
        upTutorialText.setText(text);
        // Makes the line visible again, which undoes hideUpText or an empty attribute at
        // construction.
        upTutorialText.setVisibility(VISIBLE);
    }

    public void setTexts(String tutorial, String button) {
        tutorialText.setText(tutorial);
        startButton.setText(button);
    }

    public void setButtonIcon(){
        // Places ic_free to the right of the button text at its intrinsic size, and removes any
        // left, top or bottom drawable.
        startButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_free), null);
    }

    public void hideUpText() {
        upTutorialText.setVisibility(GONE);
    }

    @OnClick(R.id.skipButton) void skipTutorial() {
        // Both buttons are disabled before the view hides, so no further taps reach them. The skip
        // is then saved under TUTORIAL_STATUS, and the same value goes to trackTutorial.
        skipButton.setEnabled(false);
        startButton.setEnabled(false);
        this.setVisibility(GONE);
        PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 101);
        honeytracksManager.trackTutorial(101);
    }

    public void hideSkipButton(){
        skipButton.setVisibility(GONE);
    }


}
