// Build step, JDK only, run by Maven in generate-sources from the project's folder.
// Maven puts no AAR on a class path: this unpacks the classes of each AAR listed in target/aar.txt
// into target/classes, then Debian's aapt makes R (for the app and each library that has resources)
// and target/resources.ap_, the resource apk that Robolectric loads.
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class SiapkanAndroid {

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get("target/classes");
        Path gen = Paths.get("target/generated-sources/r");
        Files.createDirectories(gen);
        List<String> perintah = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", "target/resources.ap_", "-S", "src/main/res"));
        List<String> paket = new ArrayList<>();
        Pattern namaPaket = Pattern.compile("package=\"([^\"]+)\"");

        for (String aar : Files.readString(Paths.get("target/aar.txt")).trim().split(File.pathSeparator)) {
            Path res = Paths.get("target/aar", Paths.get(aar).getFileName().toString());
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        bongkarJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        salin(zip.getInputStream(e), res.resolve(n));
                    }
                }
                ZipEntry rtxt = zip.getEntry("R.txt");
                if (rtxt != null && zip.getInputStream(rtxt).readAllBytes().length > 0) {
                    String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(),
                            StandardCharsets.UTF_8);
                    Matcher m = namaPaket.matcher(manifest);
                    if (m.find()) paket.add(m.group(1));
                }
            }
            if (Files.isDirectory(res.resolve("res"))) {
                perintah.add("-S");
                perintah.add(res.resolve("res").toString());
            }
        }
        perintah.add("--extra-packages");
        perintah.add(String.join(":", paket));

        int hasil = new ProcessBuilder(perintah).inheritIO().start().waitFor();
        if (hasil != 0) System.exit(hasil);
    }

    private static void bongkarJar(InputStream jar, Path tujuan) throws Exception {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) {
                    salin(in, tujuan.resolve(e.getName()));
                }
            }
        }
    }

    private static void salin(InputStream in, Path tujuan) throws Exception {
        Files.createDirectories(tujuan.getParent());
        Files.copy(in, tujuan, StandardCopyOption.REPLACE_EXISTING);
    }
}
