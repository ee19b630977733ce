/*
 * Each data line that is not blank and not starting with # is split on tabs into an item whose
 * first column is its kind and second its group; handle() picks the reply by host and path, builds
 * the page from matching items three at a time, and answers 404 with no body to any other request,
 * even one the real sites would serve.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the sites the app reads, which can't be had here: the config server
 * (config.example:8080), the money blog (money-blog.example) and huanqiu (*.huanqiu.com). One
 * HTTP server on this machine answers for all of them, from items of a data file (format in
 * stubs/sites.tsv), in the markup the app's parsers read. start() points this JVM's proxy setting
 * (http.proxyHost, http.proxyPort) at it, so the app's own URLs reach it unchanged.
 */
public class Sites {

    static final int PAGE_SIZE = 3;
    private static final Pattern BLOG_PAGE = Pattern.compile("/category/(\\w+)/page/(\\d+)");
    private static final Pattern NEWS_PAGE = Pattern.compile("/article/(index|\\d+)\\.html");

    private final List<String[]> items = new ArrayList<>();
    private final HttpServer server;

    /** Serves the items of these data lines on a free port, and points this JVM's proxy at it. */
    public static Sites start(List<String> lines) throws IOException {
        Sites sites = new Sites(lines);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sites.server.getAddress().getPort()));
        return sites;
    }

    public static Sites start(Path data) throws IOException {
        return start(Files.readAllLines(data));
    }

    private Sites(List<String> lines) throws IOException {
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                items.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private List<String[]> items(String kind, String group) {
        List<String[]> found = new ArrayList<>();
        for (String[] item : items) {
            if (item[0].equals(kind) && (group == null || item[1].equals(group))) {
                found.add(item);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String url = "http://" + host + (uri.getPort() > 0 ? ":" + uri.getPort() : "") + uri.getPath();
        String path = uri.getPath();
        byte[] body = null;
        String type = "text/html; charset=UTF-8";
        List<String[]> apks = items("apk", null);
        for (String[] apk : apks) {
            if (apk[1].equals(url)) {
                body = text(apk[2]);
                type = "application/vnd.android.package-archive";
            }
        }
        Matcher blog = BLOG_PAGE.matcher(path);
        Matcher news = NEWS_PAGE.matcher(path);
        if (host.equals("config.example") && path.equals("/biz/getAppConfig")) {
            // The config names only the first apk item's URL, or is an empty object when there is
            // none, so Gson leaves apkUrl null.
            body = text(apks.isEmpty() ? "{}" : "{\"apkUrl\":\"" + apks.get(0)[1] + "\"}");
            type = "application/json";
        } else if (host.equals("money-blog.example") && blog.matches()) {
            body = blogPage(blog.group(1), Integer.parseInt(blog.group(2)));
        } else if (host.equals("www.huanqiu.com") && path.equals("/")) {
            body = homePage();
        } else if (host.endsWith(".huanqiu.com") && news.matches()) {
            int page = news.group(1).equals("index") ? 1 : Integer.parseInt(news.group(1));
            body = newsPage(host.substring(0, host.indexOf('.')), page);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The page of a blog category; pages past the last answer 404. */
    private byte[] blogPage(String category, int page) {
        List<String[]> posts = items("post", category);
        // With 7 posts, last = (7 + 2) / 3 = 3; with no posts, last is still 1, so page 1 of an
        // empty category is a page with only the footer rather than 404.
        int last = Math.max(1, (posts.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page < 1 || page > last) {
            return null;
        }
        String categoryUrl = "http://money-blog.example/category/" + category + "/page/";
        StringBuilder html = new StringBuilder("<html><body>");
        for (String[] post : page(posts, page)) {
            html.append("<div class=\"kratos-entry-border-new\"><header class=\"kratos-entry-header-new\">")
                    .append("<h2 class=\"kratos-entry-title-new\"><a href=\"").append(esc(post[3])).append("\">")
                    .append(esc(post[2])).append("</a></h2></header><div class=\"kratos-post-meta-new\"><a>")
                    .append(esc(post[4])).append("</a><a>").append(category).append("</a><a>")
                    .append(esc(post[5])).append("</a></div><div class=\"kratos-entry-content-new\"><p>")
                    .append(esc(post[6])).append("</p></div></div>");
        }
        html.append("<div id=\"page-footer\"><a class=\"extend\" title=\"尾页\" href=\"")
                .append(categoryUrl).append(last).append("\">尾页</a></div></body></html>");
        return text(html.toString());
    }

    /** The home page's slides; one with no image has an empty src. */
    private byte[] homePage() {
        StringBuilder html = new StringBuilder("<html><body><div id=\"imgCon\"><ul>");
        for (String[] slide : items("slide", null)) {
            html.append("<li><img src=\"").append(esc(slide[3])).append("\"><div class=\"imgTitle\"><a title=\"")
                    .append(esc(slide[1])).append("\" href=\"").append(esc(slide[2])).append("\">")
                    .append(esc(slide[1])).append("</a></div></li>");
        }
        return text(html.append("</ul></div></body></html>").toString());
    }

    /** A channel's page of news; a page past the last is empty. */
    private byte[] newsPage(String channel, int page) {
        if (page < 1) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><div class=\"fallsFlow\"><ul>");
        for (String[] news : page(items("news", channel), page)) {
            html.append("<li><h3><a href=\"").append(esc(news[3])).append("\" title=\"").append(esc(news[2]))
                    .append("\">").append(esc(news[2])).append("</a></h3>");
            if (!news[5].isEmpty()) {
                html.append("<img src=\"").append(esc(news[5])).append("\">");
            }
            if (!news[4].isEmpty()) {
                html.append("<h5>").append(esc(news[4])).append("[详细]</h5>");
            }
            html.append("<h6>").append(esc(news[6])).append("</h6></li>");
        }
        return text(html.append("</ul></div></body></html>").toString());
    }

    private static List<String[]> page(List<String[]> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
