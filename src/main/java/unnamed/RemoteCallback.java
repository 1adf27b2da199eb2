/*
 * Receives the service's reply and completes its owner's result future, either with a readable
 * stream or with the error's code and message.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class RemoteCallback extends RemoteResponseStub {
    private final ConnectionTaskBase owner;

    protected RemoteCallback(ConnectionTaskBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(ParcelFileDescriptor parcelFileDescriptor) {
        // The auto-close stream closes the file descriptor when the stream is closed, so the
        // reader of the result owns that descriptor.
        this.owner.resultFuture.set(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
    }

    @Override
    public final void onError(RemoteErrorParcel parcel) {
        this.owner.resultFuture.setFailure(new RemoteErrorException(parcel.code, parcel.message));
    }
}
