/*
 * Stand-in for the survey server, which cannot be had here: a small working replacement that
 * listens on 127.0.0.1 and speaks the protocol the app's callers use. Accounts (accounts.json) and
 * the form definitions (app_form.json) are data files beside it; tokens and survey records live in
 * its memory while it runs. Run: SurveyServer PORT [DATA_DIR].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okio.Okio;

/**
 * Every request under the prefix goes through handle, which routes on the first path segment. A
 * login issues a random token, and all other routes answer 401 unless the x-access-token header
 * carries such a token. A submitted section 1 starts a record with the next counter id and empty
 * sections 2 to 14. An update replaces one numbered section of an existing record, and getForm
 * returns the records whose manager_id matches the posted id.
 */
public class SurveyServer {

    private static final String PREFIX = "/new-uba-server/v1/";
    /**
     * Columns of a record, taken from the first entry of its section 1.
     */
    private static final String[] COLUMNS = {"manager_id", "village_id", "village_name", "district_id", "district",
            "gram_panchayat", "ward_no", "block"};

    private final JsonArray accounts;
    private final JsonElement appForms;
    // The server handles one exchange at a time, so plain maps do.
    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private HttpServer httpServer;

    public SurveyServer(File dataDir) throws IOException {
        accounts = JsonParser.parseString(Okio.buffer(Okio.source(new File(dataDir, "accounts.json"))).readUtf8()).getAsJsonArray();
        appForms = JsonParser.parseString(Okio.buffer(Okio.source(new File(dataDir, "app_form.json"))).readUtf8());
    }

    public static void main(String[] args) throws IOException {
        new SurveyServer(new File(args.length > 1 ? args[1] : "stubs/server")).start(Integer.parseInt(args[0]));
        System.out.println("Survey server stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    public void start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext(PREFIX, this::handle);
        httpServer.start();
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
        if (path[0].equals("login")) {
            login(exchange, body);
        } else if (!accountsByToken.containsKey(exchange.getRequestHeaders().getFirst("x-access-token"))) {
            send(exchange, 401, new JsonObject());
        } else if (path[0].equals("getAppFormJson")) {
            send(exchange, 200, appForms);
        } else if (path[0].equals("submitForm")) {
            submitForm(exchange, body);
        } else if (path[0].equals("updateForm")) {
            updateForm(exchange, path[1], path[2], body);
        } else if (path[0].equals("getForm")) {
            getForm(exchange, formField(body, "id"));
        } else {
            send(exchange, 404, new JsonObject());
        }
    }

    private void login(HttpExchange exchange, String body) throws IOException {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("user").getAsString().equals(formField(body, "user"))
                    && account.get("password").getAsString().equals(formField(body, "password"))) {
                String token = UUID.randomUUID().toString();
                accountsByToken.put(token, account);
                JsonObject answer = new JsonObject();
                answer.add("Institute", account.get("Institute"));
                answer.add("UBAvillages", account.get("UBAvillages"));
                answer.addProperty("token", token);
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 401, new JsonObject());
    }

    private void submitForm(HttpExchange exchange, String body) throws IOException {
        JsonArray section = sectionOf(body);
        JsonObject first = section.get(0).getAsJsonObject();
        String id = String.valueOf(records.size() + 1);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        for (String column : COLUMNS) {
            record.add(column, first.get(column));
        }
        record.add("JSON_1", section);
        for (int n = 2; n <= 14; n++) {
            record.add("JSON_" + n, new JsonArray());
        }
        records.put(id, record);
        send(exchange, 200, idOf(id));
    }

    private void updateForm(HttpExchange exchange, String id, String sectionNo, String body) throws IOException {
        JsonObject record = records.get(id);
        if (record == null) {
            send(exchange, 404, new JsonObject());
            return;
        }
        record.add("JSON_" + sectionNo, sectionOf(body));
        send(exchange, 200, idOf(id));
    }

    private void getForm(HttpExchange exchange, String instituteId) throws IOException {
        JsonArray instituteRecords = new JsonArray();
        for (JsonObject record : records.values()) {
            if (record.get("manager_id").getAsString().equals(instituteId)) {
                instituteRecords.add(record);
            }
        }
        JsonArray data = new JsonArray();
        data.add(instituteRecords);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, answer);
    }

    /**
     * The body {"value": "<entries as JSON text>"} carries a section's entries.
     */
    private static JsonArray sectionOf(String body) {
        return JsonParser.parseString(JsonParser.parseString(body).getAsJsonObject().get("value").getAsString()).getAsJsonArray();
    }

    private static JsonObject idOf(String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    private static String formField(String body, String name) {
        return HttpUrl.get("http://127.0.0.1/?" + body).queryParameter(name);
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
