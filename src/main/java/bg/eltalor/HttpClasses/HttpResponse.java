/*
 * Carries an outgoing response: status, headers, cookies, body and session, together with the
 * stream the response is written to. Cookies are rebuilt from the "Cookie" header whenever headers
 * arrive through the four-argument constructor or setHeaders. The two-argument constructor leaves
 * headers, cookies, session and body null. Calling setCookies() after it fails until setHeaders
 * supplies a map. authenticate stores an empty attribute map under a fresh random UUID key in the
 * given session map and returns that key.
 */
package bg.eltalor.HttpClasses;

import java.io.OutputStream;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpResponse {

    private List<HttpCookie> cookies;
    private Map<String, List<String>> headers;
    private HttpStatus httpStatus;
    private OutputStream outputStream;
    private HttpSession session;
    private String body;

    public HttpResponse(Map<String, List<String>> headers, HttpStatus httpStatus, HttpSession session, OutputStream outputStream) {
        this.headers = headers;
        setCookies();
        this.httpStatus = httpStatus;
        this.outputStream = outputStream;
        this.session = session;
        this.body = "";
    }

    public HttpResponse(HttpStatus httpStatus, OutputStream outputStream) {
        this.httpStatus = httpStatus;
        this.outputStream = outputStream;
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public void setCookies(List<HttpCookie> cookies) {
        this.cookies = cookies;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
        setCookies();
    }

    public void setHttpStatus(HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public List<HttpCookie> getCookies() {
        return cookies;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The list is reset first, so repeated calls replace the cookies instead of adding to them; a
     * missing "Cookie" header leaves the list empty.
     */
    public void setCookies() {
        this.cookies = new ArrayList<>();

        if (this.headers.get("Cookie") == null) {
            return;
        }

        // Each ';'-separated pair of the "Cookie" values is read by HttpCookie.parse.
        // That call throws IllegalArgumentException on input it cannot parse.
        for (String cookie : String.join(";", this.headers.get("Cookie")).split(";")) {
            // HttpCookie.parse returns a list, so addAll keeps every cookie it yields for the
            // pair.
            this.cookies.addAll(HttpCookie.parse(cookie));
        }
    }

    public String authenticate(Map<String, Map<String, Object>> sessions) {
        String uuid = UUID.randomUUID().toString();

        // A new key is drawn while the current one is taken, so the put below never overwrites an
        // existing session's attributes.
        while (sessions.containsKey(uuid)) {
            uuid = UUID.randomUUID().toString();
        }

        sessions.put(uuid, new LinkedHashMap<>());
        return uuid;
    }
}
