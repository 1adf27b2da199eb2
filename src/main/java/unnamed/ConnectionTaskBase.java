/*
 * Holds the state shared by one-shot remote service tasks. It has a single result future, a lock
 * that guards the started and finished flags, and the client that subclasses create. Connection
 * callbacks and disconnect act on that shared state.
 */
package unnamed;

import android.os.Binder;

import java.io.InputStream;

public abstract class ConnectionTaskBase implements RemoteServiceClient.ConnectedListener, RemoteServiceClient.ConnectionFailureListener {
    /**
     * Completed at most once: by RemoteCallback, or by one of the failure paths with a
     * RemoteServiceException.
     */
    protected final SettableAsyncResult<InputStream> resultFuture = new SettableAsyncResult<>();
    protected final Object lock = new Object();
    protected RemoteAdRequest request;
    /**
     * Set by a subclass's fetch so that only the first call connects.
     */
    protected boolean started = false;
    /**
     * Once set, a later onConnected returns without issuing a request.
     */
    protected boolean finished = false;
    protected RemoteAdClient client;

    @Override
    public void onConnectionSuspended(int i) {
        AdLog.debug("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onConnectionFailed(ConnectionStatus connectionResult) {
        AdLog.debug("Disconnected from remote ad request service.");
        // Fails the pending result with code 0, so a fetch caller sees the error instead of
        // waiting.
        resultFuture.setFailure(new RemoteServiceException(0));
    }

    /**
     * Runs when the result completes. Setting finished stops a late onConnected from sending a
     * request, and disconnect is called only while the client is connected or connecting. The
     * client must already be assigned, as both subclass constructors do.
     */
    protected final void disconnect() {
        synchronized (lock) {
            finished = true;
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

}
