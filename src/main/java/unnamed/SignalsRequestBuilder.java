/*
 * Turns a preloaded response into the JSON input of the normalize function. The result holds a
 * request object with the parsed signals, a response object with empty headers and the preloaded
 * body, and an empty flags object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class SignalsRequestBuilder implements AsyncTransform {
    private final PreloadedResponse signalsConfig;
    private final NormalizedResponseFetcher owner;

    SignalsRequestBuilder(NormalizedResponseFetcher fetcher, PreloadedResponse signalsConfig) {
        this.owner = fetcher;
        this.signalsConfig = signalsConfig;
    }

    @Override
    public final AsyncResult apply(Object obj) throws JSONException {
        PreloadedResponse signalsConfig = this.signalsConfig;
        // Cast to String to match the chain's starting value. The JSON built below does not depend
        // on it.
        String body = (String) obj;
        String baseUrl = signalsConfig.body;
        String signals = signalsConfig.signals;

        JSONObject json = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        JSONObject headers = new JSONObject();
        responseJson.put("headers", headers);
        responseJson.put("body", baseUrl);
        requestJson.put("base_url", "");
        // The signals text must be a valid JSON object. Otherwise JSONException propagates and
        // fails the chained result.
        requestJson.put("signals", new JSONObject(signals));
        json.put("request", requestJson);
        json.put("response", responseJson);
        json.put("flags", new JSONObject());

        // Returned as an already completed result, so the next stage runs straight after on the
        // chain's executor.
        return AsyncResults.completed(json);
    }
}
