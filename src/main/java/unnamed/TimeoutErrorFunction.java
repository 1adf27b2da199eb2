/*
 * A shared stateless transform that ignores its input and always returns a failed result with an
 * AdFetchException. It carries a timed-out message and the fixed code 2. AdResponseFetcher uses it
 * to replace timeout exceptions.
 */
package unnamed;

final class TimeoutErrorFunction implements AsyncTransform {
    static final AsyncTransform INSTANCE =
            new TimeoutErrorFunction();

    private TimeoutErrorFunction() {
    }

    @Override
    public final AsyncResult apply(Object obj) {
        return AsyncResults.failed(new AdFetchException("Timed out waiting for ad response.", 2));
    }
}
