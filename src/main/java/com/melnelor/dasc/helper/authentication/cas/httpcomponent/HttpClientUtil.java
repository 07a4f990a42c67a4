/*
 * Posts form parameters as a UTF-8 request through one shared default Apache HttpClient and hands
 * back the open response.
 */
package com.melnelor.dasc.helper.authentication.cas.httpcomponent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class HttpClientUtil {
    /**
     * Created once and never closed here; the default client pools connections, so successive
     * posts can reuse them.
     */
    private static final CloseableHttpClient CLIENT = HttpClients.createDefault();

    // The caller closes the response.
    public static CloseableHttpResponse post(String url, Map<String, String> params) throws IOException {
        // With parameters and no entity, RequestBuilder builds a URL-encoded form body for a POST,
        // encoded with this charset.
        RequestBuilder post = RequestBuilder.post(url).setCharset(StandardCharsets.UTF_8);
        // Each map entry becomes one form field; an empty map sends an empty form.
        params.forEach(post::addParameter);
        return CLIENT.execute(post.build());
    }
}
