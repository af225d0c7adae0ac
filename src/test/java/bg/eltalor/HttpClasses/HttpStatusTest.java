/*
 * Checks that code 404 maps to NOT_FOUND with the phrase "404 Not Found", and that the unlisted
 * code 418 falls back to OK instead of null or an exception.
 */
package bg.eltalor.HttpClasses;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class HttpStatusTest {

    @Test
    void looksUpByCodeAndFallsBackToOk() {
        HttpStatus status = HttpStatus.getHttpStatusByCode(404);

        assertEquals(HttpStatus.NOT_FOUND, status);
        assertEquals(404, status.getStatusCode());
        assertEquals("404 Not Found", status.getStatusPhrase());
        assertEquals(HttpStatus.OK, HttpStatus.getHttpStatusByCode(418));
    }
}
