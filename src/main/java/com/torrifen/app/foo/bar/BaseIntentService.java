package com.torrifen.app.foo.bar;

import android.app.IntentService;

import com.torrifen.app.AppController;

import javax.inject.Inject;

/**
 * An IntentService that injects the payment service and the error handling when created.
 */
public abstract class BaseIntentService extends IntentService {

    @Inject
    public PaymentService paymentService;

    @Inject
    public ErrorsManager errorsManager;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.getInstance().graph().inject(this);
    }
}
