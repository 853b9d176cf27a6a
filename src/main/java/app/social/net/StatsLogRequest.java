/*
 * Builds a POST statistics request that sends its params as a JSON body instead of in the query
 * string. A test flag taken from Config.debug is fixed into the URL.
 */
package app.social.net;

import config.Config;
import request.BaseRequest;
import response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class StatsLogRequest extends StatsRequest {
    public StatsLogRequest(Class<? extends BaseResponse> responseClass) {
        super(null, "", responseClass, 0, BaseRequest.Method.POST);
        // Appends to whatever url the base constructor left. A url u becomes u?test=1 in debug
        // builds and u?test=0 otherwise.
        url = url + "?test=";
        url = url + (Config.debug ? "1" : "0");
        bodyFormat = BaseRequest.BodyFormat.JSON;
    }

    @Override
    public String toRequestUrl() {
        Map<String, Object> query = getQueryParams();
        return buildUrl(getBaseUrl(), query);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    public void prepare() {}

    @Override
    public Map<String, Object> getBodyParams() {
        // Returns a fresh map holding every param, so a caller that adds or drops keys does not
        // change params itself.
        Map<String, Object> map = new HashMap<>();
        map.putAll(params);
        return map;
    }
}
