/*
 * An OkHttp interceptor that reads the current token from authPreferences.tokenFlow on every
 * request. A token change therefore applies to the next request without rebuilding the client.
 */
package app.network;

import java.io.IOException;

import app.secure.AuthPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request while a token is stored; without one the
 * request goes out unchanged.
 */
public final class AuthInterceptor implements Interceptor {
    public final AuthPreferences authPreferences;

    public AuthInterceptor(AuthPreferences authPreferences) {
        this.authPreferences = authPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = (String) this.authPreferences.tokenFlow.getValue();
        // An empty token counts as none, so a bare "Bearer " header is never sent.
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization header the request already carried instead of adding
        // a second one.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
