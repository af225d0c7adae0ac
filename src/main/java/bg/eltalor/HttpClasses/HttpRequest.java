/*
 * Holds one parsed incoming request: its headers, upper-cased method, URI, context path and body.
 * Cookies are read from the "Cookie" header during construction, and without that header
 * getCookies returns null. setSession creates a session with a random UUID that no session in the
 * given list already uses. It then adds that session to the list, so the caller's list and this
 * request share the same object.
 */
package bg.eltalor.HttpClasses;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpRequest {

    private static final String COOKIE = "Cookie";

    private List<HttpCookie> cookies;
    private Map<String, List<String>> headers;
    private String requestMethod;
    private URI requestUri;
    private String contextPath;
    private HttpSession session;
    private String requestBody;
    public HttpRequest(Map<String, List<String>> headers,
                       String requestMethod,
                       URI requestUri,
                       String contextPath,
                       List<String> requestBody) {

        this.headers = headers;
        // Must come after the headers assignment, because setCookies reads this.headers.
        this.setCookies();
        this.requestMethod = requestMethod.toUpperCase();
        this.requestUri = requestUri;
        this.contextPath = contextPath;
        // Example: body lines ["a=1", "b=2"] become "a=1", the platform line separator, then
        // "b=2"; an empty list gives an empty string.
        this.requestBody = String.join(System.lineSeparator(), requestBody);
    }

    private void setCookies() {
        if (this.headers.containsKey(COOKIE)) {
            this.cookies = getCookiesFromHeaders(this.headers.get(COOKIE));
        }
    }

    public void setSession(List<HttpSession> sessions) {
        String uuid = UUID.randomUUID().toString();

        // A new UUID is drawn until it differs from every id in the list, which keeps session ids
        // unique within that list.
        while (isSessionIdFound(sessions, uuid)) {
            uuid = UUID.randomUUID().toString();
        }

        this.session = new HttpSession(uuid, new LinkedHashMap<>());
        sessions.add(this.session);
    }

    private boolean isSessionIdFound(List<HttpSession> sessions, String id) {
        for (HttpSession session : sessions) {
            if (session.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    private List<HttpCookie> getCookiesFromHeaders(List<String> cookies) {
        ArrayList<HttpCookie> answer = new ArrayList<>();

        // Joining with ';' before splitting treats several header values and several pairs per
        // value alike. For example, ["a=1; b=2", "c=3"] yields "a=1", " b=2" and "c=3", with the
        // leading space kept.
        for (String cookie : String.join(";", cookies).split(";")) {
            // Each ';'-separated pair of the "Cookie" values is split at its first '='. A pair
            // without '=' throws here, outside the try. The try only skips pairs the HttpCookie
            // constructor rejects.
            String[] cookieTokens = cookie.split("=", 2);
            String key = cookieTokens[0];
            String value = cookieTokens[1];
            try {
                answer.add(new HttpCookie(key, value));
            } catch (Exception ignored) {

            }
        }

        return answer;
    }

    public List<HttpCookie> getCookies() {
        return cookies;
    }

    public String getRequestMethod() {
        return this.requestMethod;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    public HttpSession getSession() {
        return session;
    }

    public String getContextPath() {
        return contextPath;
    }

    public String getRequestBody() {
        return requestBody;
    }
}
