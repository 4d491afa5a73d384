package api;

import android.os.IBinder;

/**
 * Stand-in for Google Play services' client framework: makes an API's client, a binder proxy, over
 * the IBinder of the service it is bound to.
 */
public abstract class ClientBuilder {

    public abstract BinderProxy build(IBinder service);
}
