// Stand-in for the ad configuration server, which can't be had here: an HTTP server on 127.0.0.1,
// on a free port, answering POST /AppAds/getAds.php with the JSON configuration it was started with.
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdsServerStub {
    private final HttpServer server;

    public AdsServerStub(String json) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/AppAds/getAds.php", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The address to put in the app's "ads_url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/AppAds/getAds.php";
    }

    public void stop() {
        server.stop(0);
    }
}
