/*
 * Handles install report responses: success does nothing, while failures are logged by the
 * inherited logFailure under the same tag InstallReporter uses.
 */
package com.torrifen.app.foo.bar;

final class InstallResponseHandler extends ReportResponseHandler {

    final InstallReporter owner;

    InstallResponseHandler(final InstallReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess() {
        // Do nothing
    }

    @Override
    protected final String getLogTag() {
        return "InstallReporter";
    }
}
