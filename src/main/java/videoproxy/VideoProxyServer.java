/*
 * Runs a loopback HTTP relay that serves one request per connection from the address decoded out
 * of its path, and on a 200 answer also copies the body into the cache folder that config names.
 * The constructor binds a free port and starts a daemon accept thread, and each accepted socket
 * gets its own thread running serve. serve reads the request line and headers and forwards any
 * Range header. It writes back the source's status and four of its headers, then streams the body
 * to the client and to a ".download" file. That file is renamed to the cache name only when its
 * size matches the announced length, after which config.diskUsage is told of it.
 */
package videoproxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import app.cache.ProxyConfig;
import app.util2.CommonUtils;

/**
 * The local caching proxy of the game trailer. It listens on 127.0.0.1 at a free port; a request
 * for "/" + the URL-encoded video address is answered from that address while the bytes are also
 * written to the cache file the config names for it. A complete download becomes the cached copy,
 * which GameInfoActivity plays directly next time. A range request (a seek) is passed on to the
 * source and not cached.
 */
public final class VideoProxyServer {
    public final ProxyConfig config;
    /**
     * Read back from the socket after binding, so it holds the port the system actually picked.
     */
    public final int port;
    public final ServerSocket serverSocket;

    public VideoProxyServer(ProxyConfig config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        Thread acceptor = new Thread(this::acceptLoop, "VideoProxyServer");
        // A daemon thread does not keep the process alive once the other threads have ended.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public final void acceptLoop() {
        // Closing serverSocket makes accept throw, which returns from the loop; any other accept
        // error also ends it, and no new connections are served after that.
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "VideoProxyClient").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public final void serve(Socket socket) {
        // The try-with-resources closes the client socket whenever serve returns, which matches
        // the "Connection: close" header sent below.
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            // A request line such as "GET /http%3A%2F%2Fh%2Fv.mp4 HTTP/1.1" splits into three
            // tokens; fewer than two means there is no path to relay.
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "utf-8");
            String range = null;
            // Headers run until the blank line that ends them. The name is matched
            // case-insensitively, and "Range: bytes=100-" keeps "bytes=100-"; if the header
            // repeats, the last one wins.
            for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
                if (header.toLowerCase().startsWith("range:")) {
                    range = header.substring(6).trim();
                }
            }
            HttpURLConnection source = (HttpURLConnection) new URL(url).openConnection();
            if (range != null) {
                source.setRequestProperty("Range", range);
            }
            // Asking for the code sends the request to the source and waits for its answer
            // headers.
            int code = source.getResponseCode();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ').append(source.getResponseMessage()).append("\r\n");
            // Only these four headers are passed on, so a seek answer keeps its Content-Range and
            // the player can still see that ranges are accepted.
            for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
                if (source.getHeaderField(name) != null) {
                    head.append(name).append(": ").append(source.getHeaderField(name)).append("\r\n");
                }
            }
            OutputStream out = client.getOutputStream();
            out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
            File cacheFile = new File(config.cacheRoot, config.fileNameGenerator.generate(url));
            // Caching needs a 200 and a cache folder that exists or can be made; a 206 answer to a
            // Range request or an error is relayed but never written.
            boolean caching = code == HttpURLConnection.HTTP_OK && (config.cacheRoot.isDirectory() || config.cacheRoot.mkdirs());
            // Bytes go to a sibling named with ".download" first, so a half-written body never
            // carries the name the cache is looked up by.
            File partFile = new File(cacheFile.getPath() + ".download");
            // For codes of 400 and above the error stream is read, and it can be null; a null
            // cache resource is allowed and simply not closed.
            try (InputStream in = code >= 400 ? source.getErrorStream() : source.getInputStream();
                 OutputStream cache = caching ? new FileOutputStream(partFile) : null) {
                byte[] buffer = new byte[8192];
                // A null stream starts n at -1, so only the head goes out; each chunk is written
                // to the player before the cache, up to 8192 bytes at a time.
                for (int n = in == null ? -1 : in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    if (cache != null) {
                        cache.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                // The player went away or the source broke off: the partial copy is not kept.
                partFile.delete();
                throw e;
            }
            long length = source.getContentLengthLong();
            // An unknown length (-1) is accepted as is. With Content-Length 5000000 and only
            // 4999000 bytes written, the file is not renamed and does not become the cached copy.
            if (caching && (length < 0 || partFile.length() == length) && partFile.renameTo(cacheFile)) {
                config.diskUsage.touch(cacheFile);
            }
        } catch (IOException e) {
            // Both source failures and player disconnects end up here, and they are only logged.
            CommonUtils.logDebug("VideoProxyServer", "proxy request failed: " + e);
        }
    }
}
