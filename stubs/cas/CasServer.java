// Stand-in for the CAS server: its forceLogout ends the ticket posted as the form's one field.
package cas;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.List;
import java.util.Vector;

public class CasServer {
    public final List<String> endedTickets = new Vector<>();
    private final HttpServer server;

    public CasServer(String serverUrlPrefix) throws IOException {
        URI uri = URI.create(serverUrlPrefix);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath() + "/forceLogout", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            String ticket = form.startsWith("ticket=") ? URLDecoder.decode(form.substring(7), "UTF-8") : "";
            if (!ticket.isEmpty()) {
                endedTickets.add(ticket);
            }
            exchange.sendResponseHeaders(ticket.isEmpty() ? 400 : 200, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
