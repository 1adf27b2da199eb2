/*
 * Runs one remote signals request the same way as RemoteAdRequestClientTask, but calls
 * loadSignals. It keeps the base class's connection-failure handling. The result future is shared,
 * and disconnect runs when it completes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.io.InputStream;

public final class RemoteSignalsClientTask extends ConnectionTaskBase {
    public RemoteSignalsClientTask(Context context) {
        Looper looper = AdServices.looperProvider().getLooper();
        client = new RemoteAdClient(context, looper, this, this);
    }

    /**
     * Idempotent: the first call connects, and every later call returns the same future without
     * using its request.
     */
    public final AsyncResult<InputStream> fetch(RemoteAdRequest request) {
        synchronized (lock) {
            if (started) {
                return resultFuture;
            }
            started = true;
            this.request = request;
            this.client.connect();
            // Ties disconnect to completion so the connection is released on success and on
            // failure alike.
            resultFuture.addListener(this::disconnect, SdkExecutors.immediate);
            return resultFuture;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (lock) {
            // Guards against sending after disconnect or sending twice.
            if (finished) return;

            finished = true;
            try {
                // The request stored by fetch is sent, and a callback bound to this task completes
                // resultFuture.
                client.getService().loadSignals(request, new RemoteCallback(this));
            } catch (RemoteException | IllegalArgumentException e) {
                // Remote or argument errors fail the result with code 0.
                resultFuture.setFailure(new RemoteServiceException(0));
            } catch (Throwable t) {
                // Unexpected errors are reported under this label before failing the same way.
                AdServices.errorReporter().report(t, "RemoteSignalsClientTask.onConnected");
                resultFuture.setFailure(new RemoteServiceException(0));
            }
        }
    }
}
