/*
 * Records ad response statistics when the stats flag is on. A success records the read and parse
 * timings, and a failure records the HTTP code found in its message.
 */
package unnamed;

import java.util.regex.Matcher;

final class ResponseStatsCallback implements ResultCallback {
    ResponseStatsCallback(AdResponseFetcher fetcher) {
        this.fetcher = fetcher;
    }

    private final AdResponseFetcher fetcher;

    @Override
    public final void onSuccess(Object obj) {
        AdResponse response = (AdResponse) obj;
        if (FlagService.getInstance().get(Flags.responseStatsEnabled).booleanValue()) {
            fetcher.responseSink.record(response.body.timing.readMillis);
            fetcher.responseSink.record(response.body.timing.parseMillis);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The flag is checked on every callback, so turning it off stops recording at once.
        if (FlagService.getInstance().get(Flags.responseStatsEnabled).booleanValue()) {
            String message = throwable.getMessage();
            // failures without a message carry no HTTP response code
            if (message == null) {
                return;
            }
            // The whole message must match. For example, "Received error HTTP response code: 404"
            // records 404, and any other message records nothing.
            Matcher matcher = AdResponseFetcher.ERROR_PATTERN.matcher(message);
            if (matcher.matches()) {
                fetcher.responseSink.record(Integer.parseInt(matcher.group(1)));
            }
        }
    }
}
