/*
 * Checks ProgressManager's download progress end to end. A JDK HttpServer on the loopback serves
 * 64 KiB of zero bytes, a listener registered for that URL records each percentage and completion
 * flag, and the body is read through the client that ProgressManager builds. The test expects the
 * first report at 1 %, the last at 100 % with isComplete true, and the listener removed
 * afterwards.
 */
package glide.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressManagerTest {

    @Test
    public void downloadReportsProgressUpToCompleteThenForgetsTheListener() throws Exception {
        byte[] image = new byte[64 * 1024];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            // A fixed length is sent, so the response declares its total size instead of being
            // chunked.
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
            List<Integer> percentages = new ArrayList<>();
            List<Boolean> completes = new ArrayList<>();
            ProgressManager.INSTANCE.addListener(url, (isComplete, percentage, bytesRead, totalBytes) -> {
                percentages.add(percentage);
                completes.add(isComplete);
            });
            OkHttpClient client = ProgressManager.INSTANCE.createClient(RuntimeEnvironment.getApplication());
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(image.length, response.body().bytes().length);
            }
            // Runs anything queued on the main looper before the checks, so listener calls posted
            // there have arrived.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, (int) percentages.get(0));
            assertEquals(100, (int) percentages.get(percentages.size() - 1));
            assertTrue(completes.get(completes.size() - 1));
            assertNull(ProgressManager.INSTANCE.getListener(url));
        } finally {
            // The server stops in finally, so it shuts down even when an assertion fails.
            server.stop(0);
        }
    }
}
