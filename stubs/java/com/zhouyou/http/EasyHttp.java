// Stand-in for RxEasyHttp's com.zhouyou.http.EasyHttp: global HTTP settings and request factory.
// The transport is OkHttp; replies are parsed with Gson (see request.PostRequest).
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttp client, the base url that relative request urls resolve against, and
 * host aliases: a url on an aliased host is sent to the alias's scheme, host and port instead,
 * keeping its path and query.
 */
public final class EasyHttp {
    private static EasyHttp instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Map<String, HttpUrl> hostAliases = new HashMap<>();
    private HttpUrl baseUrl;

    private EasyHttp() {
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    /**
     * Prepares the shared instance; the application itself is not needed by this transport.
     */
    public static void init(Application app) {
        getInstance();
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = HttpUrl.get(url);
        return this;
    }

    /**
     * Sends every request whose url is on {@code host} to {@code baseUrl}'s scheme, host and port.
     */
    public EasyHttp addHostAlias(String host, String baseUrl) {
        hostAliases.put(host.toLowerCase(), HttpUrl.get(baseUrl));
        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The url a request really goes to: relative urls (the empty one included) resolve against
     * the base url, aliased hosts are redirected. Returns null when the url can't be resolved.
     */
    public HttpUrl resolve(String url) {
        HttpUrl full = HttpUrl.parse(url == null ? "" : url);
        if (full == null) {
            if (baseUrl == null) {
                return null;
            }
            full = url == null || url.isEmpty() ? baseUrl : baseUrl.resolve(url);
        }
        if (full == null) {
            return null;
        }
        HttpUrl alias = hostAliases.get(full.host().toLowerCase());
        if (alias != null) {
            full = full.newBuilder().scheme(alias.scheme()).host(alias.host()).port(alias.port()).build();
        }
        return full;
    }
}
