/*
 * Checks that Robolectric's application is the AppController singleton and that two BaseInjectable
 * instances built from it receive the very same object for every field compared, so the graph
 * hands out app-wide singletons rather than new instances per injection.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.torrifen.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseInjectableTest {

    @Test
    public void theApplicationStartsAndItsGraphInjectsTheSameSingletonsTwice() {
        // The cast fails if the test application isn't an AppController.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());

        BaseInjectable first = new BaseInjectable(app, false);
        BaseInjectable second = new BaseInjectable(app, false);

        assertNotNull(first.accountApi);
        assertSame(first.accountApi, second.accountApi);
        assertSame(first.marketApi, second.marketApi);
        assertSame(first.errorsManager, second.errorsManager);
        assertSame(first.feedback, second.feedback);
        assertSame(first.fyberManager, second.fyberManager);
        assertSame(first.categoryManager, second.categoryManager);
    }
}
