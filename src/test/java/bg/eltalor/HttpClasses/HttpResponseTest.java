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

    private static final Map<String, List<String>> COOKIE_HEADERS = Map.of("Cookie", List.of("sid=abc; Path=/x"));

    @Test
    void parsesCookiesFromHeaders() {
        HttpResponse response = new HttpResponse(COOKIE_HEADERS, HttpStatus.OK, null, new ByteArrayOutputStream());
        HttpCookie cookie = response.getCookies().get(0);

        assertEquals("sid", cookie.getName());
        assertEquals("abc", cookie.getValue());
        assertEquals("/x", cookie.getPath());
        assertTrue(new HttpResponse(Map.of(), HttpStatus.OK, null, new ByteArrayOutputStream()).getCookies().isEmpty());

        HttpResponse later = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream());
        later.setHeaders(COOKIE_HEADERS);
        assertEquals("sid", later.getCookies().get(0).getName());
    }

    @Test
    void rejectsUnparsableCookie() {
        HttpResponse response = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream());

        assertThrows(IllegalArgumentException.class, () -> response.setHeaders(Map.of("Cookie", List.of("novalue"))));
    }

    @Test
    void authenticateStoresEmptySessionUnderNewKey() {
        Map<String, Map<String, Object>> sessions = new HashMap<>();

        String first = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream()).authenticate(sessions);
        String second = new HttpResponse(HttpStatus.OK, new ByteArrayOutputStream()).authenticate(sessions);

        assertNotEquals(first, second);
        assertEquals(Map.of(first, Map.of(), second, Map.of()), sessions);
    }
}
