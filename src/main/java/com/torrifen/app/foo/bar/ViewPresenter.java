/*
 * Base for presenters that drive a MessageView. The attached flag starts true because the
 * constructor already receives a view. detachView clears both the flag and the view, and
 * attachView restores them. Subclasses check isDetached before using the view in asynchronous
 * callbacks. showError logs the stack trace, and passes the error to errorsManager only while a
 * view is present.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;
import android.view.View;

import com.torrifen.app.backend.models.helpermodels.ErrorBody;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.RetrofitError;

public abstract class ViewPresenter<T extends MessageView> extends BaseInjectable {
	private final AtomicBoolean attached = new AtomicBoolean(true);
	@SuppressWarnings("NullableProblems")
	protected T view;

	protected ViewPresenter(@NonNull T view) {
		// The second argument is true only when the view is an Android View in edit mode.
		super(view.getContext(), view instanceof View && ((View) view).isInEditMode());
		this.view = view;
	}

	public void attachView(final T view) {
		attached.set(true);
		this.view = view;
	}

	public void detachView() {
		attached.set(false);
		// Once detached, view is null, so subclass callbacks must check isDetached before using
		// it.
		view = null;
	}

	protected final boolean isDetached() {
		return !attached.get();
	}

	public final void showError(RetrofitError e) {
		e.printStackTrace();
		if (view != null) {
			errorsManager.handleError(view.getContext(), e);
		}
	}

	protected boolean isBackendError(RetrofitError e) {
		return errorsManager.isForbidden(e);
	}


	protected ErrorBody getErrorBody(RetrofitError e) {
		return errorsManager.parseErrorBody(e);
	}
}
