/*
 * Shares one REST adapter, read from AppController when this class loads, across every service.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.AppController;

import retrofit.RestAdapter;

public abstract class BaseService {

    protected static final RestAdapter restAdapter = AppController.getRestAdapter();

}
