/*
 * Unpacks every .aar in target/aars into target/aar/<name>, but only when that folder does not
 * exist yet, and rewrites its id tags during that first unpack. On every run it copies the jars
 * inside each unpacked AAR into target/classes. It collects each AAR's res folder and, for AARs
 * with a non-empty R.txt, the manifest package. All of these go with the app's own manifest, res
 * and assets to one aapt run, which writes R sources to target/generated-sources/r and the
 * resource package to target/resources.ap_. Last it writes the Robolectric config that points at
 * that package and manifest. args[0] must be the target directory, and its parent is taken as the
 * project base.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (generate-sources), in place of Gradle's Android plugin: unpacks each AAR
 * that dependency:copy-dependencies put in target/aars, puts its classes into target/classes, runs
 * Debian's aapt over the app's and the libraries' resources (R classes and target/resources.ap_),
 * and writes the test_config.properties that Robolectric reads.
 */
public class AndroidResources {

    /**
     * Android's framework resources, given to aapt with -I so that app and library resources can
     * refer to android: attributes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Its R is kept by hand in src/main/java, with its ids pinned in res/values/public.xml. */
    static final String OWN_R_PACKAGE = "androidx.cardview";

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths given to aapt and written into test_config.properties do not
        // depend on the working directory.
        Path target = Path.of(args[0]).toAbsolutePath();
        Path base = target.getParent();
        Path classes = Files.createDirectories(target.resolve("classes"));
        List<Path> resDirs = new ArrayList<>();
        // A set keeps one entry when two AARs declare the same package, and its insertion order
        // keeps --extra-packages in AAR order.
        Set<String> packages = new LinkedHashSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting gives the same -S order and the same jar copy order on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Strips only a trailing .aar, so foo.aar unpacks into target/aar/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // An existing folder counts as already unpacked and fixed, so unzip and fixIdTags run
            // once per AAR until that folder is deleted.
            if (!Files.isDirectory(dir)) {
                unzip(Files.newInputStream(aar), dir);
                fixIdTags(dir.resolve("res"));
            }
            // Jars are copied on every run, and a later jar overwrites same-named class files from
            // an earlier one.
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).toList()) {
                    unzip(Files.newInputStream(jar), classes);
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
            }
            Path rTxt = dir.resolve("R.txt");
            // A missing or empty R.txt means the library declares no resources, so no R class is
            // generated for it.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // Generating R for OWN_R_PACKAGE would clash with the R class kept in
                // src/main/java.
                if (pkg != null && !pkg.equals(OWN_R_PACKAGE)) {
                    packages.add(pkg);
                }
            }
        }

        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // -m creates package folders under -J, -f overwrites earlier output, and
        // --auto-add-overlay lets library -S folders add resources the app does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "-J", rDir.toString(),
                "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        // inheritIO sends aapt's messages to the build output, and a non-zero exit ends this
        // program with status 1 so the build stops.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            System.err.println("aapt failed");
            System.exit(1);
        }

        // Robolectric looks up this file on the test classpath at com/android/tools.
        // android_custom_package names the package whose R it uses.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=com.cynonia.schools\n");
    }

    /** Unpacks the entries into dir, leaving out META-INF. */
    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // Files.copy reads from the ZipInputStream only up to the end of the current entry, so
            // each entry lands in its own file.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = dir.resolve(e.getName()).normalize();
                // Parent folders are created per file because directory entries are skipped above.
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets reruns, and later jars, overwrite files that are already
                // there.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 takes no {@code <id name="x"/>} tag in res/values: it wants {@code <item type="id">}. */
    static void fixIdTags(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside values or a qualified folder such as values-ar are
            // rewritten; layouts and drawables are left alone.
            for (Path xml : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(xml, StandardCharsets.UTF_8);
                // Matches only a self-closing tag whose sole attribute is name. For example, <id
                // name="x"/> becomes <item type="id" name="x"/>.
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Files with no match are not written again.
                if (!fixed.equals(text)) {
                    Files.writeString(xml, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * Returns the first package="..." value in the manifest text, or null when the file is missing
     * or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }
}
