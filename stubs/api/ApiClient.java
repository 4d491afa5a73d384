package api;

import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.d_2;

import apicall.ApiCall;
import tasks.TaskResult;

/**
 * Stand-in for Google Play services' client framework: the client of one API. runCall binds to
 * the service (here the in-process TelemetryService), has the API's builder make the service's
 * client over its IBinder, and runs the call's operation with it.
 */
public class ApiClient {
    public final Context context;
    public final d_2 api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, d_2 api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** method is the framework's kind of call; the stand-in runs each kind the same way. */
    public final TaskResult runCall(int method, ApiCall call) {
        TaskResult result = new TaskResult();
        try {
            call.operation.run(api.builder.build(TelemetryService.bind()));
            result.succeed();
        } catch (RemoteException e) {
            result.fail(e);
        }
        return result;
    }
}
