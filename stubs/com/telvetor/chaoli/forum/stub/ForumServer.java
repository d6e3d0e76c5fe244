/*
 * Answers forum HTTP calls from one shared in-memory State: handle is synchronized, so requests
 * run one at a time; it strips leading slashes from the path, parses a non-empty body as generic
 * JSON, and passes that with the Token header to route, which picks a branch by method and path,
 * using a regex for numbered paths. Calls that need a member resolve the token through me, which
 * refuses with 401 when no member holds it; a Refused is sent with its own status, its message and
 * any per-field errors, and any other exception becomes a 400. Posts live in one flat list, and
 * postsOf filters it by conversation id in insertion order, so a post's floor is its position
 * there and the first post marks the conversation's start. New conversation and member ids are one
 * above the current maximum, or 1 when the list is empty. A captcha code is kept under a random id
 * until a sign-up names that id, which removes it whether or not the sign-up passes.
 */
package com.telvetor.chaoli.forum.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * A stand-in for the forum server, which cannot be had: plain Java on com.sun.net.httpserver,
 * state in memory, seeded from stubs/seed.json. It serves the app's calls (JSON, and images) and
 * computes each answer from its state. Run: java ... ForumServer [port] [seed file]; it binds
 * 127.0.0.1 (port 0: a free one) and prints its URL.
 */
public class ForumServer {
    static class Member {
        int id;
        String name, email, password, token, signature, status = "", avatarSuffix;
        boolean starOnReply, privateAdd, starPrivate, hideOnline;
        transient byte[] avatar;
    }

    static class Conversation {
        int id, channelId, startMemberId;
        String title;
    }

    static class Post {
        int conversationId, memberId;
        String content;
        long time;
        boolean deleted;
    }

    static class Question {
        String type, question;
        List<String> options, answer;
    }

    static class State {
        List<Integer> channels;
        List<Member> members;
        List<Conversation> conversations;
        List<Post> posts;
        List<Question> questions;
    }

