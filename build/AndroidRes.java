// Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's
// single-file launcher:  java build/AndroidRes.java <basedir> <android package>
//
// What the Android Gradle plugin would do, done by hand for a Maven build:
//  1. unzip every AAR that maven-dependency-plugin copied to target/aar/{main,test}
//     and put its classes.jar (+ libs/*.jar) contents into target/classes (main) or
//     target/test-classes (test): Maven itself puts no AAR on a class path;
//  2. copy each AAR's res/ to target/android/res/<aar>/ with fixes so Debian's aapt
//     (v1, framework-res of API 29) accepts resources written for aapt2 / newer APIs;
//  3. run aapt: app R.java (-J), the resource APK (-F) and R.txt;
//  4. write each library's R.java (its R.txt symbols, with the app's final ids);
//  5. write com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  /**
   * The tool is looked up on PATH unless the AAPT environment variable names another binary.
   */
  static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");
  /**
   * The same APK is passed to aapt with -I for linking, and it is also dumped to read its API
   * level and its attr list.
   */
  static final String FRAMEWORK = System.getenv().getOrDefault(
      "ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");

  public static void main(String[] args) throws Exception {
    // Expects exactly two arguments: the project base directory and the app's package name.
    Path base = Paths.get(args[0]).toAbsolutePath();
    String appPackage = args[1];
    Path target = base.resolve("target");
    Path work = target.resolve("android");
    // The work directory is cleared on every run, so resources or AAR contents from an earlier run
    // never reach the -S list.
    deleteTree(work);
    Files.createDirectories(work);
    long t0 = System.currentTimeMillis();

    // 1. unzip AARs, classes to the output dirs
    List<Path> mainAars = unzipAars(target.resolve("aar/main"), work.resolve("aar"), target.resolve("classes"));
    // Test AARs are only unzipped for their classes. Their list is discarded, so their resources,
    // assets and R.txt never reach aapt or the library R step.
    unzipAars(target.resolve("aar/test"), work.resolve("aar-test"), target.resolve("test-classes"));

    // 2. fix library resources
    int fwApi = frameworkApi();
    Set<String> fwAttrs = frameworkPublicAttrs();
    Map<String, String> macros = new HashMap<>();
    // Macros from all main AARs are gathered before any copying, so a macro defined in one library
    // can be expanded in another. When a name is defined twice, the last definition in sorted AAR
    // order wins.
    for (Path aar : mainAars) collectMacros(aar.resolve("res"), macros);
    List<String> resArgs = new ArrayList<>();
    // The app's own res directory is the first -S argument, so its resources take priority over
    // every library's.
    resArgs.add(base.resolve("src/main/res").toString());
    // A sorted, duplicate-free set keeps compat_attrs.xml the same from one run to the next.
    Set<String> renamedAttrs = new TreeSet<>();
    // All libraries share one Fixer, so renamedAttrs collects the renamed attrs of every library
    // before the compat file is written.
    Fixer fixer = new Fixer(fwApi, fwAttrs, macros, renamedAttrs);
    for (Path aar : libraryOrder(mainAars)) {
      Path res = aar.resolve("res");
      if (!Files.isDirectory(res)) continue;
      // Each AAR gets its own directory, so files with the same name in two libraries do not
      // overwrite each other.
      Path out = work.resolve("res").resolve(aar.getFileName()).resolve("res");
      fixer.copyRes(res, out);
      resArgs.add(out.toString());
    }
    if (!renamedAttrs.isEmpty()) {  // local stand-ins for android: attrs newer than framework-res
      Path compat = work.resolve("res/_compat/res/values");
      Files.createDirectories(compat);
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      // Each renamed attr is declared as android_<name> with a wide set of formats, so the value a
      // library's styleable gives it is accepted whatever its type.
      for (String a : renamedAttrs)
        sb.append("  <attr name=\"android_").append(a)
          .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
      Files.writeString(compat.resolve("compat_attrs.xml"), sb.append("</resources>\n"));
      // compat.getParent() is the _compat/res root. It is added last, so it has the lowest
      // priority among the -S directories.
      resArgs.add(compat.getParent().toString());
    }
    // assets: the app's, then each AAR's
    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    List<Path> assetSrc = new ArrayList<>();
    assetSrc.add(base.resolve("src/main/assets"));
    for (Path aar : mainAars) assetSrc.add(aar.resolve("assets"));
    // With replace off, the first source to write a path keeps it: the app's assets come first,
    // then the AARs in sorted order.
    for (Path a : assetSrc) if (Files.isDirectory(a)) copyTree(a, assets, false);

    // 3. aapt
    Path gen = target.resolve("generated-sources/r");
    // The generated sources are cleared too, so an R.java for a library that has since been
    // removed is not kept.
    deleteTree(gen);
    Files.createDirectories(gen);
    // -m creates package directories under -J, and --auto-add-overlay lets later -S directories
    // add resources, not only override existing ones. --output-text-symbols writes the R.txt that
    // step 4 reads from work.
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--no-crunch",
        "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", FRAMEWORK, "-A", assets.toString(), "-J", gen.toString(),
        "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
    for (String r : resArgs) { cmd.add("-S"); cmd.add(r); }
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
    // aapt's output goes straight to the build log. A non-zero exit stops the build and includes
    // the full command in the error.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // 4. library R classes from each AAR's R.txt, ids from the app's R.txt
    Map<String, String> appSymbols = readSymbols(work.resolve("R.txt"));
    Map<String, Map<String, String>> byPackage = new TreeMap<>();
    for (Path aar : mainAars) {
      Path rtxt = aar.resolve("R.txt");
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      // Skipped: AARs with no manifest package, the app's own package (aapt already wrote its
      // R.java), and AARs with no R.txt.
      if (pkg == null || pkg.equals(appPackage) || !Files.exists(rtxt)) continue;
      Map<String, String> syms = readSymbols(rtxt);
      if (syms.isEmpty()) continue;
      // AARs that share a package merge into one R class. When a key repeats, the later AAR's
      // entry replaces the earlier one.
      byPackage.computeIfAbsent(pkg, k -> new TreeMap<>()).putAll(syms);
    }
    int missing = 0;
    for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
      // writeR returns how many of the package's symbols have no id in the app's R.txt. These
      // counts add up into the summary.
      missing += writeR(gen, e.getKey(), e.getValue(), appSymbols);
    }


    // 5. Robolectric's build-system properties
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // The trailing empty string makes the file end with a newline.
    Files.writeString(cfg, String.join("\n",
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
        "android_resource_apk=" + work.resolve("resources.ap_"),
        "android_custom_package=" + appPackage, ""));
    // The res-dirs count includes the app's own res directory and the compat directory, if one was
    // written.
    System.out.printf("[android-res] %d AARs, %d res dirs, %d library R classes (%d symbols without an id),"
        + " %d android: attrs renamed, framework API %d, %.1f s%n", mainAars.size(),
        resArgs.size(), byPackage.size(), missing, renamedAttrs.size(), fwApi,
        (System.currentTimeMillis() - t0) / 1000.0);
  }

  // ---------------------------------------------------------------- AARs
  static List<Path> unzipAars(Path aarDir, Path into, Path classesOut) throws IOException {
    List<Path> result = new ArrayList<>();
    // A missing directory gives an empty list, so a project with no AARs still builds.
    if (!Files.isDirectory(aarDir)) return result;
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      // Sorting fixes the extraction order. Since unzip replaces existing files, a class found in
      // two AARs keeps the copy from the later one.
      aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    Files.createDirectories(classesOut);
    for (Path aar : aars) {
      // The AAR file name without its extension becomes the directory name; for example,
      // lib-1.0.aar unpacks into lib-1.0.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = into.resolve(name);
      unzip(aar, dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      // Within one AAR, classes.jar goes first and then libs jars in sorted order, all into the
      // same output directory.
      for (Path jar : jars) unzip(jar, classesOut);
      result.add(dir);
    }
    return result;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // An entry whose normalized path would end up outside dest, such as one starting with ../,
        // throws instead of being written.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        // Parent directories are created for each file, because an archive may have no separate
        // directory entries.
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Consumers before their dependencies, as the Android Gradle plugin merges (first -S wins). */
  static List<Path> libraryOrder(List<Path> aars) throws IOException {
    // An AAR's R.txt holds its own symbols and, unless built with non-transitive R, those of its
    // dependencies: a larger R.txt is a library higher up the graph.
    List<Path> sorted = new ArrayList<>(aars);
    // An AAR without R.txt counts as size 0, so it sorts last.
    Map<Path, Long> size = new HashMap<>();
    for (Path a : aars) size.put(a, Files.exists(a.resolve("R.txt")) ? Files.size(a.resolve("R.txt")) : 0L);
    // Negating the size sorts largest first, and ties sort by path. For example, sizes 900, 300
    // and 300 give the 900 first, then the two 300s by name.
    sorted.sort(Comparator.comparing((Path a) -> -size.get(a)).thenComparing(Path::toString));
    return sorted;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // A plain regex takes the first package attribute in the raw manifest text. It returns null
    // when there is none.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- framework-res
  static int frameworkApi() throws Exception {
    String out = run(AAPT, "dump", "badging", FRAMEWORK);
    Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(out);
    // The badging versionCode is used as the API level, and 29 is used when none is found. copyRes
    // compares this value with -vNN qualifiers.
    return m.find() ? Integer.parseInt(m.group(1)) : 29;
  }

  static Set<String> frameworkPublicAttrs() throws Exception {
    Set<String> attrs = new HashSet<>();
    // Only spec lines with exactly this flags value are taken. The collected names decide which
    // android: attrs the Fixer keeps.
    Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000")
        .matcher(run(AAPT, "dump", "resources", FRAMEWORK));
    while (m.find()) attrs.add(m.group(1));
    return attrs;
  }

  static String run(String... cmd) throws Exception {
    // Stderr is merged into stdout, and all of it is read before waitFor, so the process cannot
    // stall on a full second pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + ": " + out);
    return out;
  }

  // ---------------------------------------------------------------- resource fixes
  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static final class Fixer {
    final int fwApi; final Set<String> fwAttrs; final Map<String, String> macros; final Set<String> renamed;
    /**
     * For example, with fwApi 29, values-v31 is skipped and drawable-v21 is kept. Directories with
     * no version suffix are always kept.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both <id name="x"/> and <id name="x"></id>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Accepts the two attributes in either order, so the name is in group 1 or group 2.
     */
    static final Pattern ANDROID_ATTR_FORMAT =
        Pattern.compile("<attr (?:format=\"[^\"]*\" name=\"(android:\\w+)\"|name=\"(android:\\w+)\" format=\"[^\"]*\")\\s*/>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>");
    /**
     * The leading \s* makes a dropped item take its indentation with it.
     */
    static final Pattern STYLE_ANDROID_ITEM = Pattern.compile("\\s*<item name=\"android:(\\w+)\">[^<]*</item>");
    /**
     * The match includes the whitespace before the attribute, so removing it leaves no gap behind.
     */
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    Fixer(int fwApi, Set<String> fwAttrs, Map<String, String> macros, Set<String> renamed) {
      this.fwApi = fwApi; this.fwAttrs = fwAttrs; this.macros = macros; this.renamed = renamed;
    }

    void copyRes(Path res, Path out) throws IOException {
      List<Path> dirs;
      // Only subdirectories are processed. Loose files at the top of res/ are not copied.
      try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
      for (Path dir : dirs) {
        String name = dir.getFileName().toString();
        Matcher v = VERSION_QUALIFIER.matcher(name);
        // aapt v1 links against framework-res of API fwApi: drop what only newer platforms use
        if (v.find() && Integer.parseInt(v.group(1)) > fwApi) continue;
        Path outDir = out.resolve(name);
        Files.createDirectories(outDir);
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) { files = s.sorted().collect(Collectors.toList()); }
        for (Path f : files) {
          Path o = outDir.resolve(f.getFileName().toString());
          // Non-XML files, such as images, are copied unchanged.
          if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
          String text = Files.readString(f);
          Files.writeString(o, name.startsWith("values") ? fixValues(text) : fixXmlFile(text, name));
        }
      }
    }

    String expandMacros(String s) {
      // Up to five rounds resolve macros that point to other macros. Text left after a deeper
      // chain stays as @macro/, and an undefined name stops the build.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        s = MACRO_REF.matcher(s).replaceAll(m -> {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
          // The value is quoted, so a $ or a backslash in it is kept as literal text.
          return Matcher.quoteReplacement(v);
        });
      }
      return s;
    }

    String fixValues(String s) {
      // Definitions are removed before expansion, so a definition's own text is never expanded.
      s = MACRO_DEF.matcher(s).replaceAll("");                              // aapt2-only <macro>
      s = expandMacros(s);
      s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");  // aapt2-only <id>
      s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(m ->                    // no format on android: attrs
          "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"/>");
      // For example, <dimen name="x">50%</dimen> becomes <item name="x" type="dimen">50%</item>.
      s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      // A style item for an android: attr that the framework does not list is removed entirely,
      // value included.
      s = STYLE_ANDROID_ITEM.matcher(s).replaceAll(m -> fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      s = STYLEABLE_ANDROID_ATTR.matcher(s).replaceAll(m -> {
        if (fwAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
        renamed.add(m.group(1));   // keeps R.styleable.X_android_name, so library code still links
        return "<attr name=\"android_" + m.group(1) + "\"/>";
      });
      return s;
    }

    String fixXmlFile(String s, String dirName) {
      s = expandMacros(s);
      // Unknown android: attributes are removed from layout, drawable and other non-values XML.
      s = XML_ANDROID_ATTR.matcher(s).replaceAll(m ->
          fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      if (dirName.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");  // aapt v1 wants ids declared first
      return s;
    }
  }

  // ---------------------------------------------------------------- R classes
  /** key "type name" -> "int 0x7f..." or "int[] { ... }" */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // Splitting into at most four parts keeps an array's brace list whole. For example, "int id
      // foo 0x7f080001" becomes key "id foo" and value "int 0x7f080001". Lines with fewer parts
      // are skipped.
      String[] p = line.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  static int writeR(Path gen, String pkg, Map<String, String> wanted, Map<String, String> app) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    int missing = 0;
    for (Map.Entry<String, String> e : wanted.entrySet()) {
      String[] tn = e.getKey().split(" ");
      // The id comes from the app's symbols, so library code uses the ids aapt really assigned.
      // The library's own entry is only used to tell an array from an int.
      String value = app.get(e.getKey());
      boolean array = e.getValue().startsWith("int[]");
      // A missing symbol still gets a field, set to 0 or to an empty array, so library code
      // compiles.
      if (value == null) { missing++; value = array ? "int[] { }" : "int 0"; }
      // Drops the type word: "int 0x7f080001" becomes "0x7f080001".
      String v = value.substring(value.indexOf(' ') + 1);
      // Fields are grouped by resource type into nested classes, and the TreeMap emits those
      // classes in name order.
      StringBuilder sb = types.computeIfAbsent(tn[0], k -> new StringBuilder());
      sb.append("    public static final ").append(array ? "int[] " : "int ").append(tn[1])
        .append(" = ").append(v).append(";\n");
    }
    StringBuilder out = new StringBuilder("/* generated by build/AndroidRes.java */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      out.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
         .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    out.append("}\n");
    // The package becomes a directory path: a.b gives a/b/R.java under gen.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, out);
    return missing;
  }

  // ---------------------------------------------------------------- files
  static void copyTree(Path from, Path to, boolean replace) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.collect(Collectors.toList())) {
        // The relative path is turned into a string before resolving, so the source and target
        // trees can be on different file systems.
        Path o = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(o);
        else if (replace || !Files.exists(o)) Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is empty when it is
      // deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
