package backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the app the way Android starts it (RXApplication, then the manifest's launcher
 * activity) in Robolectric, against the backend stand-in, and follows a script of user steps from the
 * file that -Drx.script names, printing what the screen shows after each step. Not a test: run it with
 * {@code mvn -q test -Dtest=AppDriver -Drx.script=FILE} (see README). Steps, one a line ('#' comments):
 * start CLASS [key=value...] | click ID|"text" | type ID TEXT | enter ID | item ID N [CHILD] | tab [ID] N | back | wait |
 * tap ID X Y (a finger's tap at that point of the view, in pixels) | swipe ID up|down | pick TEXT... (turns the picker's wheels) | dump | png FILE | scan SHOP_ID PRICE (a merchant scans the payment code shown now) |
 * sms ID MOBILE (types the SMS code the server last sent to that phone, another device).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("rx.script");
        List<String> steps = script == null ? List.of() : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        Backend backend = Backend.start();
        Host host = new Host(backend);
        try {
            host.launch().waitQuiet();
            System.out.println("> (launch)\n" + host.dump());
            for (String line : steps) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    step(host, line);
                } catch (Throwable e) {
                    System.out.println("  !! " + e);
                }
                System.out.println(host.dump());
            }
        } finally {
            backend.stop();
        }
    }

    static void step(Host host, String line) throws Exception {
        String[] w = line.split("\\s+");
        String[] rest = Arrays.copyOfRange(w, 1, w.length);
        switch (w[0]) {
            case "start": host.start(w[1], Arrays.copyOfRange(w, 2, w.length)); host.waitQuiet(); break;
            case "click": host.click(line.substring(6).trim()); break;
            case "type": host.type(w[1], line.substring(line.indexOf(w[1]) + w[1].length()).trim()); break;
            case "item": if (w.length > 3) host.item(w[1], Integer.parseInt(w[2]), w[3]); else host.item(w[1], Integer.parseInt(w[2])); break;
            case "tab": host.tab(rest.length > 1 ? w[1] : null, Integer.parseInt(w[w.length - 1])); break;
            case "enter": host.enter(w[1]); break;
            case "back": host.back(); break;
            case "wait": host.waitQuiet(); break;
            case "dump": break;
            case "tap": host.tap(w[1], Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
            case "swipe": host.swipe(w[1], "up".equals(w[2])); break;
            case "pick": host.pick(Arrays.copyOfRange(w, 1, w.length)); break;
            case "png": host.png(w[1]); System.out.println("  saved " + w[1]); break;
            case "sms": host.type(w[1], host.backend.find("sms_codes", "mobile", w[2]).getString("code")); break;
            case "scan": System.out.println("  " + merchantScan(host.backend, w[1], w[2])); host.waitQuiet(); break;
            default: throw new IllegalArgumentException("unknown step " + w[0]);
        }
    }

    /** The merchant's scanner reads the payment code on screen: the server's extra path. */
    public static String merchantScan(Backend backend, String shopId, String price) throws Exception {
        return merchantScan(backend, backend.ws.codes.keySet().stream().findFirst().orElse(""), shopId, price);
    }

    /** The merchant's scanner reads the given payment code. */
    public static String merchantScan(Backend backend, String code, String shopId, String price) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.api + "/_merchant/scan").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("paycode=" + code + "&shop_id=" + shopId + "&price=" + price).getBytes(StandardCharsets.UTF_8));
        try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return r.readLine();
        }
    }
}
