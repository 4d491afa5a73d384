package api;

import android.content.Context;
import android.os.RemoteException;

import apicall.ApiCall;
import tasks.TaskResult;

/**
 * Stand-in for Google Play services' client framework: the client of one API. doBestEffortWrite
 * binds to the service (here the in-process TelemetryService), has the API's builder make the
 * service's client over its IBinder, and runs the call's operation with it.
 */
public class ApiClient {
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, Api api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs the call once; a failure is reported in the result and not retried. */
    public final TaskResult doBestEffortWrite(ApiCall call) {
        // This stub runs the call on the caller's thread and returns a result that is already
        // complete, whereas Play services returns a Task that completes later.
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
