// Stand-in for the SAMA receiving server, which can't be had here: not the real service.
// Stores each POST body as the next numbered file in FOLDER and answers with that number.
// Run: java stubs/Receptor.java PORT FOLDER
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class Receptor {
  public static void main(String[] args) throws Exception {
    File pasta = new File(args[1]);
    pasta.mkdirs();
    HttpServer s = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
    s.createContext("/", t -> {
      if (!t.getRequestMethod().equals("POST")) {
        t.sendResponseHeaders(405, -1);
      } else {
        int n = pasta.list().length + 1;
        Files.write(new File(pasta, n + ".xml").toPath(), t.getRequestBody().readAllBytes());
        byte[] r = String.valueOf(n).getBytes();
        t.sendResponseHeaders(200, r.length);
        t.getResponseBody().write(r);
      }
      t.close();
    });
    s.start();
  }
}
