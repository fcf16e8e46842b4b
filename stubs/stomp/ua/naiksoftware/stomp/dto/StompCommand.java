// Stand-in for the STOMP client library's frame commands (ua.naiksoftware.stomp.dto.StompCommand),
// not served by the registry: the STOMP 1.2 commands the stand-in client sends and reads.
package ua.naiksoftware.stomp.dto;

public class StompCommand {
    public static final String CONNECT = "CONNECT";
    public static final String CONNECTED = "CONNECTED";
    public static final String SEND = "SEND";
    public static final String SUBSCRIBE = "SUBSCRIBE";
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";
    public static final String MESSAGE = "MESSAGE";
    public static final String ERROR = "ERROR";
    public static final String DISCONNECT = "DISCONNECT";
}
