/*
 * Tests that HttpRequest upper-cases the method, joins body lines, parses Cookie headers, and
 * appends sessions to a shared list.
 */
package bg.eltalor.HttpClasses;

import org.junit.jupiter.api.Test;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HttpRequestTest {

    /**
     * Method, URI and context stay fixed, so each test varies only the headers and the body lines.
     */
    private static HttpRequest request(Map<String, List<String>> headers, List<String> body) {
        return new HttpRequest(headers, "post", URI.create("/app/items"), "/app", body);
    }

    @Test
    void readsMethodAndBody() {
        HttpRequest request = request(Map.of(), List.of("a=1", "b=2"));

        assertEquals("POST", request.getRequestMethod());
        assertEquals("a=1" + System.lineSeparator() + "b=2", request.getRequestBody());
        // An empty body list yields an empty string, not null.
        assertEquals("", request(Map.of(), List.of()).getRequestBody());
    }

    @Test
    void readsCookiesAndSkipsRejectedNames() {
        // "sid=a=c" splits at the first '=', so the value keeps the second '='. "theme=" gives an
        // empty value, and "$x" is skipped, so two cookies remain.
        List<HttpCookie> cookies = request(Map.of("Cookie", List.of("sid=a=c; theme=", "$x=1")), List.of()).getCookies();

        assertEquals(2, cookies.size());
        assertEquals("sid", cookies.get(0).getName());
        assertEquals("a=c", cookies.get(0).getValue());
        assertEquals("", cookies.get(1).getValue());
        // With no Cookie header the result is null, whereas HttpResponse returns an empty list.
        assertNull(request(Map.of(), List.of()).getCookies());
    }

    @Test
    void opensSessionsWithDistinctIdsOnOneList() {
        List<HttpSession> sessions = new ArrayList<>();
        HttpRequest first = request(Map.of(), List.of());
        HttpRequest second = request(Map.of(), List.of());

        first.setSession(sessions);
        second.setSession(sessions);

        // Both sessions land on the one list in call order.
        assertEquals(List.of(first.getSession(), second.getSession()), sessions);
        assertNotEquals(first.getSession().getId(), second.getSession().getId());
    }
}
