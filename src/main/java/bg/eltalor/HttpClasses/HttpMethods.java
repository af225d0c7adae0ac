/*
 * Enumerates the HTTP request methods, each holding its name as text, and maps a text prefix back
 * to one constant.
 */
package bg.eltalor.HttpClasses;

public enum HttpMethods {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
    OPTIONS("OPTIONS"),
    HEAD("HEAD"),
    CONNECT("CONNECT"),
    TRACE("TRACE"),
    PATCH("PATCH");

    private String method;

    HttpMethods(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public HttpMethods setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * Constants are tried in declaration order, so "P" gives POST rather than PUT or PATCH, and
     * unmatched text falls back to GET.
     */
    public static HttpMethods mapFromString(String method) {
        for (HttpMethods element : HttpMethods.values()) {
            if (element.getMethod().startsWith(method)) {
                return element;
            }
        }

        return GET;
    }
}
