/*
 * Lists the supported response statuses as status-line text such as "404 Not Found". The numeric
 * code is derived from the text before the first space.
 */
package bg.eltalor.HttpClasses;

import java.util.Arrays;
import java.util.List;

public enum HttpStatus {
    OK("200 OK"),
    CREATED("201 Created"),
    NO_CONTENT("204 No Content"),
    MOVED_PERMANENTLY("301 Moved Permanently"),
    SEE_OTHER("303 See Other"),
    BAD_REQUEST("400 Bad Request"),
    UNAUTHORIZED("401 Unauthorized"),
    FORBIDDEN("403 Forbidden"),
    NOT_FOUND("404 Not Found"),
    PAYLOAD_TOO_LARGE("413 Payload Too Large"),
    HEADER_FIELDS_TOO_LARGE("431 Header Fields Too Large"),
    INTERNAL_SERVER_ERROR("500 Internal Server Error");

    private String statusPhrase;

    HttpStatus(String statusPhrase) {
        this.setStatusPhrase(statusPhrase);
    }

    public int getStatusCode() {
        // Example: "413 Payload Too Large" splits to "413", which is parsed to 413.
        return Integer.parseInt(this.statusPhrase.split(" ")[0]);
    }

    public String getStatusPhrase() {
        return this.statusPhrase;
    }

    private HttpStatus setStatusPhrase(String statusPhrase) {
        this.statusPhrase = statusPhrase;

        return this;
    }

    /**
     * Scans every constant and compares derived codes, so the first match wins. An unlisted code
     * such as 418 yields OK rather than an error.
     */
    public static HttpStatus getHttpStatusByCode(int code) {
        List<HttpStatus> statuses = Arrays.stream(HttpStatus.values())
                .filter(httpStatus -> httpStatus.getStatusCode() == code)
                .toList();

        return statuses.isEmpty() ? HttpStatus.OK : statuses.get(0);
    }
}
