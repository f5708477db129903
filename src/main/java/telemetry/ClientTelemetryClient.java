/*
 * API client that sends telemetry data to a remote service. The static descriptor ties a name, a
 * client builder and a key together. The constructor binds that descriptor with default options
 * and settings. sendTelemetry wraps the data in a call that requires the telemetry feature.
 */
package telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiSettings;

import calls.ApiCallBuilder;

import client.TelemetryData;
import client.TelemetryOptions;

import com.google.android.gms.tasks.Task;

import descriptors.ApiDescriptor;

import features.ApiFeature;

import featuresets.TelemetryFeatures;

import keys.ApiClientKey;

public final class ClientTelemetryClient extends ApiClient {
    public static final ApiDescriptor TELEMETRY_API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        TELEMETRY_API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public ClientTelemetryClient(Context context) {
        super(context, ClientTelemetryClient.TELEMETRY_API, TelemetryOptions.DEFAULT, ApiSettings.DEFAULT);
    }

    public final Task sendTelemetry(TelemetryData data) {
        ApiCallBuilder builder = new ApiCallBuilder();
        ApiFeature[] features = new ApiFeature[1];
        ApiFeature feature = TelemetryFeatures.TELEMETRY;
        features[0] = feature;
        builder.features = features;
        // The flag is cleared, so this call requests no automatic resolution of a missing feature.
        builder.autoResolveMissingFeatures = false;
        builder.executor = new androidx.appcompat.widget.m_2(data);
        return this.runCall(2, builder.build());
    }
}
