/*
 * Holds a session id and an attribute map set at construction, and getAttributes returns that same
 * map, so edits through it are seen by every holder.
 */
package bg.eltalor.HttpClasses;

import java.util.Map;

public class HttpSession {

    private final String id;
    private final Map<String, Object> attributes;

    public HttpSession(String id, Map<String, Object> attributes) {
        this.id = id;
        this.attributes = attributes;
    }

    public String getId() {
        return this.id;
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }
}
