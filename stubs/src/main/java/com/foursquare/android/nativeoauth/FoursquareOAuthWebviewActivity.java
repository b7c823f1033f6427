// Stand-in for Foursquare native OAuth's sign-in screen: answers the request in its data at once and closes.
package com.foursquare.android.nativeoauth;

import android.app.Activity;
import android.os.Bundle;

public class FoursquareOAuthWebviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, FoursquareOAuth.answer(getIntent().getData()));
        finish();
    }
}
