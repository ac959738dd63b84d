/*
 * Drives MeasurementServiceProxy over a MeasurementServiceImpl that wraps a real
 * AppMeasurementManager, then checks what the engine received or returns. Each call therefore
 * passes through the proxy's writing and the stub's reading before reaching the engine. Events are
 * handled on the engine's scheduler, so the event test waits on it before reading the engine's
 * recorded lists; user-property writes are read back at once. AppMetadataParcelTest also uses the
 * static metadata factory.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The client proxy over a local binder of the service stub reaches the engine with its arguments in
 * the order the proxy writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    private AppMeasurementManager engine;
    private MeasurementServiceProxy proxy;

    @Before
    public void setUp() {
        // A fresh engine per test, so recorded events and stored properties do not carry over
        // between tests.
        engine = new AppMeasurementManager(new MeasurementApp(RuntimeEnvironment.getApplication()));
        proxy = new MeasurementServiceProxy(new MeasurementServiceImpl(engine));
    }

    /**
     * Only appId, the measurement flag and the event filters vary. Every other field is fixed, so
     * the parcel test can assert exact values such as the 1800000 session timeout and app type 2.
     */
    static AppMetadata metadata(String appId, Boolean measurementEnabled, List<String> eventFilters) {
        return new AppMetadata(appId, "", "instance-7", 1800000L, "np.com.ebps", 11L, 22L, "1.0", true, false, "NP",
                33L, 44L, 2, false, true, true, "Asia/Kathmandu", measurementEnabled, 55L, eventFilters, "fid-9", "G111");
    }

    @Test
    public void logEventReachesTheEngineWithEventAndMetadata() throws Exception {
        Bundle params = new Bundle();
        params.putLong("level", 3L);

        proxy.logEvent(new EventParcel("level_up", new ExtendedBundle(params), "app", 1000L), metadata("np.com.ebps", null, null));
        engine.getScheduler().submit(() -> null).get(); // the event is processed on the worker thread

        assertEquals(1, engine.events.size());
        EventParcel received = engine.events.get(0);
        assertEquals("level_up", received.name);
        assertEquals("app", received.origin);
        assertEquals(1000L, received.timestamp);
        assertEquals(3L, received.params.bundle.getLong("level"));
        // The engine records the metadata's app id next to each event, at the same index as the
        // event.
        assertEquals("np.com.ebps", engine.eventAppIds.get(0));
    }

    @Test
    public void getUserPropertiesReturnsTypedListHonouringTheInternalFlag() throws Exception {
        AppMetadata metadata = metadata("np.com.ebps", Boolean.TRUE, new ArrayList<>(Arrays.asList("a")));
        // Two properties with different origins; the second, named _fot, is left out when the
        // internal flag is false, as the assertions below show.
        proxy.setUserProperty(new UserProperty(new RawUserProperty(null, "app", "score", 5L, 42L)), metadata);
        proxy.setUserProperty(new UserProperty(new RawUserProperty(null, "auto", "_fot", 6L, 7L)), metadata);

        List<UserProperty> visible = proxy.getUserProperties(null, null, false, metadata);
        assertEquals(1, visible.size());
        assertEquals("score", visible.get(0).name);
        assertEquals(42L, visible.get(0).getValue());
        assertEquals("app", visible.get(0).origin);

        // With the flag on, both properties come back; passing _fot as the first argument narrows
        // the list to that one.
        assertEquals(2, proxy.getUserProperties(null, null, true, metadata).size());
        assertEquals(1, proxy.getUserProperties("_fot", null, true, metadata).size());
    }

    @Test
    public void conditionalAndFilteredCallsReturnTheRecordsMatchingOriginAndName() throws Exception {
        AppMetadata metadata = metadata("np.com.ebps", Boolean.TRUE, null);
        // The plain tier and score properties go in through setUserProperty; the loop then adds a
        // conditional tier record for each of two app ids.
        proxy.setUserProperty(new UserProperty(new RawUserProperty(null, "app", "tier", 1L, "gold")), metadata);
        proxy.setUserProperty(new UserProperty(new RawUserProperty(null, "auto", "score", 2L, 3L)), metadata);
        for (String appId : new String[]{"np.com.ebps", "np.com.other"}) {
            UserProperty tier = new UserProperty(new RawUserProperty(null, "app", "tier", 3L, "gold"));
            proxy.setConditionalUserProperty(new ConditionalRecord(appId, tier), metadata(appId, Boolean.TRUE, null));
        }

        // Two records match origin app and name tier; the same name under origin auto matches
        // none, so origin is part of the match.
        assertEquals(2, proxy.getConditionalUserProperties("np.com.ebps", "app", "tier").size());
        assertEquals(0, proxy.getConditionalUserProperties("np.com.ebps", "auto", "tier").size());
        // With the internal flag off, the filtered call returns one property, and its value keeps
        // its String type.
        List<UserProperty> filtered = proxy.getUserPropertiesFiltered("np.com.ebps", "app", "tier", false);
        assertEquals(1, filtered.size());
        assertEquals("gold", filtered.get(0).getValue());
    }
}
