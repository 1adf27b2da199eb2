/*
 * Produces an AdResponse from a preloaded response instead of a network call. It builds a JSON
 * request with SignalsRequestBuilder, passes it through a normalize function run in the client's
 * JS engine, and parses the normalized JSON with ResponseBody. Each stage is chained on the given
 * executor, starting from an already completed result so that every step runs there in order.
 */
package unnamed;

import android.content.Context;

import java.io.StringReader;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class NormalizedResponseFetcher {
    private final Context context;
    private final ClientInfo signalsProvider;
    private final Executor executor;
    private final AdRequestSetup readerFactory;

    public NormalizedResponseFetcher(Context context, ClientInfo signalsProvider,
                                     AdRequestSetup readerFactory, Executor executor) {
        this.context = context;
        this.signalsProvider = signalsProvider;
        this.readerFactory = readerFactory;
        this.executor = executor;
    }

    public final AsyncResult<AdResponse> fetchNormalizedResponse() {
        // A JS function is looked up by name on each call. It takes and returns JSON through the
        // default codec.
        JsFunction normalizer = AdServices.jsEngines()
                .forClient(context, signalsProvider)
                .function("google.afma.response.normalize",
                        JsonCodec.DEFAULT,
                        JsonCodec.DEFAULT);

        // Read when the method is called, so later changes to the request's preloaded response
        // affect only later calls.
        PreloadedResponse signalsConfig = readerFactory.request.preloadedResponse;
        AsyncResult future = AsyncResults.completed("");
        future = AsyncResults.transformAsync(future, new SignalsRequestBuilder(this, signalsConfig), executor);
        // The previous stage always yields a JSONObject, so the cast holds.
        future = AsyncResults.transformAsync(future, input -> normalizer.call((JSONObject) input), executor);
        future = AsyncResults.transformAsync(future, normalized -> {
            AdRequestSetup readerFactory = this.readerFactory;
            AdResponseInfo responseInfo = new AdResponseInfo(readerFactory);
            // The normalized JSON is turned back into text so that it can be parsed the same way
            // as a streamed response.
            String json = normalized.toString();
            ResponseBody reader = ResponseBody.parse(new StringReader(json));
            return AsyncResults.completed(new AdResponse(responseInfo, reader));
        }, executor);
        return future;
    }
}
