package me.dragon0617;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import me.dragon0617.stubserver.StubServer;

/**
 * Test helper: the stand-in server with FancyHub packed from target/classes into plugins/FancyHub.jar, as a
 * server admin would install it. Each Hub loads the plug-in afresh, so its static state starts empty.
 */
public class Hub {
    public final File dir;
    public StubServer server;

    public Hub(File dir) throws IOException {
        this.dir = dir;
        File plugins = new File(dir, "plugins");
        plugins.mkdirs();
        Path classes = Paths.get("target", "classes");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "FancyHub.jar")));
             Stream<Path> files = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                jar.putNextEntry(new JarEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(f));
                jar.closeEntry();
            }
        }
        start();
    }

    public void start() {
        server = new StubServer(dir, line -> { });
        server.start();
    }

    /** Runs console lines and returns everything they printed. */
    public List<String> run(String... lines) {
        List<String> out = new ArrayList<String>();
        for (String line : lines) out.addAll(server.handle(line));
        return out;
    }

    /** The lines that contain every one of the parts. */
    public static List<String> find(List<String> out, String... parts) {
        List<String> found = new ArrayList<String>();
        for (String line : out) {
            boolean all = true;
            for (String part : parts) all &= line.contains(part);
            if (all) found.add(line);
        }
        return found;
    }

    public static String one(List<String> out, String... parts) {
        List<String> found = find(out, parts);
        assertTrue(!found.isEmpty(), "no line with " + String.join(" & ", parts) + " in " + out);
        return found.get(0);
    }

    public static void none(List<String> out, String... parts) {
        List<String> found = find(out, parts);
        assertTrue(found.isEmpty(), "unexpected " + found);
    }

    /** The credits that the main menu shows to a player who holds the cosmetics chest in slot 0. */
    public double balance(String name) {
        String line = one(run("hold " + name + " 0", "use " + name), "open " + name, "Credits");
        String shown = line.substring(line.indexOf("4=GOLD_NUGGET \"") + 15);
        return Double.parseDouble(shown.substring(0, shown.indexOf(' ')));
    }
}
