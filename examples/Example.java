/*
 * Builds a POST request with a Cookie header and two body lines, then gives it a new session from
 * an empty list. It prints the mapped method, the parsed cookies and the session id. It then
 * builds a response from the same headers and session, copies the request body into it, and writes
 * the status phrase and body as UTF-8 to standard output.
 */
import bg.eltalor.HttpClasses.HttpMethods;
import bg.eltalor.HttpClasses.HttpRequest;
import bg.eltalor.HttpClasses.HttpResponse;
import bg.eltalor.HttpClasses.HttpSession;
import bg.eltalor.HttpClasses.HttpStatus;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Example {

    public static void main(String[] args) throws IOException {
        Map<String, List<String>> headers = Map.of("Cookie", List.of("theme=dark"));
        HttpRequest request = new HttpRequest(headers, "post", URI.create("/shop/cart"), "/shop",
                List.of("item=42", "count=2"));
        List<HttpSession> sessions = new ArrayList<>();
        // This must run before getSession, because it creates the session and appends it to the
        // list.
        request.setSession(sessions);

        System.out.println("Method: " + HttpMethods.mapFromString(request.getRequestMethod()));
        System.out.println("Cookies: " + request.getCookies());
        System.out.println("Session: " + request.getSession().getId());

        HttpResponse response = new HttpResponse(headers, HttpStatus.getHttpStatusByCode(201),
                request.getSession(), System.out);
        // The body is "item=42" and "count=2" joined by the system line separator, as
        // HttpRequestTest checks.
        response.setBody(request.getRequestBody());

        OutputStream out = response.getOutputStream();
        String text = response.getHttpStatus().getStatusPhrase() + "\n" + response.getBody() + "\n";
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
