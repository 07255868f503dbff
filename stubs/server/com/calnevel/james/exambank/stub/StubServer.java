/*
 * Stand-in for the app's servers (quizbank.example, skill.sinaapp.com, exambank.example and
 * media.example): a small HTTP server on the JDK's com.sun.net.httpserver that answers every path
 * the app calls from stubs/server/data.json and keeps what it is sent (users, added courses,
 * suggestions, error reports). stubs/hosts points those host names at this machine.
 */
package com.calnevel.james.exambank.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    /** One page of /question/index. */
    static final int PAGE_SIZE = 50;

    /** The data file, changed in place as requests come in. */
    public final JSONObject data;
    /** Kept suggestions and error reports, each the form fields it was sent with. */
    public final List<Map<String, String>> suggestions = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** While paused, every API call answers code 99. */
    public volatile boolean paused = false;

    private final HttpServer server;

    private StubServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port with a fresh copy of the data file. */
    public static StubServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        try {
            return new StubServer(new JSONObject(text), port);
        } catch (JSONException e) {
            throw new IOException("stubs/server/data.json: " + e.getMessage());
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(80);
        System.out.println("stub server on 127.0.0.1:80");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/mp3/")) {
                media(exchange, path.substring("/mp3/".length()));
            } else if (path.equals("/m/feed")) {
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                JSONObject message = find(data.getJSONArray("messages"), "id", query.get("id"));
                String html = message == null ? "<html><body>消息不存在</body></html>"
                        : "<html><body><h3>" + message.getString("title") + "</h3><p>" + message.getString("content") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject reply = paused ? reply(99, "服务器暂停服务", null) : api(path, fields);
                if (reply == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject api(String path, Map<String, String> f) throws JSONException {
        JSONObject user = find(data.getJSONArray("users"), "username", f.get("username"));
        switch (path) {
            case "/app/config":
                return reply(0, "", data.getJSONObject("config"));
            case "/course/type":
                return reply(0, "", data.getJSONArray("categories"));
            case "/course/list":
                return reply(0, "", filter(data.getJSONArray("exams"), "course_type_id", f.get("type_id")));
            case "/course/search": {
                JSONArray found = new JSONArray();
                JSONArray exams = data.getJSONArray("exams");
                for (int i = 0; i < exams.length(); i++) {
                    JSONObject exam = exams.getJSONObject(i);
                    for (String word : f.getOrDefault("keywords", "").trim().split("\\s+")) {
                        if (!word.isEmpty() && (exam.getString("name").contains(word) || exam.getString("subtitle").contains(word))) {
                            found.put(exam);
                            break;
                        }
                    }
                }
                return reply(0, "", found);
            }
            case "/course/addcourse":
            case "/course/delcourse": {
                if (user == null) {
                    return reply(1, "用户不存在", null);
                }
                JSONArray courses = user.getJSONArray("courses");
                String courseId = f.get("course_id");
                int at = indexOf(courses, courseId);
                if (path.equals("/course/addcourse") && at < 0) {
                    courses.put(courseId);
                } else if (path.equals("/course/delcourse") && at >= 0) {
                    courses.remove(at);
                }
                return reply(0, "", null);
            }
            case "/my/course": {
                JSONArray mine = new JSONArray();
                JSONArray courses = user == null ? new JSONArray() : user.getJSONArray("courses");
                for (int i = 0; i < courses.length(); i++) {
                    JSONObject exam = find(data.getJSONArray("exams"), "id", courses.getString(i));
                    mine.put(new JSONObject().put("id", exam.getString("id")).put("course_id", exam.getString("id"))
                            .put("course_name", exam.getString("name")).put("course_type_id", exam.getString("course_type_id"))
                            .put("course_type_name", exam.getString("course_type_name"))
                            .put("total_question", exam.getInt("total_question")));
                }
                return reply(0, "", mine);
            }
            case "/my/form":
                return reply(0, "", filter(filter(data.getJSONArray("forms"), "course_id", f.get("course_id")), "type", f.get("type")));
            case "/question/index": {
                JSONArray all = filter(filter(data.getJSONArray("questions"), "course_id", f.get("course_id")), "form_id", f.get("form_id"));
                JSONArray page = new JSONArray();
                int offset = Integer.parseInt(f.getOrDefault("offset", "0"));
                for (int i = offset; i < all.length() && i < offset + PAGE_SIZE; i++) {
                    page.put(all.getJSONObject(i));
                }
                return reply(0, "", page);
            }
            case "/user/login":
                if (user == null || !user.getString("password").equals(f.get("password"))) {
                    return reply(201, "用户名或密码错误", null);
                }
                return reply(0, "", null);
            case "/user/logout":
                return reply(0, "", null);
            case "/user/register":
                if (user != null) {
                    return reply(202, "用户名已存在", null);
                }
                data.getJSONArray("users").put(new JSONObject().put("username", f.get("username"))
                        .put("password", f.get("password")).put("courses", new JSONArray()));
                return reply(0, "", new JSONObject().put("code", data.getJSONArray("users").length()));
            case "/user/feed":
                return reply(0, "", data.getJSONArray("messages"));
            case "/suggestion/post":
                suggestions.add(f);
                return reply(0, "", null);
            case "/error/report":
                reports.add(f);
                return reply(0, "", null);
            default:
                return null;
        }
    }

    private void media(HttpExchange exchange, String name) throws IOException {
        JSONObject media = data.optJSONObject("media");
        String body = media == null ? null : media.optString(name, null);
        if (body == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "audio/mpeg", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject reply(int code, String msg, Object result) throws JSONException {
        JSONObject reply = new JSONObject().put("code", code).put("msg", msg);
        return result == null ? reply : reply.put("result", result);
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray filter(JSONArray array, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                found.put(array.getJSONObject(i));
            }
        }
        return found;
    }

    private static int indexOf(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
