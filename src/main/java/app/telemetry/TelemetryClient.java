/*
 * Sends a telemetry record through the API client as a best-effort write that declares the
 * telemetry feature. The API descriptor is built once, when the class loads, from a new key and
 * builder.
 */
package app.telemetry;

import android.content.Context;

import api.Api;
import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import apicall.CallBuilder;

import features.ApiFeature;

import featureset.Features;

import keys.ApiClientKey;

import remote.TelemetryLogCall;

import tasks.TaskResult;

import telemetrydata.TelemetryRecord;

public final class TelemetryClient extends ApiClient
{
	public static final Api API;

	static{
		ApiClientKey key=new ApiClientKey();
		TelemetryClientBuilder builder=new TelemetryClientBuilder();
		API=new Api("ClientTelemetry.API",builder,key);
	}

	public TelemetryClient(Context context, Api api, ApiOptions options, ApiSettings settings)
	{
		super(context, api, options, settings);
	}

	public final TaskResult requestTelemetry(TelemetryRecord request)
	{
		CallBuilder callBuilder=new CallBuilder();
		callBuilder.features=new ApiFeature[]{Features.TELEMETRY};
		// Automatic feature resolution is off, so the feature listed above is the one declared.
		callBuilder.autoResolveFeatures=false;
		callBuilder.operation=new TelemetryLogCall(request);
		return doBestEffortWrite(callBuilder.build());
	}
}
