/*
 * Round-trips AppMetadata through an Android Parcel and checks each field that is read back. The
 * values come from the shared factory in MeasurementServiceProxyTest, so both tests agree on them.
 * One test fills every field; the other leaves the nullable measurement flag and the event filter
 * list null, to show that they come back null rather than with defaults.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppMetadataParcelTest {
    /**
     * Writes, rewinds and reads using the same Parcel. Without setDataPosition(0) the CREATOR
     * would start reading at the end of the written data. The parcel is recycled once the copy is
     * built.
     */
    private static AppMetadata roundTrip(AppMetadata metadata) {
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppMetadata copy = AppMetadata.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void everyFieldSurvivesAParcelRoundTrip() {
        AppMetadata copy = roundTrip(MeasurementServiceProxyTest.metadata("np.com.ebps", Boolean.FALSE,
                new ArrayList<>(Arrays.asList("_e", "_s"))));

        assertEquals("np.com.ebps", copy.appId);
        // The factory passes an empty gmpAppId, and it comes back null.
        assertNull(copy.gmpAppId);
        assertEquals("instance-7", copy.appInstanceId);
        assertEquals(1800000L, copy.sessionTimeout);
        assertEquals("np.com.ebps", copy.packageName);
        assertEquals(11L, copy.creationTime);
        assertEquals(22L, copy.lastUpdateTime);
        assertEquals("1.0", copy.appVersionName);
        assertEquals(true, copy.analyticsEnabled);
        assertEquals(false, copy.adsEnabled);
        assertEquals("NP", copy.countryCode);
        assertEquals(33L, copy.firstOpenTime);
        assertEquals(44L, copy.installTime);
        assertEquals(2, copy.appType);
        assertEquals(false, copy.debugMode);
        assertEquals(true, copy.consentGranted);
        assertEquals(true, copy.collectionEnabled);
        assertEquals("Asia/Kathmandu", copy.appTimeZone);
        assertEquals(Boolean.FALSE, copy.measurementEnabled);
        assertEquals(55L, copy.sampleRate);
        assertEquals(Arrays.asList("_e", "_s"), copy.eventFilters);
        assertEquals("fid-9", copy.firebaseInstanceId);
        assertEquals("G111", copy.appStoreId);
    }

    @Test
    public void unsetOptionalFieldsStayUnset() {
        AppMetadata copy = roundTrip(MeasurementServiceProxyTest.metadata("np.com.ebps", null, null));

        assertNull(copy.measurementEnabled);
        assertNull(copy.eventFilters);
        // The non-null fields still read back correctly alongside the null Boolean and null list.
        assertEquals(55L, copy.sampleRate);
        assertEquals("fid-9", copy.firebaseInstanceId);
    }
}
