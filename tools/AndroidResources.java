import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run by maven-antrun. Maven puts no AAR on a class path, so this unpacks each AAR
 * copied to target/aars: its res/ to target/aar/NAME/res and its classes to target/classes. Then
 * Debian's aapt makes R for the app and for the library packages that read their own R, and the
 * resources APK that Robolectric loads. With --test it unpacks the test-only AARs' classes to
 * target/test-classes.
 * Arguments: basedir aapt framework-res.apk extra-packages | basedir --test
 */
public class AndroidResources {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        if (args[1].equals("--test")) {
            Set<String> main = new HashSet<>(Arrays.asList(target.resolve("aars").toFile().list()));
            for (File aar : target.resolve("test-aars").toFile().listFiles()) {
                if (!main.contains(aar.getName())) unpack(aar, null, target.resolve("test-classes"));
            }
            return;
        }
        List<String> cmd = new ArrayList<>(Arrays.asList(args[1], "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        File[] aars = target.resolve("aars").toFile().listFiles();
        Arrays.sort(aars);
        for (File aar : aars) {
            Path res = target.resolve("aar").resolve(aar.getName().replace(".aar", ""));
            unpack(aar, res, target.resolve("classes"));
            if (Files.isDirectory(res.resolve("res"))) cmd.addAll(Arrays.asList("-S", res.resolve("res").toString()));
        }
        Path r = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Files.createDirectories(r);
        cmd.addAll(Arrays.asList("-I", args[2], "-J", r.toString(), "--extra-packages", args[3], "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList("android_resource_apk=" + apk.toAbsolutePath(),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath(),
                "android_custom_package=com.lm.suda"));
    }

    /** res/ goes under resDir (when given); classes.jar and libs/*.jar entries go into classes. */
    static void unpack(File aar, Path resDir, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                if (resDir != null && e.getName().startsWith("res/")) {
                    copy(zip.getInputStream(e), resDir.resolve(e.getName()));
                } else if (e.getName().equals("classes.jar") || e.getName().matches("libs/.*\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (!c.isDirectory() && !c.getName().startsWith("META-INF/")) copy(jar, classes.resolve(c.getName()));
                        }
                    }
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
