/*
 * Unpacks the aars named in two classpath lists, copies their jar classes into the main or the
 * test class folder, then runs aapt once over the app and the library res folders. Main aars are
 * handled first, and only they fill resDirs and packages. The aapt command is built from those two
 * collections, so it must run after all unpacking. An aar named in both lists is treated only as a
 * main aar.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): Maven cannot put an aar on the
 * classpath, so each aar listed in target/aar-main.txt and target/aar-test.txt is unpacked here,
 * its classes are copied into target/classes (test-only aars into target/aar-test-classes, which
 * surefire adds to the test classpath), and aapt then makes R for the app and for every library
 * with resources, plus target/resources.ap_.
 * Usage: java build/Aars.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        // read returns insertion-ordered sets, so the -S folders and --extra-packages below follow
        // the order of aar-main.txt.
        Set<String> main = read(target.resolve("aar-main.txt"));
        Set<String> test = read(target.resolve("aar-test.txt"));
        test.removeAll(main);
        Files.createDirectories(target.resolve("tmp"));

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : main) {
            Path dir = unpack(Paths.get(aar), target.resolve("aars"), target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only a res folder with at least one entry adds a -S folder and a package, so a
            // library whose res is empty or missing gets no R.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (String aar : test) {
            unpack(Paths.get(aar), target.resolve("aars"), target.resolve("aar-test-classes"));
        }

        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // aapt takes the first match among -S folders from left to right, so src/main/res, placed
        // first, wins over any library resource of the same name.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1], "-S", "src/main/res"));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(Arrays.asList("-A", "src/main/assets", "--extra-packages", String.join(":", packages),
                "-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build output; a nonzero exit throws and fails the
        // step.
        int code = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (code != 0) {
            throw new IllegalStateException("aapt failed: " + code);
        }
    }

    static Set<String> read(Path list) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        // After trim the text is split at the platform path separator, so "a.aar:b.aar" plus a
        // newline on Unix gives a.aar and b.aar; empty pieces are skipped, so an empty file gives
        // an empty set.
        for (String s : new String(Files.readAllBytes(list)).trim().split(java.io.File.pathSeparator)) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    /** Unzips the aar under aars/NAME and copies the classes of its jars into classes. */
    static Path unpack(Path aar, Path aars, Path classes) throws IOException {
        // Only a trailing .aar is cut, so lib.aar unpacks into aars/lib.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aars.resolve(name);
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        // classes.jar is unzipped before the libs jars and existing files are replaced, so a class
        // found in several jars keeps the copy from the jar unzipped last.
        jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                s.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
        }
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // Files.copy from the ZipInputStream copies only the current entry, because the stream
            // reports its end where that entry ends.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder, such as ../x, is
                // skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the manifest's text; a manifest with none throws and
        // stops the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest)));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
