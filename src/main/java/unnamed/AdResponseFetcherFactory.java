/*
 * Builds AdResponseFetcher instances only through the static createFetcher method, because the
 * no-argument get is unusable.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class AdResponseFetcherFactory implements InstanceFactory {
    @Override
    public final Object get() {
        // Always throws, so callers must use createFetcher and pass every dependency explicitly.
        throw new NoSuchMethodError();
    }

    public static AdResponseFetcher createFetcher(AdLoadContext context, AdRequestSetup readerFactory, AdStreamProvider requestBuilder,
                                                  BackgroundExecutor executor, ScheduledExecutorService timeoutExecutor,
                                                  ResponseStatsRecorder responseSink) {
        return new AdResponseFetcher(context, readerFactory, requestBuilder, executor, timeoutExecutor, responseSink);
    }
}
