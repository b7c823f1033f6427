// Stand-in for NewRelic's Retrofit instrumentation: sets the client as the builder does.
package com.newrelic.agent.android.instrumentation.retrofit;

import retrofit.RestAdapter;
import retrofit.client.Client;

public class RetrofitInstrumentation {

    public static RestAdapter.Builder setClient(RestAdapter.Builder builder, Client client) {
        return builder.setClient(client);
    }
}
