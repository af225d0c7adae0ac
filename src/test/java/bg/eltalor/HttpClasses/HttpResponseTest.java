/*
 * Tests that HttpResponse parses cookies from headers given either to the constructor or to
 * setHeaders, that it throws on an unparsable cookie, and that authenticate stores an empty
 * attribute map under a fresh key.
 */
package bg.eltalor.HttpClasses;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpResponseTest {

    /**
     * The first header value holds two cookies separated by "; " and the second holds one, so
     * three cookies come out in order: sid, theme, lang.
     */
    private static final Map<String, List<String>> COOKIE_HEADERS = Map.of("Cookie", List.of("sid=abc; theme=dark", "lang=en"));

    @Test
    void parsesCookiesFromHeaders() {
        HttpResponse response = new HttpResponse(COOKIE_HEADERS, HttpStatus.OK, null, new ByteArrayOutputStream());
        List<HttpCookie> cookies = response.getCookies();

        assertEquals(3, cookies.size());
        assertEquals("abc", cookies.get(0).getValue());
        assertEquals("theme", cookies.get(1).getName());
        assertEquals("lang", cookies.get(2).getName());
        // Headers without a Cookie entry yield an empty list rather than null.
        assertTrue(new HttpResponse(Map.of(), HttpStatus.OK, null, new ByteArrayOutputStream()).getCookies().isEmpty());

        // When the two-argument constructor is used, setHeaders does the cookie parsing.
        HttpResponse later = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream());
        later.setHeaders(COOKIE_HEADERS);
        assertEquals("sid", later.getCookies().get(0).getName());
    }

    @Test
    void rejectsUnparsableCookie() {
        HttpResponse response = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream());

        // "novalue" has no '=', and here it raises IllegalArgumentException instead of being
        // skipped.
        assertThrows(IllegalArgumentException.class, () -> response.setHeaders(Map.of("Cookie", List.of("novalue"))));
    }

    @Test
    void authenticateStoresEmptySessionUnderNewKey() {
        Map<String, Map<String, Object>> sessions = new HashMap<>();

        // Each call returns a new key and puts an empty map under it in the caller's map, so two
        // calls leave two entries.
        String first = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream()).authenticate(sessions);
        String second = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream()).authenticate(sessions);

        assertNotEquals(first, second);
        assertEquals(Map.of(first, Map.of(), second, Map.of()), sessions);
    }
}
