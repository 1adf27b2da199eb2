/*
 * Loads an ad response: the stream provider opens an input stream for the request, and that stream
 * is parsed on the background executor into an AdResponse. When a flag enables it, the result is
 * given a deadline, and a timeout becomes a failure built by TimeoutErrorFunction. A
 * ResponseStatsCallback is then attached so that timings or HTTP error codes reach the stats
 * recorder. The caller gets the final wrapped result.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdResponseFetcher extends BaseAdResponseFetcher {
    private final BackgroundExecutor executor;
    private final ScheduledExecutorService timeoutExecutor;
    private final AdStreamProvider requestBuilder;
    private final AdRequestSetup readerFactory;
    /**
     * Package-private so that ResponseStatsCallback can record values through the fetcher it was
     * given.
     */
    final ResponseStatsRecorder responseSink;
    /**
     * Matched in full against failure messages by ResponseStatsCallback. Group 1 is everything
     * after the fixed prefix, and it is parsed as an int.
     */
    static final Pattern ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    AdResponseFetcher(AdLoadContext context, AdRequestSetup readerFactory, AdStreamProvider requestBuilder,
                      BackgroundExecutor executor, ScheduledExecutorService timeoutExecutor,
                      ResponseStatsRecorder responseSink) {
        super(context);
        this.readerFactory = readerFactory;
        this.requestBuilder = requestBuilder;
        this.executor = executor;
        this.timeoutExecutor = timeoutExecutor;
        this.responseSink = responseSink;
    }

    @Override
    public final AsyncResult<AdResponse> fetch(RemoteAdRequest request) {
        // The parse step runs on the background executor. Each response carries a fresh
        // AdResponseInfo built from the same readerFactory.
        AsyncResult future = AsyncResults.transformAsync(requestBuilder.open(request),
                (AsyncTransform<InputStream, AdResponse>)inputStream -> AsyncResults.completed(new AdResponse(new AdResponseInfo(readerFactory),
                        ResponseBody.parse(new InputStreamReader(inputStream)))),
                executor);
        // Both the enable flag and the timeout length are read on every fetch call, so flag
        // changes apply to the next request.
        if (FlagService.getInstance().get(Flags.adResponseTimeoutEnabled)) {
            // Only a TimeoutException is caught and swapped for the TimeoutErrorFunction failure.
            // Other failures pass through unchanged.
            future = AsyncResults.catchingAsync(AsyncResults.withTimeout(future, FlagService.getInstance().get(Flags.adResponseTimeoutSeconds), TimeUnit.SECONDS, timeoutExecutor),
                    TimeoutException.class,
                    TimeoutErrorFunction.INSTANCE,
                    SdkExecutors.immediate);
        }
        // Attached after any timeout wrapping, so the stats callback also sees timeout failures.
        // The immediate executor runs it on whichever thread completes the future.
        AsyncResults.addCallback(future, new ResponseStatsCallback(this), SdkExecutors.immediate);
        return future;
    }
}
