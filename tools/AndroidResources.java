/*
 * Run as a script, main reads two lists of AAR paths that Maven wrote under target, then unpacks
 * each through unpack, which unzips the archive and its jars, rewrites its XML resources through
 * fixResources and extractInline, and adds its res folder and manifest package to lists that main
 * shares with it. Those lists then make up one aapt command, and main writes the properties file
 * that points at the manifest and the APK aapt made. The resulting R sources and APK land under
 * target.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Build step run by Maven (generate-sources) in place of Android's Gradle plugin: unpacks every
 * AAR that Maven resolved, puts its classes on the class path (test-only AARs apart), fixes the
 * few resource forms Debian's aapt 1 can't read, runs aapt to make R for the app and each library
 * and the binary resources, and writes the test config through which Robolectric finds them.
 * Usage: java tools/AndroidResources.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidResources {
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        List<Path> main = list(target.resolve("aars-main.txt"));
        List<Path> test = new ArrayList<>(list(target.resolve("aars-test.txt")));
        // An AAR listed for both scopes is unpacked once, as a main one, so its classes go to
        // target/classes.
        test.removeAll(main);

        List<String> resDirs = new ArrayList<>(List.of(base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : main) unpack(aar, target, target.resolve("classes"), resDirs, packages);
        for (Path aar : test) unpack(aar, target, target.resolve("test-aar-classes"), resDirs, packages);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", args[1], "-J", gen.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe can't stall aapt while nothing drains
        // it.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=id.caldetor.android\n");
        System.out.println("aapt: R for id.caldetor.android and " + packages.size() + " libraries");
    }

    /**
     * The file holds one line of paths joined by the platform path separator; a missing file or
     * blank entries give no paths.
     */
    static List<Path> list(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        return Arrays.stream(Files.readString(file).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
    }

    static void unpack(Path aar, Path target, Path classes, List<String> resDirs, Set<String> packages)
            throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        // The .done marker skips unzipping and rewriting on later runs, but the package and res
        // folder are still collected every run so the aapt command stays complete.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(jar, classes);
            if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
            Files.createFile(dir.resolve(".done"));
        }
        // Only the first package attribute found in the raw manifest text is taken; a manifest
        // without one adds no extra package.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.list(res)) {
                // An empty res folder is left out of the -S list.
                if (s.findAny().isPresent()) resDirs.add(res.toString());
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path lands outside the target folder are skipped, as
                // are META-INF entries, so jar signatures and manifests from many jars don't pile
                // up in one classes folder.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites the resource forms that aapt 1 rejects into forms it reads with the same meaning. */
    static void fixResources(Path res) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            String text = Files.readString(f), fixed = text;
            if (folder.startsWith("values")) {
                // For example, <id name="x"/> or <id name="x"></id> becomes <item type="id"
                // name="x"/>, and <attr name="android:text" format="string"/> loses its format
                // attribute.
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            }
            if (folder.startsWith("layout")) fixed = fixed.replace("\"@id/", "\"@+id/");
            if (!fixed.equals(text)) Files.writeString(f, fixed);
            // extractInline parses the file again from disk, so it must come after the rewritten
            // text has been written.
            if (fixed.contains(AAPT_NS)) extractInline(f);
        }
    }

    /** Moves each inline aapt:attr resource into a file of its own and points its parent at it. */
    static void extractInline(Path file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        // getElementsByTagNameNS gives document order, where an outer aapt:attr comes before those
        // nested in it.
        NodeList found = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> inline = new ArrayList<>();
        for (int i = 0; i < found.getLength(); i++) inline.add((Element) found.item(i));
        // Reversed, nested aapt:attr elements are handled first, so when an outer one is copied
        // out it already holds references rather than inline content.
        Collections.reverse(inline);
        String stem = file.getFileName().toString().replace(".xml", "");
        String folder = file.getParent().getFileName().toString();
        // For a folder such as drawable-v21 this gives "-v21", so the new file goes in, say,
        // animator-v21; a folder without a dash gives no qualifiers.
        String qualifiers = folder.contains("-") ? folder.substring(folder.indexOf('-')) : "";
        int n = 0;
        for (Element attr : inline) {
            Element content = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) { content = (Element) c; break; }
            }
            Element parent = (Element) attr.getParentNode();
            // The aapt:attr is removed even when it holds no element, so an empty one is simply
            // dropped.
            parent.removeChild(attr);
            if (content == null) continue;
            String tag = content.getLocalName() != null ? content.getLocalName() : content.getTagName();
            // For example, accelerateInterpolator gives interpolator, objectAnimator or set gives
            // animator, and anything else, such as vector, gives drawable.
            String type = tag.endsWith("Interpolator") ? "interpolator"
                    : Set.of("objectAnimator", "animator", "set", "propertyValuesHolder").contains(tag)
                    ? "animator" : "drawable";
            // For a file ic_x.xml this gives ic_x_inline0, ic_x_inline1 and so on, counted in the
            // reversed order.
            String name = stem + "_inline" + (n++);
            Document part = dbf.newDocumentBuilder().newDocument();
            Element root = (Element) part.importNode(content, true);
            part.appendChild(root);
            // The copied element loses the prefix declarations of the source file's root, so every
            // xmlns declaration except the aapt one is copied onto the new root.
            NamedNodeMap decl = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < decl.getLength(); i++) {
                Attr a = (Attr) decl.item(i);
                if (a.getName().startsWith("xmlns:") && !a.getValue().equals(AAPT_NS)) {
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
                }
            }
            // The grandparent of the file is the res folder, so the new folder sits beside the one
            // being read.
            Path out = file.getParent().getParent().resolve(type + qualifiers).resolve(name + ".xml");
            Files.createDirectories(out.getParent());
            write(part, out);
            String attrName = attr.getAttribute("name");
            int colon = attrName.indexOf(':');
            // A name such as android:drawable has its prefix resolved against the parent element,
            // and a name without a colon is set with no namespace.
            String ns = colon < 0 ? null : parent.lookupNamespaceURI(attrName.substring(0, colon));
            // The reference uses the chosen type and name, for example @animator/ic_x_inline0.
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
        }
        // The source file is saved only after every inline part has been moved out.
        write(doc, file);
    }

    /**
     * The default transformer writes the DOM as is, so extracted files and rewritten sources keep
     * the parser's node layout.
     */
    static void write(Document doc, Path out) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }
}
