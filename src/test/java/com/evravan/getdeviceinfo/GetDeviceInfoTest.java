/*
 * A Robolectric test that GetDeviceInfo.GetDeviceModel returns the model the platform build
 * reports, after first checking that the application label resolves to app_name.
 */
package com.evravan.getdeviceinfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talratro.trumpet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class GetDeviceInfoTest {

    @Test
    public void unityReadsTheModelThePlatformReports() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name),
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
        // Sets the model on the shadow build, so the assertion only passes if GetDeviceModel reads
        // that value.
        ShadowBuild.setModel("Pixel Test");
        assertEquals("Pixel Test", new GetDeviceInfo().GetDeviceModel());
    }
}
