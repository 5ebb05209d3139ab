package io.agora.avc.net.config;

import io.agora.avc.prefs.SpLiteProxy;

/**
 * Where the app's HTTP calls go. The system property {@value #SERVER_URL_PROPERTY} (for example
 * "http://127.0.0.1:8080/") points every call, uploads included, at another server; without it
 * the developer option "test server" chooses between the staging and the production host.
 */
public final class ServerConfig {

    /**
     * Read on every call, so it is never cached here. A blank value counts as unset.
     */
    public static final String SERVER_URL_PROPERTY = "avc.server.url";

    private static final String PROD_BASE_URL = "https://meet.example/";
    private static final String TEST_BASE_URL = "https://meet-staging.example/";
    private static final String UPLOAD_BASE_URL = "https://upload.service.example/";

    private ServerConfig() {
    }

    /**
     * The Retrofit base URL, always ending with '/'.
     */
    public static String baseUrl() {
        String url = overrideUrl();
        if (url != null) {
            return url;
        }
        // The test-server option is read anew on each call.
        return SpLiteProxy.INSTANCE.isTestServer() ? TEST_BASE_URL : PROD_BASE_URL;
    }

    /**
     * The host the feedback uploads are redirected to, always ending with '/'.
     */
    public static String uploadBaseUrl() {
        String url = overrideUrl();
        // The override replaces the upload host too, so a local server also receives uploads.
        return url != null ? url : UPLOAD_BASE_URL;
    }

    /**
     * A one-line description of the server in use, for the action log.
     */
    public static String getConfig() {
        return "server:" + baseUrl();
    }

    private static String overrideUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
