/*
 * Runs one remote ad request through a bound service connection. fetch connects once and returns
 * the shared result future. onConnected sends the request with a RemoteCallback that completes
 * that future. Completion in any form triggers disconnect, and connection failures fail the
 * future.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.io.InputStream;

public final class RemoteAdRequestClientTask extends ConnectionTaskBase {
    public RemoteAdRequestClientTask(Context context) {
        // The client's callbacks are delivered on the looper supplied by AdServices.
        Looper looper = AdServices.looperProvider().getLooper();
        this.client = new RemoteAdClient(context, looper, this, this);
    }

    /**
     * Only the first call connects and stores the request. Later calls return the same future and
     * ignore their argument.
     */
    public final AsyncResult<InputStream> fetch(RemoteAdRequest request) {
        synchronized (this.lock) {
            if (this.started) return this.resultFuture;

            this.started = true;
            this.request = request;
            this.client.connect();
            // Registered so the connection is released once the result completes, whether by
            // success or failure.
            this.resultFuture.addListener(this::disconnect, SdkExecutors.immediate);

            return this.resultFuture;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            // finished is already true if disconnect ran first, or if a request was already sent,
            // so at most one loadAd call is made.
            if (this.finished) return;

            this.finished = true;
            try {
                ConnectionTaskBase task = this;
                RemoteAdRequest request = this.request;
                RemoteCallback callback = new RemoteCallback(task);
                this.client.getService().loadAd(request, callback);
            } catch (RemoteException | IllegalArgumentException e) {
                this.resultFuture.setFailure(new RemoteServiceException(0));
            } catch (Throwable t) {
                // Any other error is reported with this label and then fails the result the same
                // way.
                AdServices.errorReporter().report(t, "RemoteAdRequestClientTask.onConnected");
                this.resultFuture.setFailure(new RemoteServiceException(0));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionResult) {
        AdLog.debug("Cannot connect to remote service, fallback to local instance.");
        resultFuture.setFailure(new RemoteServiceException(0));
    }
}
