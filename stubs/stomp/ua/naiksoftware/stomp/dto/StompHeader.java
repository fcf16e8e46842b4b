// Stand-in for the STOMP client library's frame header (ua.naiksoftware.stomp.dto.StompHeader),
// not served by the registry: one "key:value" line of a STOMP frame.
package ua.naiksoftware.stomp.dto;

public class StompHeader {
    public static final String DESTINATION = "destination";

    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
