/*
 * Checks that mapFromString matches a full name, resolves the one-letter prefix "P" to POST, and
 * returns GET for an unknown name such as "BREW".
 */
package bg.eltalor.HttpClasses;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class HttpMethodsTest {

    @Test
    void mapsNameOrPrefixAndFallsBackToGet() {
        assertEquals(HttpMethods.DELETE, HttpMethods.mapFromString("DELETE"));
        assertEquals(HttpMethods.POST, HttpMethods.mapFromString("P"));
        assertEquals(HttpMethods.GET, HttpMethods.mapFromString("BREW"));
    }
}