    private static final Gson gson = new Gson();
    private final State state;
    private final Map<String, String> captchas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ForumServer(int port, Path seed) throws Exception {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seed), StandardCharsets.UTF_8)) {
            state = gson.fromJson(reader, State.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ForumServer server = new ForumServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/seed.json"));
        System.out.println("Forum stub server on http://127.0.0.1:" + server.port() + "/");
    }

    /** A refusal: HTTP status, message and the fields refused. */
    static class Refused extends RuntimeException {
        final int status;
        final Map<String, String> errors;

        Refused(int status, String message, Map<String, String> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    private synchronized void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(exchange);
            Object answer = route(exchange.getRequestMethod(), path, body.length == 0 ? null : gson.fromJson(new String(body, StandardCharsets.UTF_8), Object.class),
                    exchange.getRequestHeaders().getFirst("Token"));
            if (answer instanceof byte[]) send(exchange, 200, "image/png", (byte[]) answer);
            else send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Refused refused) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", refused.getMessage());
            if (refused.errors != null) error.put("errors", refused.errors);
            send(exchange, refused.status, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, "application/json", gson.toJson(Map.of("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String method, String path, Object body, String token) throws Exception {
        Map<?, ?> fields = body instanceof Map ? (Map<?, ?>) body : new HashMap<>();
        Matcher m;
        if (method.equals("GET") && path.equals("conversations")) {
            return state.conversations.stream().sorted(Comparator.comparingLong((Conversation c) -> -lastActive(c)))
                    .map(this::conversationJson).collect(Collectors.toList());
        }
        if (method.equals("GET") && (m = match("conversations/(\\d+)", path)) != null) {
            Conversation conversation = conversation(Integer.parseInt(m.group(1)));
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Post post : postsOf(conversation)) {
                Map<String, Object> json = memberJson(member(post.memberId));
                json.put("floor", posts.size() + 1);
                json.put("content", post.content);
                json.put("deleted", post.deleted);
                json.put("time", post.time);
                posts.add(json);
            }
            return Map.of("conversation", conversationJson(conversation), "posts", posts);
        }
        if (method.equals("POST") && path.equals("conversations")) {
            Member me = me(token);
            String title = text(fields, "title");
            int channelId = fields.get("channelId") instanceof Number ? ((Number) fields.get("channelId")).intValue() : 0;
            if (title.isEmpty() || text(fields, "content").isEmpty() || !state.channels.contains(channelId)) {
                throw new Refused(400, "title, channel and content are needed", null);
            }
            Conversation conversation = new Conversation();
            conversation.id = state.conversations.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
            conversation.title = title;
            conversation.channelId = channelId;
            conversation.startMemberId = me.id;
            state.conversations.add(conversation);
            addPost(conversation, me, text(fields, "content"));
            return conversationJson(conversation);
        }
        if (method.equals("POST") && (m = match("conversations/(\\d+)/posts", path)) != null) {
            Member me = me(token);
            Conversation conversation = conversation(Integer.parseInt(m.group(1)));
            if (text(fields, "content").isEmpty()) throw new Refused(400, "content is needed", null);
            addPost(conversation, me, text(fields, "content"));
            return Map.of("floor", postsOf(conversation).size());
        }
        if (method.equals("GET") && (m = match("members/(\\d+)/activity", path)) != null) {
            Member member = member(Integer.parseInt(m.group(1)));
            List<Map<String, Object>> activity = new ArrayList<>();
            for (Post post : state.posts) {
                if (post.memberId != member.id || post.deleted) continue;
                Conversation conversation = conversation(post.conversationId);
                Map<String, Object> json = memberJson(member);
                json.put("type", postsOf(conversation).get(0) == post ? "start" : "reply");
                json.put("conversationId", conversation.id);
                json.put("title", conversation.title);
                json.put("content", post.content);
                json.put("time", post.time);
                activity.add(json);
            }
            activity.sort(Comparator.comparingLong(json -> -(Long) json.get("time")));
            return activity;
        }
        if (method.equals("GET") && (m = match("avatar/(\\d+)\\.\\w+", path)) != null) {
            Member member = member(Integer.parseInt(m.group(1)));
            if (member.avatar == null) throw new Refused(404, "no avatar", null);
            return member.avatar;
        }
        if (method.equals("GET") && (m = match("img/(.+)\\.png", path)) != null) {
            return png(m.group(1));
        }
        if (method.equals("GET") && path.equals("questions")) {
            return state.questions.stream().map(q -> {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("type", q.type);
                json.put("question", q.question);
                if (q.options != null) json.put("options", q.options);
                return json;
            }).collect(Collectors.toList());
        }
        if (method.equals("POST") && path.equals("questions/answers")) {
            List<?> answers = body instanceof List ? (List<?>) body : List.of();
            int right = 0;
            for (int i = 0; i < state.questions.size() && i < answers.size(); i++) {
                if (right(state.questions.get(i), answers.get(i))) right++;
            }
            int total = state.questions.size();
            return Map.of("pass", right == total, "right", right, "total", total);
        }
        if (method.equals("GET") && path.equals("captcha")) {
            String code = "";
            for (int i = 0; i < 4; i++) code += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32));
            String id = UUID.randomUUID().toString();
            captchas.put(id, code);
            return Map.of("id", id, "image", Base64.getEncoder().encodeToString(png(code)));
        }
        if (method.equals("POST") && path.equals("members")) {
            return signUp(fields);
        }
        if (path.equals("settings")) {
            Member me = me(token);
            if (method.equals("POST")) {
                me.signature = text(fields, "signature").isEmpty() ? null : text(fields, "signature");
                me.status = text(fields, "status");
                me.starOnReply = Boolean.TRUE.equals(fields.get("starOnReply"));
                me.privateAdd = Boolean.TRUE.equals(fields.get("privateAdd"));
                me.starPrivate = Boolean.TRUE.equals(fields.get("starPrivate"));
                me.hideOnline = Boolean.TRUE.equals(fields.get("hideOnline"));
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("signature", me.signature == null ? "" : me.signature);
            json.put("status", me.status == null ? "" : me.status);
            json.put("starOnReply", me.starOnReply);
            json.put("privateAdd", me.privateAdd);
            json.put("starPrivate", me.starPrivate);
            json.put("hideOnline", me.hideOnline);
            json.put("avatarSuffix", me.avatarSuffix == null ? "" : me.avatarSuffix);
            return json;
        }
        if (method.equals("POST") && path.equals("avatar")) {
            Member me = me(token);
            byte[] image = Base64.getDecoder().decode(text(fields, "image"));
            if (ImageIO.read(new ByteArrayInputStream(image)) == null) throw new Refused(400, "not an image", null);
            me.avatar = image;
            me.avatarSuffix = "png";
            return Map.of("avatarSuffix", me.avatarSuffix);
        }
        throw new Refused(404, "no such call: " + method + " " + path, null);
    }

    private Object signUp(Map<?, ?> fields) {
        Map<String, String> errors = new LinkedHashMap<>();
        String name = text(fields, "username"), email = text(fields, "email"), password = text(fields, "password");
        if (name.isEmpty()) errors.put("username", "A name is needed.");
        else if (state.members.stream().anyMatch(member -> member.name.equalsIgnoreCase(name))) errors.put("username", "That name is taken.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "That is not an email address.");
        else if (state.members.stream().anyMatch(member -> member.email.equalsIgnoreCase(email))) errors.put("email", "That email is taken.");
        if (password.length() < 6) errors.put("password", "At least 6 characters.");
        if (!password.equals(text(fields, "confirm"))) errors.put("confirm", "The passwords differ.");
        String code = captchas.remove(text(fields, "captchaId"));
        if (code == null || !code.equalsIgnoreCase(text(fields, "captcha"))) errors.put("captcha", "Wrong code; try the new one.");
        if (!errors.isEmpty()) throw new Refused(400, "sign-up refused", errors);
        Member member = new Member();
        member.id = state.members.stream().mapToInt(m -> m.id).max().orElse(0) + 1;
        member.name = name;
        member.email = email;
        member.password = password;
        member.token = UUID.randomUUID().toString();
        state.members.add(member);
        return Map.of("memberId", member.id, "username", member.name, "token", member.token);
    }

    private static boolean right(Question question, Object answer) {
        if (question.type.equals("text")) return answer instanceof String && question.answer.get(0).equalsIgnoreCase(((String) answer).trim());
        if (!(answer instanceof List)) return false;
        HashSet<String> chosen = new HashSet<>();
        for (Object index : (List<?>) answer) chosen.add(String.valueOf(((Number) index).intValue()));
        return chosen.equals(new HashSet<>(question.answer));
    }

    private void addPost(Conversation conversation, Member member, String content) {
        Post post = new Post();
        post.conversationId = conversation.id;
        post.memberId = member.id;
        post.content = content;
        post.time = System.currentTimeMillis();
        state.posts.add(post);
    }

    private Map<String, Object> conversationJson(Conversation conversation) {
        List<Post> posts = postsOf(conversation);
        Member starter = member(conversation.startMemberId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("conversationId", conversation.id);
        json.put("channelId", conversation.channelId);
        json.put("title", conversation.title);
        json.put("startMemberId", String.valueOf(starter.id));
        json.put("startMember", starter.name);
        json.put("startMemberAvatarSuffix", starter.avatarSuffix);
        json.put("replies", Math.max(0, posts.size() - 1));
        json.put("firstPost", posts.isEmpty() ? "" : posts.get(0).content);
        return json;
    }

    private Map<String, Object> memberJson(Member member) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("memberId", member.id);
        json.put("username", member.name);
        json.put("signature", member.signature);
        json.put("avatarSuffix", member.avatarSuffix);
        return json;
    }

    private List<Post> postsOf(Conversation conversation) {
        return state.posts.stream().filter(post -> post.conversationId == conversation.id).collect(Collectors.toList());
    }

    private long lastActive(Conversation conversation) {
        return postsOf(conversation).stream().mapToLong(post -> post.time).max().orElse(0);
    }

    private Conversation conversation(int id) {
        return state.conversations.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Refused(404, "no such conversation", null));
    }

    private Member member(int id) {
        return state.members.stream().filter(m -> m.id == id).findFirst().orElseThrow(() -> new Refused(404, "no such member", null));
    }

    private Member me(String token) {
        return state.members.stream().filter(m -> token != null && token.equals(m.token)).findFirst().orElseThrow(() -> new Refused(401, "log in first", null));
    }

    private static Matcher match(String pattern, String path) {
        Matcher matcher = Pattern.compile(pattern).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static String text(Map<?, ?> fields, String key) {
        return fields.get(key) instanceof String ? ((String) fields.get(key)).trim() : "";
    }

    /** The text drawn as a PNG: captcha codes and the images named in posts and questions. */
    private static byte[] png(String text) throws Exception {
        BufferedImage image = new BufferedImage(24 + 18 * text.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.DARK_GRAY);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        graphics.drawString(text, 12, 30);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(HttpExchange exchange) throws java.io.IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) {
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (java.io.IOException ignored) {
        }
    }
}
