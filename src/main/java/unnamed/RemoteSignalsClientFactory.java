/*
 * Supplies a new RemoteSignalsClientTask on every get call, built with the context from the
 * provider.
 */
package unnamed;

import android.content.Context;

public final class RemoteSignalsClientFactory implements InstanceFactory {
    private final InstanceProvider<Context> contextProvider;

    public RemoteSignalsClientFactory(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new RemoteSignalsClientTask(context);
    }
}
