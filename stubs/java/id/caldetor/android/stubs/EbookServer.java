package id.caldetor.android.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ebook server, which can't be reached here: serves the files of a folder
 * (stubs/server) on a loopback port at the paths the app asks for, such as
 * /ebook/materi/MTK-01.pdf and /ebook/video/TV000001.mp4, with Content-Length, and 404 for a
 * file it doesn't hold.
 * Start it alone: java stubs/java/id/caldetor/android/stubs/EbookServer.java [port] [folder]
 */
public final class EbookServer implements AutoCloseable {
    private final HttpServer server;

    public EbookServer(Path root, int port) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(base) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String name = file.getFileName().toString();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The address to give the app's "caldetor.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path root = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        EbookServer server = new EbookServer(root, port);
        System.out.println("Ebook server stand-in serving " + root.toAbsolutePath() + " at " + server.url());
    }
}
