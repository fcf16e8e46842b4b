// Stand-in for the STOMP client library's connection event (ua.naiksoftware.stomp.dto.LifecycleEvent),
// not served by the registry: what StompClient.lifecycle() emits as the socket opens, fails or closes.
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {

    public enum Type { OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    /** The cause of an ERROR event; null for the others. */
    public Exception getException() {
        return exception;
    }
}
