// Stand-in for the app's web service (the host behind webservice.ApiInterface, which is not reachable
// here): a small HTTP server on this machine answering POST gismapAppVersioning, gismapSaveUserFeedback
// and store_billing_details.php from the JSON body of each request, and keeping what it received.
package com.dalvazo.gismapper.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebServiceStubServer {

    // the port of the string resource web_service_base_url (http://127.0.0.1:8086/)
    public static final int DEFAULT_PORT = 8086;

    // every request received, as {path, body}, in arrival order
    public final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();

    private final int latestVersionCode;
    private final String latestVersionName;
    private final HttpServer server;

    // latestVersionCode/Name: the newest app version this service announces
    public WebServiceStubServer(int port, int latestVersionCode, String latestVersionName) throws IOException {
        this.latestVersionCode = latestVersionCode;
        this.latestVersionName = latestVersionName;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new String[]{path, body});
        JsonObject in;
        try {
            in = new Gson().fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            in = null;
        }
        JsonObject out = new JsonObject();
        int code = 200;
        if (in == null || !"POST".equals(exchange.getRequestMethod())) {
            code = 400;
            out.addProperty("status", false);
            out.addProperty("message", "A JSON body is expected");
        } else if (path.equals("gismapAppVersioning")) {
            int versionCode = in.has("versionCode") ? in.get("versionCode").getAsInt() : 0;
            boolean update = versionCode < latestVersionCode;
            out.addProperty("status", true);
            out.addProperty("latestVersionCode", latestVersionCode);
            out.addProperty("latestVersionName", latestVersionName);
            out.addProperty("updateAvailable", update);
            out.addProperty("message", update ? "Version " + latestVersionName + " is available"
                    : "Version " + text(in, "versionName") + " is the latest");
        } else if (path.equals("gismapSaveUserFeedback")) {
            boolean saved = !text(in, "feedback").trim().isEmpty();
            out.addProperty("status", saved);
            out.addProperty("message", saved ? "Feedback from " + text(in, "email") + " saved" : "Feedback is empty");
        } else if (path.equals("store_billing_details.php")) {
            boolean saved = !text(in, "orderId").isEmpty() && !text(in, "productId").isEmpty();
            out.addProperty("status", saved);
            out.addProperty("message", saved ? "Order " + text(in, "orderId") + " for " + text(in, "productId") + " stored"
                    : "orderId and productId are required");
        } else {
            code = 404;
            out.addProperty("status", false);
            out.addProperty("message", "No such service: " + path);
        }
        byte[] answer = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }

    private static String text(JsonObject in, String name) {
        JsonElement value = in.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // Runs the service on the default port until the process is stopped
    public static void main(String[] args) throws IOException {
        new WebServiceStubServer(DEFAULT_PORT, 1, "1.0");
    }
}
