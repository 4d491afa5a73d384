/*
 * A Robolectric test that sends two telemetry records through TelemetryClient. It checks that each
 * request reports success and that the bound TelemetryService holds both records, in call order.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ApiOptions;
import api.ApiSettings;
import api.TelemetryService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telemetrydata.TelemetryRecord;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    @Test
    public void eachRecordReachesTheServiceThroughTheClientProxy() {
        TelemetryClient client = new TelemetryClient(RuntimeEnvironment.getApplication(),
                TelemetryClient.API, new ApiOptions(), new ApiSettings());
        TelemetryRecord opened = new TelemetryRecord("wallpaper_opened", 1_700_000_000_000L);
        TelemetryRecord saved = new TelemetryRecord("wallpaper_saved", 1_700_000_005_000L);
        TelemetryService service = TelemetryService.bind();
        // Clearing first makes the exact list comparison below depend only on this test's two
        // calls.
        service.records.clear();

        assertTrue(client.requestTelemetry(opened).isSuccessful());
        assertTrue(client.requestTelemetry(saved).isSuccessful());

        // Order matters: the list must be opened then saved, matching the order of the two
        // requestTelemetry calls.
        assertEquals(Arrays.asList(opened, saved), service.records);
    }
}
