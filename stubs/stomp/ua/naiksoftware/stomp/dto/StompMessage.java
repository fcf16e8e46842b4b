// Stand-in for the STOMP client library's frame (ua.naiksoftware.stomp.dto.StompMessage), not served
// by the registry: a STOMP 1.2 frame (command, headers, body) and its text form on the WebSocket.
package ua.naiksoftware.stomp.dto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StompMessage {
    private final String command;
    private final List<StompHeader> headers;
    private final String payload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.command = command;
        this.headers = headers == null ? new ArrayList<>() : headers;
        this.payload = payload;
    }

    public String getStompCommand() {
        return command;
    }

    /** The body of the frame; null when it has none. */
    public String getPayload() {
        return payload;
    }

    /** The value of the first header named key (STOMP 1.2: a repeated header's first value wins). */
    public String findHeader(String key) {
        for (StompHeader header : headers)
            if (header.getKey().equals(key)) return header.getValue();
        return null;
    }

    /** The frame as sent: command, header lines, a blank line, the body and a NUL octet. */
    public String compile() {
        // CONNECT and CONNECTED frames carry their headers unescaped (STOMP 1.2 "Value Encoding").
        boolean escape = !StompCommand.CONNECT.equals(command);
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (StompHeader header : headers)
            frame.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        frame.append('\n');
        if (payload != null) frame.append(payload);
        return frame.append('\0').toString();
    }

    /** Reads one frame; EOLs before the command (heart-beats) are skipped. */
    public static StompMessage parse(String frame) {
        String command = null;
        List<StompHeader> headers = new ArrayList<>();
        int pos = 0;
        while (true) {
            int eol = frame.indexOf('\n', pos);
            if (eol < 0) throw new IllegalArgumentException("STOMP frame without an end of headers");
            String line = frame.substring(pos, eol);
            if (line.endsWith("\r")) line = line.substring(0, line.length() - 1);
            pos = eol + 1;
            if (command == null) {
                if (!line.isEmpty()) command = line;
            } else if (line.isEmpty()) {
                break;
            } else {
                int colon = line.indexOf(':');
                if (colon < 0) throw new IllegalArgumentException("STOMP header without ':': " + line);
                boolean escaped = !StompCommand.CONNECTED.equals(command);
                String key = line.substring(0, colon), value = line.substring(colon + 1);
                headers.add(escaped ? new StompHeader(unescape(key), unescape(value)) : new StompHeader(key, value));
            }
        }
        String rest = frame.substring(pos);
        String body;
        String length = new StompMessage(command, headers, null).findHeader("content-length");
        if (length != null) {
            byte[] bytes = rest.getBytes(StandardCharsets.UTF_8);
            body = new String(bytes, 0, Math.min(Integer.parseInt(length.trim()), bytes.length), StandardCharsets.UTF_8);
        } else {
            int nul = rest.indexOf('\0');
            body = nul < 0 ? rest : rest.substring(0, nul);
        }
        return new StompMessage(command, headers, body);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 == text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'r': out.append('\r'); break;
                case 'n': out.append('\n'); break;
                case 'c': out.append(':'); break;
                case '\\': out.append('\\'); break;
                default: throw new IllegalArgumentException("undefined STOMP escape \\" + next);
            }
        }
        return out.toString();
    }
}
