// Stand-in for the maker's apps server (an ad service, not rebuilt here): a small HTTP server on
// 127.0.0.1. A POST to a path ending in apple_inc_local_ads_services.php with the form field
// packagename gets the catalogue's apps less the one asking; each app's icon is served from here.
package com.pelnotra.equaliser.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsServer {

    /** The packagename of each request for the apps, in order. */
    public final List<String> askedBy = new CopyOnWriteArrayList<>();

    private final File catalogue;
    private final HttpServer server;

    /** Serves the apps listed in catalogue, a JSON array, with their icons from icons/ beside it. */
    public AppsServer(File catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address that the exit screen's services.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/services/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/icons/")) {
                File icon = new File(catalogue.getParentFile(), "icons/" + new File(path).getName());
                if (icon.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
                    return;
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("apple_inc_local_ads_services.php")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String asking = "";
                for (String pair : body.split("&")) {
                    if (pair.startsWith("packagename=")) {
                        asking = URLDecoder.decode(pair.substring("packagename=".length()), "UTF-8");
                    }
                }
                askedBy.add(asking);
                send(exchange, 200, "application/json", apps(asking).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private String apps(String asking) throws IOException, JSONException {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8));
        String iconBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            if (!app.getString("package_name").equals(asking)) {
                data.put(new JSONObject()
                        .put("app_name", app.getString("app_name"))
                        .put("package_name", app.getString("package_name"))
                        .put("app_icon", iconBase + app.getString("icon")));
            }
        }
        JSONObject answer = new JSONObject().put("success", data.length() > 0 ? 1 : 0);
        if (data.length() > 0) {
            answer.put("data", data);
        }
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
