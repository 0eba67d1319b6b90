/*
 * Tracks download progress per URL. Callers register a ProgressListener under a URL string, and
 * the OkHttp client from createClient wraps each network response that has a body so that reading
 * it reports byte counts. ProgressDispatcher then turns those counts into a percentage for the
 * matching listener. The listener map is static and shared by all callers, and an entry is removed
 * once its percentage reaches 100. Reports for a URL with no listener are dropped, so a listener
 * must be added before the body is read. The client uses the platform's default trust manager and
 * a 60-second read timeout.
 */
package glide.progress;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.text.StringsKt;

public final class ProgressManager {

    public static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * A ConcurrentHashMap, because addListener may run on any caller's thread while the dispatcher
     * reads and removes entries on the main thread.
     */
    public static final ConcurrentHashMap<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    public static final ProgressDispatcher dispatcher = new ProgressDispatcher();

    public static final ProgressDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Forwards download progress of a response body to the listener registered for its URL.
     */
    public static final class ProgressDispatcher implements ProgressResponseBody.ResponseProgressListener {
        @Override
        public void onProgress(String url, long bytesRead, long totalBytes) {
            ProgressManager manager = ProgressManager.INSTANCE;
            ProgressListener listener = manager.getListener(url);
            if (listener != null) {
                // Example: 512 of 2048 bytes gives 0.25 times 100, so 25. 2048 of 2048 gives 100
                // and completes.
                int percentage = (int) (((bytesRead * 1.0f) / totalBytes) * 100.0f);
                boolean isComplete = percentage >= 100;
                listener.onProgress(isComplete, percentage, bytesRead, totalBytes);
                if (isComplete) {
                    // Removing the entry stops further reports for this URL until addListener
                    // registers it again.
                    manager.removeListener(url);
                }
            }
        }
    }

    public final void addListener(String url, ProgressListener progressListener) {
        if (!StringsKt.isBlank(url) && progressListener != null) {
            listeners.put(url, progressListener);
            // Reports a starting value of 1 percent with zero bytes at once, before any byte has
            // arrived.
            progressListener.onProgress(false, 1, 0L, 0L);
        }
    }

    /**
     * Wraps every response body so that reading it reports progress.
     */
    public static final class ProgressInterceptor implements Interceptor {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            Response.Builder builder = response.newBuilder();
            ResponseBody body = response.body();
            if (body != null) {
                // The body is keyed by the string form of request.url(). Progress reaches a listener
                // only when that string equals the one given to addListener.
                builder.body(new ProgressResponseBody(request.url().toString(), ProgressManager.getDispatcher(), body));
            }
            return builder.build();
        }
    }

    public final SSLContext createSslContext() {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            // Null key managers and a null random source take the defaults. Only the platform
            // trust manager from createTrustManager is installed.
            instance.init(null, new TrustManager[]{createTrustManager()}, null);
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public final OkHttpClient createClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS);
        SSLContext sslContext = createSslContext();
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        // createTrustManager runs again here to supply the trust manager that OkHttp requires
        // alongside the socket factory.
        return builder.sslSocketFactory(socketFactory, createTrustManager()).addNetworkInterceptor(new ProgressInterceptor()).build();
    }

    public final ProgressListener getListener(String url) {
        if (!TextUtils.isEmpty(url) && listeners.size() != 0) {
            return listeners.get(url);
        }
        return null;
    }

    public final void removeListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception need not be
        // declared. The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
