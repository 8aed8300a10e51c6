import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * What the Android Gradle plugin would do before javac, for a plain Maven build with Debian's aapt (v1).
 * Run as a single-file source program (JDK 11+) by exec-maven-plugin in generate-sources:
 *
 *   java tools/AndroidPrep.java basedir=... build=... package=... androidAll=<android-all jar>
 *        [framework=<framework-res.apk>] [aapt=aapt] [publicFromR=true] [syntheticViews=true] [fixAppRes=true]
 *
 * In:  target/aars/  every AAR of the dependency tree, repository layout, with POMs
 *      (maven-dependency-plugin copy-dependencies includeTypes=aar useRepositoryLayout=true copyPom=true)
 *      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional), the app's own R.java (optional)
 * Out: target/classes/               the classes of every AAR (classes.jar + libs/*.jar)
 *      target/aar/g.a/               each AAR unpacked, its res/ made digestible for aapt v1 (see fixRes)
 *      target/resources.ap_          resources.arsc + binary manifest + res/ + assets (Robolectric's resource apk)
 *      target/aapt/R.txt             final symbol table of the app package
 *      target/generated-sources/aapt R.java of each library package (its own R.txt symbols, final ids)
 * Checks that every constant of the app's given R.java has exactly the id aapt assigned.
 */
public class AndroidPrep {
  static Path base, build, aars, unpacked, classes, gen, androidAll, framework;
  static String appPackage, aapt;
  static boolean publicFromR = true, syntheticViews = true, fixAppRes;
  static List<String> rPackages = new ArrayList<>(), excludes = new ArrayList<>();
  static Map<String, Set<String>> appDropped = new TreeMap<>();
  static Set<String> fwRes = new HashSet<>();   // "attr/name", "color/name", ... of framework-res
  static int fwApi;
  static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();

  public static void main(String[] args) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    base = Paths.get(a.get("basedir"));
    build = Paths.get(a.get("build"));
    appPackage = a.get("package");
    androidAll = Paths.get(a.get("androidAll"));
    framework = Paths.get(a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    aapt = a.getOrDefault("aapt", "aapt");
    publicFromR = Boolean.parseBoolean(a.getOrDefault("publicFromR", "true"));
    syntheticViews = Boolean.parseBoolean(a.getOrDefault("syntheticViews", "true"));
    fixAppRes = Boolean.parseBoolean(a.getOrDefault("fixAppRes", "false"));
    for (String r : a.getOrDefault("rPackages", "").split(",")) if (!r.isBlank()) rPackages.add(r.trim());
    for (String x : a.getOrDefault("excludes", "").split("\\s+")) if (!x.isBlank()) excludes.add(x.trim());
    aars = build.resolve("aars");
    unpacked = build.resolve("aar");
    classes = build.resolve("classes");
    gen = build.resolve("generated-sources/aapt");
    long t0 = System.currentTimeMillis();
    if (!Files.isRegularFile(framework)) fail(framework + " missing: apt-get install aapt android-framework-res");
    try { new ProcessBuilder(aapt, "version").redirectErrorStream(true).start().waitFor(); }
    catch (IOException e) { fail("'" + aapt + "' not found: apt-get install aapt android-framework-res"); }
    readFramework();
    syncSources();

    // 1. unpack (new or changed) AARs; their classes go to target/classes
    Map<String, Lib> libs = new TreeMap<>();
    if (Files.isDirectory(aars)) {
      try (Stream<Path> s = Files.walk(aars)) {
        for (Path p : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
          Lib l = new Lib(p);
          libs.put(l.key, l);
        }
      }
    }
    Files.createDirectories(classes);
    int fresh = 0;
    for (Lib l : libs.values()) if (l.unpackIfNeeded()) fresh++;
    try (Stream<Path> s = Files.list(Files.createDirectories(unpacked))) {   // AARs no longer in the tree
      for (Path d : s.collect(Collectors.toList())) if (!libs.containsKey(d.getFileName().toString())) removeLib(d);
    }
    // copy-dependencies only adds files: a version left from an earlier build would linger there
    deleteTree(aars);

    // 2. aapt: app res first (first -S wins in aapt v1), then libraries, dependents before their dependencies
    List<Lib> order = topoOrder(libs);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
    Path genRes = build.resolve("aapt/gen-res");
    deleteTree(genRes);
    Set<String> appIds = new TreeSet<>();
    if (Files.isDirectory(base.resolve("src/main/res"))) {
      try (Stream<Path> s = Files.walk(base.resolve("src/main/res"))) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml") && !p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList()))
          appIds.addAll(plusIds(Files.readString(f)));
      }
    }
    writeIds(appIds, genRes.resolve("values/ids.xml"));
    List<Path> resDirs = new ArrayList<>(List.of(base.resolve("src/main/res")));
    for (Lib l : order) resDirs.add(l.dir.resolve("res"));
    cmd.addAll(List.of("-S", genRes.toString()));
    Path appRes = base.resolve("src/main/res");
    if (fixAppRes && Files.isDirectory(appRes)) {   // the same aapt2 -> aapt v1 fixes as for the libraries, on a copy
      Path copy = build.resolve("aapt/app-res");
      deleteTree(copy);
      try (Stream<Path> s = Files.walk(appRes)) {
        for (Path p : s.collect(Collectors.toList())) {
          Path q = copy.resolve(appRes.relativize(p).toString());
          if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q);
        }
      }
      Map<String, Set<String>> dropped = new TreeMap<>();
      fixRes(copy, dropped);
      appDropped = dropped;
      appRes = copy;
    }
    cmd.addAll(List.of("-S", appRes.toString()));
    for (Lib l : order) if (Files.isDirectory(l.dir.resolve("res"))) cmd.addAll(List.of("-S", l.dir.resolve("res").toString()));
    if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
    for (Lib l : order) if (Files.isDirectory(l.dir.resolve("assets"))) cmd.addAll(List.of("-A", l.dir.resolve("assets").toString()));
    Path symDir = Files.createDirectories(build.resolve("aapt"));
    Path rTmp = build.resolve("aapt/r-java");
    deleteTree(rTmp);
    Files.createDirectories(rTmp);
    cmd.addAll(List.of("-I", framework.toString(), "-J", rTmp.toString(), "--output-text-symbols", symDir.toString(),
        "-F", build.resolve("resources.ap_").toString()));
    Files.write(build.resolve("aapt/command.txt"), List.of(String.join(" ", cmd)));
    // pass 1 names every resource of the table; pass 2 pins those that the given R files name to their ids
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) fail("aapt failed (command in " + build.resolve("aapt/command.txt") + ")");
    writePublicXml(genRes.resolve("values/public.xml"), resDirs, Symbols.read(symDir.resolve("R.txt")));
    pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) fail("aapt failed with the pinned ids (" + genRes.resolve("values/public.xml") + ")");

    // 3. R classes: one per library package, from the library's own R.txt, with the final ids
    Symbols all = Symbols.read(symDir.resolve("R.txt"));
    for (Lib l : order) all.addFrameworkAttrs(l.droppedAttrs);
    all.addFrameworkAttrs(appDropped);
    deleteTree(gen);
    Files.createDirectories(gen);
    Set<String> done = new HashSet<>(Set.of(appPackage));
    int nR = 0;
    for (Lib l : order) {
      if (l.pkg == null || !done.add(l.pkg) || !Files.isRegularFile(l.dir.resolve("R.txt"))) continue;
      List<String> names = Files.readAllLines(l.dir.resolve("R.txt"));
      if (names.isEmpty()) continue;
      all.writeJava(l.pkg, names, gen);
      nR++;
    }
    Path rGen = rTmp.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String appR = Files.readString(Files.isRegularFile(rGen) ? rGen : rTmp.resolve("R.java"));
    for (String pkg : concat(appPackage, rPackages)) {
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, appR.replace("package " + appPackage + ";", "package " + pkg + ";"));
    }
    Files.write(build.resolve("aapt/missing-symbols.txt"), missing);
    if (syntheticViews) writeSyntheticViews(base.resolve("src/main/res"), gen);
    // 4. the app's own R.java must agree with what aapt assigned
    int checked = checkGivenR(all);
    System.out.printf("android-prep: %d AARs (%d unpacked now), R for %d library packages (%d names they list are not in the table:"
        + " target/aapt/missing-symbols.txt), %d ids of the app's R.java checked, %s in %d ms%n",
        libs.size(), fresh, nR, missing.size(), checked, build.resolve("resources.ap_"), System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- framework
  static void readFramework() throws Exception {
    Pattern p = Pattern.compile("spec resource 0x[0-9a-f]{8} android:(\\w+)/([\\w.]+):");
    for (String line : run(aapt, "dump", "resources", framework.toString())) {
      Matcher m = p.matcher(line);
      if (m.find()) fwRes.add(m.group(1) + "/" + m.group(2));
    }
    for (String line : run(aapt, "dump", "badging", framework.toString())) {
      Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(line);
      if (m.find()) { fwApi = Integer.parseInt(m.group(1)); break; }
    }
    if (fwRes.isEmpty() || fwApi == 0) fail("could not read " + framework);
  }

  // ---------------------------------------------------------------- one AAR
  static class Lib {
    final Path aar, pom, dir;
    final String key, group, artifact, version;
    String pkg;
    final Map<String, Set<String>> droppedAttrs = new TreeMap<>(); // styleable -> framework attrs aapt cannot see
    final List<String> deps = new ArrayList<>();

    Lib(Path aar) throws Exception {
      this.aar = aar;
      Path rel = aars.relativize(aar);          // g/r/o/u/p/artifact/version/artifact-version.aar
      int n = rel.getNameCount();
      version = rel.getName(n - 2).toString();
      artifact = rel.getName(n - 3).toString();
      group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
      key = group + "." + artifact;
      dir = unpacked.resolve(key);
      String f = aar.getFileName().toString();
      pom = aar.resolveSibling(f.substring(0, f.length() - 4) + ".pom");
    }

    /** javac's incremental clean-up may have deleted a class of ours that an app source class once shadowed */
    boolean classesMissing() throws IOException {
      Path list = dir.resolve("classes.txt");
      if (!Files.isRegularFile(list)) return true;
      for (String n : Files.readAllLines(list)) if (!Files.exists(classes.resolve(n))) return true;
      return false;
    }

    boolean unpackIfNeeded() throws Exception {
      Path stamp = dir.resolve(".stamp");
      String id = version + " " + Files.size(aar) + " fw" + fwApi + " v" + TOOL_VERSION;
      boolean fresh = false;
      if (!Files.isRegularFile(stamp) || !Files.readString(stamp).equals(id) || classesMissing()) {
        removeLib(dir);
        Files.createDirectories(dir);
        List<String> written = new ArrayList<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              try (InputStream in = z.getInputStream(e)) { unpackClasses(in, written, JETIFY.stream().anyMatch(key::startsWith)); }
            } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
              Path out = dir.resolve(n).normalize();
              if (!out.startsWith(dir)) continue;
              Files.createDirectories(out.getParent());
              try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
          }
        }
        if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"), droppedAttrs);
        List<String> lines = new ArrayList<>();
        droppedAttrs.forEach((s, as) -> as.forEach(x -> lines.add(s + " " + x)));
        Files.write(dir.resolve("dropped-framework-attrs.txt"), lines);
        Files.write(dir.resolve("classes.txt"), written);
        Files.writeString(stamp, id);
        fresh = true;
      } else {
        for (String line : Files.readAllLines(dir.resolve("dropped-framework-attrs.txt"))) {
          String[] p = line.split(" ");
          droppedAttrs.computeIfAbsent(p[0], k -> new TreeSet<>()).add(p[1]);
        }
      }
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(mf)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) pkg = m.group(1);
      }
      if (Files.isRegularFile(pom)) {
        Document d = DBF.newDocumentBuilder().parse(pom.toFile());
        NodeList deps = d.getElementsByTagName("dependency");
        for (int i = 0; i < deps.getLength(); i++) {
          Element e = (Element) deps.item(i);
          if (e.getParentNode() == null || !"dependencies".equals(e.getParentNode().getNodeName())) continue;
          if (e.getParentNode().getParentNode() != d.getDocumentElement()) continue; // not dependencyManagement
          this.deps.add(text(e, "groupId") + "." + text(e, "artifactId"));
        }
      }
      return fresh;
    }
  }

  static final String TOOL_VERSION = "2";

  /** AARs built on the support library / android.arch: their classes are moved to the AndroidX names, as Jetifier does */
  static final List<String> JETIFY = List.of("com.trello.rxlifecycle2.");
  static final String[][] SUPPORT_TO_ANDROIDX = {{"android/arch/lifecycle/", "androidx/lifecycle/"}, {"android/support/annotation/", "androidx/annotation/"}};

  /** The class file with its constant pool's UTF8 entries renamed (type names, descriptors, Kotlin metadata strings). */
  static byte[] jetify(byte[] c) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      int size;
      switch (tag) {
        case 1:
          String u = in.readUTF();
          for (String[] r : SUPPORT_TO_ANDROIDX) u = u.replace(r[0], r[1]);
          out.writeUTF(u);
          continue;
        case 5: case 6: size = 8; i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
        case 15: size = 3; break;
        default: size = 2;   // 7, 8, 16, 19, 20
      }
      out.write(in.readNBytes(size));
    }
    out.write(in.readAllBytes());
    return buf.toByteArray();
  }

  static void unpackClasses(InputStream jar, List<String> written, boolean jetify) throws IOException {
    ZipInputStream z = new ZipInputStream(jar);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      Path out = classes.resolve(n).normalize();
      if (!out.startsWith(classes)) continue;
      Files.createDirectories(out.getParent());
      if (jetify && n.endsWith(".class")) Files.write(out, jetify(z.readAllBytes()));
      else Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      written.add(n);
    }
  }

  /** an unpacked AAR and the classes it put into target/classes */
  static void removeLib(Path dir) throws IOException {
    Path list = dir.resolve("classes.txt");
    if (Files.isRegularFile(list)) for (String n : Files.readAllLines(list)) Files.deleteIfExists(classes.resolve(n));
    deleteTree(dir);
  }

  /** Libraries in aapt order: a library before the libraries it depends on (it may override their resources). */
  static List<Lib> topoOrder(Map<String, Lib> libs) {
    List<Lib> post = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    for (String k : libs.keySet()) visit(k, libs, seen, post);
    Collections.reverse(post);
    return post;
  }

  static void visit(String k, Map<String, Lib> libs, Set<String> seen, List<Lib> post) {
    Lib l = libs.get(k);
    if (l == null || !seen.add(k)) return;
    for (String d : l.deps) visit(d, libs, seen, post);
    post.add(l);
  }

  // ---------------------------------------------------------------- res fixes for aapt v1
  /**
   * AARs are built with aapt2; aapt v1 (Android 10) and framework-res of API 29 need:
   *  - res dirs qualified -vNN with NN above the framework's API dropped (they use newer framework attrs and colors);
   *  - <macro> (aapt2 only) inlined: @macro/x replaced by its value, the definitions removed;
   *  - <id name="x"/> written as <item type="id" name="x"/>;
   *  - duplicate <attr> children of a declare-styleable removed;
   *  - framework attrs the framework jar lacks (android:lStar of API 31, ...) removed from declare-styleables
   *    (recorded: the R classes get them back with their real ids from android-all), from styles and from XML files;
   *  - inline resources <aapt:attr name="android:x"><child/></aapt:attr> moved to files of their own.
   */
  static void fixRes(Path res, Map<String, Set<String>> dropped) throws Exception {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    Pattern api = Pattern.compile("-v(\\d+)(?=-|$)");
    for (Iterator<Path> it = dirs.iterator(); it.hasNext(); ) {
      Path d = it.next();
      Matcher m = api.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) > fwApi) { deleteTree(d); it.remove(); }
    }
    // macros first: they may be used anywhere
    Map<String, String> macros = new HashMap<>();
    for (Path d : dirs) {
      if (!d.getFileName().toString().startsWith("values")) continue;
      for (Path f : xmlFiles(d)) {
        if (!Files.readString(f).contains("<macro")) continue;
        Document doc = parse(f);
        for (Element e : children(doc.getDocumentElement(), "macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
      }
    }
    Set<String> ids = new TreeSet<>();
    for (Path d : dirs) {
      boolean values = d.getFileName().toString().startsWith("values");
      String type = d.getFileName().toString().split("-")[0];
      for (Path f : xmlFiles(d)) {
        String txt = Files.readString(f);
        if (!values) ids.addAll(plusIds(txt));
        if (values) {
          Document doc = parse(f);
          if (fixValues(doc, macros, dropped)) write(doc, f);
        } else {
          boolean changed = false;
          if (txt.contains("@macro/")) { txt = inlineMacros(txt, macros); changed = true; }
          boolean unknownAttr = false;
          Matcher m = Pattern.compile("\\sandroid:(\\w+)\\s*=").matcher(txt);
          while (m.find()) if (!fwRes.contains("attr/" + m.group(1))) unknownAttr = true;
          if (unknownAttr || txt.contains("aapt:attr")) {
            Document doc = DBF.newDocumentBuilder().parse(new ByteArrayInputStream(txt.getBytes(StandardCharsets.UTF_8)));
            removeUnknownAndroidAttrs(doc.getDocumentElement());
            String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
            extractInline(doc, d, type, name, new int[]{0});
            write(doc, f);
          } else if (changed) {
            Files.writeString(f, txt);
          }
        }
      }
    }
    if (!ids.isEmpty()) writeIds(ids, res.resolve("values/aapt1-ids.xml"));
  }

  /** names of the @+id/x of an XML file */
  static Set<String> plusIds(String xml) {
    Set<String> r = new TreeSet<>();
    Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(xml);
    while (m.find()) r.add(m.group(1));
    return r;
  }

  static void writeIds(Set<String> ids, Path out) throws IOException {
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- every @+id/ of the XML files: aapt v1 rejects @id/ references that come before their @+id/ -->\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\" />\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("</resources>\n"));
  }

  static boolean fixValues(Document doc, Map<String, String> macros, Map<String, Set<String>> dropped) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    for (Element e : children(root, null)) {
      switch (e.getTagName()) {
        case "macro":
          root.removeChild(e); changed = true; break;
        case "id": {
          Element item = (Element) doc.renameNode(e, null, "item");
          item.setAttribute("type", "id");
          changed = true; break;
        }
        case "dimen":
          if (e.getTextContent().trim().endsWith("%")) {   // aapt2 takes a fraction as a dimen, aapt v1 only so
            Element item = (Element) doc.renameNode(e, null, "item");
            item.setAttribute("type", "dimen");
            item.setAttribute("format", "fraction");
            changed = true;
          }
          break;
        case "declare-styleable": {
          Set<String> seen = new HashSet<>();
          for (Element at : children(e, "attr")) {
            String n = at.getAttribute("name");
            boolean unknownFw = n.startsWith("android:") && !fwRes.contains("attr/" + n.substring(8));
            if (!seen.add(n) || unknownFw) { e.removeChild(at); changed = true; }
            else if (n.startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) {
              at.removeAttribute("format");   // a framework attr with a format reads as a redefinition to aapt v1
              while (at.getFirstChild() != null) at.removeChild(at.getFirstChild());
              changed = true;
            }
            if (unknownFw) dropped.computeIfAbsent(e.getAttribute("name"), k -> new TreeSet<>()).add(n.substring(8));
          }
          break;
        }
        case "style":
          for (Element it : children(e, "item")) {
            String n = it.getAttribute("name");
            if (n.startsWith("android:") && !fwRes.contains("attr/" + n.substring(8))) { e.removeChild(it); changed = true; }
          }
          break;
        default:
      }
    }
    if (!macros.isEmpty()) changed |= inlineMacrosInText(root, macros);
    return changed;
  }

  static boolean inlineMacrosInText(Node n, Map<String, String> macros) {
    boolean changed = false;
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().contains("@macro/")) {
        c.setNodeValue(inlineMacros(c.getNodeValue(), macros)); changed = true;
      } else if (c.getNodeType() == Node.ELEMENT_NODE) {
        changed |= inlineMacrosInText(c, macros);
        NamedNodeMap as = c.getAttributes();
        for (int i = 0; i < as.getLength(); i++) {
          Node at = as.item(i);
          if (at.getNodeValue().contains("@macro/")) { at.setNodeValue(inlineMacros(at.getNodeValue(), macros)); changed = true; }
        }
      }
    }
    return changed;
  }

  static String inlineMacros(String s, Map<String, String> macros) {
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static void removeUnknownAndroidAttrs(Element e) {
    NamedNodeMap as = e.getAttributes();
    for (int i = as.getLength() - 1; i >= 0; i--) {
      String n = as.item(i).getNodeName();
      if (n.startsWith("android:") && !fwRes.contains("attr/" + n.substring(8))) e.removeAttribute(n);
    }
    for (Element c : children(e, null)) removeUnknownAndroidAttrs(c);
  }

  /** <x><aapt:attr name="android:drawable"><vector/></aapt:attr></x> -> <x android:drawable="@drawable/name__0"/> + name__0.xml */
  static void extractInline(Document doc, Path dir, String type, String name, int[] counter) throws Exception {
    List<Element> inline = new ArrayList<>();
    outermost(doc.getDocumentElement(), inline);
    for (Element aa : inline) {
      Element parent = (Element) aa.getParentNode();
      Element child = children(aa, null).get(0);
      String newName = name + "__" + counter[0]++;
      Document nd = DBF.newDocumentBuilder().newDocument();
      Element root = (Element) nd.importNode(child, true);
      nd.appendChild(root);
      NamedNodeMap as = doc.getDocumentElement().getAttributes();
      for (int i = 0; i < as.getLength(); i++) {
        String n = as.item(i).getNodeName();
        if (n.startsWith("xmlns:") && !root.hasAttribute(n)) root.setAttribute(n, as.item(i).getNodeValue());
      }
      extractInline(nd, dir, type, name, counter);
      write(nd, dir.resolve(newName + ".xml"));
      parent.setAttribute(aa.getAttribute("name"), "@" + type + "/" + newName);
      parent.removeChild(aa);
    }
  }

  static void outermost(Element e, List<Element> out) {
    for (Element c : children(e, null)) {
      if (c.getTagName().equals("aapt:attr")) out.add(c); else outermost(c, out);
    }
  }

  // ---------------------------------------------------------------- symbols / R classes
  static final List<String> missing = new ArrayList<>();

  static class Symbols {
    // key "type/name" -> value ("0x7f010000" or "{ 0x..., 0x... }" or index)
    final Map<String, String> kind = new HashMap<>();   // "int" or "int[]"
    final Map<String, String> value = new HashMap<>();
    final Map<String, List<String>> styleableChildren = new HashMap<>();

    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(f)) {
        String[] p = line.split(" ", 4);
        if (p.length < 4) continue;
        s.kind.put(p[1] + "/" + p[2], p[0]);
        s.value.put(p[1] + "/" + p[2], p[3].trim());
      }
      return s;
    }

    List<Integer> array(String styleable) {
      String v = value.get("styleable/" + styleable).replaceAll("[{}\\s]", "");
      List<Integer> r = new ArrayList<>();
      if (!v.isEmpty()) for (String x : v.split(",")) r.add(Integer.decode(x));
      return r;
    }

    /** Puts framework attrs that aapt could not see back into their styleables, with their real (android-all) ids. */
    void addFrameworkAttrs(Map<String, Set<String>> dropped) throws Exception {
      if (dropped.isEmpty()) return;
      Class<?> rAttr;
      try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
        rAttr = Class.forName("android.R$attr", false, cl);
        for (Map.Entry<String, Set<String>> e : dropped.entrySet()) {
          String s = e.getKey();
          if (!value.containsKey("styleable/" + s)) continue;
          for (String attr : e.getValue()) {
            String constant = s + "_android_" + attr;
            if (value.containsKey("styleable/" + constant)) continue;
            int id = rAttr.getField(attr).getInt(null);
            List<Integer> arr = array(s);
            List<String> members = members(s, arr.size());
            int pos = 0;
            while (pos < arr.size() && Integer.compareUnsigned(arr.get(pos), id) < 0) pos++;
            arr.add(pos, id);
            for (String m : members) {
              int i = Integer.parseInt(value.get("styleable/" + m));
              if (i >= pos) value.put("styleable/" + m, String.valueOf(i + 1));
            }
            value.put("styleable/" + s, "{ " + arr.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }");
            kind.put("styleable/" + constant, "int");
            value.put("styleable/" + constant, String.valueOf(pos));
          }
        }
      }
    }

    /** index constants of styleable s: s_<attr>, but not those of a longer styleable named s_<something> */
    List<String> members(String s, int size) {
      List<String> longer = new ArrayList<>();
      for (String k : kind.keySet())
        if (k.startsWith("styleable/" + s + "_") && "int[]".equals(kind.get(k))) longer.add(k.substring(10) + "_");
      List<String> r = new ArrayList<>();
      for (String k : kind.keySet()) {
        if (!k.startsWith("styleable/" + s + "_") || !"int".equals(kind.get(k))) continue;
        String n = k.substring(10);
        if (longer.stream().noneMatch(n::startsWith)) r.add(n);
      }
      if (r.size() != size) throw new IllegalStateException("styleable " + s + ": " + r.size() + " index constants for " + size + " attrs");
      return r;
    }

    /** R.java for a library package: the symbols its R.txt names, with the values of the final table. */
    void writeJava(String pkg, List<String> libSymbols, Path outRoot) throws IOException {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String line : libSymbols) {
        String[] p = line.split(" ", 4);
        if (p.length < 4) continue;
        byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(p[2]);
      }
      // styleables: also the index constants of framework attrs put back by addFrameworkAttrs
      List<String> st = byType.get("styleable");
      if (st != null) {
        Set<String> have = new HashSet<>(st);
        for (String k : kind.keySet()) {
          if (!k.startsWith("styleable/") || !"int".equals(kind.get(k))) continue;
          String n = k.substring(10);
          int i = n.indexOf("_android_");
          if (i > 0 && have.contains(n.substring(0, i)) && !have.contains(n)) st.add(n);
        }
      }
      StringBuilder sb = new StringBuilder();
      sb.append("/* generated by tools/AndroidPrep.java from aapt's symbol table: do not edit */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String n : new TreeSet<>(t.getValue())) {
          String k = t.getKey() + "/" + n;
          String v = value.get(k);
          if (v == null) {   // stale names (from the older versions a library was built against) or -vNN-only ones
            missing.add(pkg + ".R." + k);
            if (!t.getKey().equals("styleable")) sb.append("    public static final int ").append(n).append(" = 0; // not in the resource table\n");
            continue;
          }
          if ("int[]".equals(kind.get(k))) sb.append("    public static final int[] ").append(n).append(" = ").append(v).append(";\n");
          else sb.append("    public static final int ").append(n).append(" = ").append(v).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = outRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
    }
  }

  static final Pattern CLASS = Pattern.compile("^\\s*public\\s+static\\s+final\\s+class\\s+(\\w+)");
  static final Pattern FIELD = Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern ASSIGN = Pattern.compile("^\\s*(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;\\s*$");
  static final Pattern R_FILE = Pattern.compile("R(\\$(\\w+))?(\\.\\d+)?\\.java");
  static final List<String> rReport = new ArrayList<>();

  /** Is f one of the given R files of an own package (the id source; the generated R is the one built)? */
  static boolean givenRFile(Path rel) {
    if (!R_FILE.matcher(rel.getFileName().toString()).matches() || rel.getParent() == null) return false;
    String pkg = rel.getParent().toString().replace(File.separatorChar, '.');
    return pkg.equals(appPackage) || rPackages.contains(pkg);
  }

  /**
   * type/name -> id of every int constant of the given R files of all own packages (one resource table:
   * R.java with nested types, R$type.java, and their pieces R.2.java, R$id.2.java ...). Where two files
   * disagree, the value whose type byte the type has most often wins; two names on one id keep the first.
   */
  static Map<String, Integer> givenR() throws IOException {
    rReport.clear();
    Map<String, List<Integer>> all = new TreeMap<>();
    Path src = base.resolve("src/main/java");
    for (String pkg : concat(appPackage, rPackages)) {
      Path dir = src.resolve(pkg.replace('.', '/'));
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) { files = s.sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        Matcher fm = R_FILE.matcher(f.getFileName().toString());
        if (!fm.matches()) continue;
        String type = fm.group(2);
        for (String line : Files.readAllLines(f)) {
          Matcher c = CLASS.matcher(line);
          if (fm.group(2) == null && c.find()) type = c.group(1);
          Matcher m = FIELD.matcher(line);
          if (!m.find()) m = ASSIGN.matcher(line);   // blank finals given their value in a static block
          else m.reset();
          if (m.find() && type != null && !type.equals("styleable"))
            all.computeIfAbsent(type + "/" + m.group(1), k -> new ArrayList<>()).add(Integer.decode(m.group(2)));
        }
      }
    }
    // each type byte belongs to one type: a type takes its commonest byte that no type with fewer choices took
    Map<String, Map<Integer, Integer>> typeBytes = new HashMap<>();
    for (Map.Entry<String, List<Integer>> e : all.entrySet())
      for (int v : e.getValue()) typeBytes.computeIfAbsent(e.getKey().split("/")[0], k -> new HashMap<>()).merge(v >>> 16, 1, Integer::sum);
    Map<String, Integer> typeByte = new HashMap<>();
    Set<Integer> taken = new HashSet<>();
    List<String> types = new ArrayList<>(typeBytes.keySet());
    types.sort(Comparator.comparingInt((String t) -> typeBytes.get(t).size()).thenComparing(t -> t));
    for (String t : types) {
      Map<Integer, Integer> tb = typeBytes.get(t);
      tb.keySet().stream().filter(b -> !taken.contains(b)).max(Comparator.comparingInt(tb::get)).ifPresent(b -> { typeByte.put(t, b); taken.add(b); });
    }
    for (Map.Entry<String, List<Integer>> e : all.entrySet()) {
      Integer tb = typeByte.get(e.getKey().split("/")[0]);
      if (tb != null) e.setValue(e.getValue().stream().map(v -> (tb << 16) | (v & 0xffff)).collect(Collectors.toList()));
    }
    Map<String, Integer> r = new LinkedHashMap<>();
    Map<Integer, String> byId = new HashMap<>();
    for (Map.Entry<String, List<Integer>> e : all.entrySet()) {
      int best = e.getValue().stream().max(Comparator.comparingInt(v -> Collections.frequency(e.getValue(), v))).get();
      if (e.getValue().stream().anyMatch(v -> v != best))
        rReport.add(String.format("%s: given as %s, pinned 0x%08x", e.getKey(), e.getValue().stream().map(v -> String.format("0x%08x", v)).distinct().collect(Collectors.joining(" ")), best));
      String other = byId.putIfAbsent(best, e.getKey());
      if (other != null) { rReport.add(String.format("%s: 0x%08x is %s's already, not pinned", e.getKey(), best, other)); continue; }
      r.put(e.getKey(), best);
    }
    return r;
  }

  /** Writes target/aapt/r-check.txt: the given names the table lacks, and those whose id differs. */
  static int checkGivenR(Symbols all) throws IOException {
    List<String> report = new ArrayList<>(rReport);
    Map<String, Integer> given = givenR();
    int absent = 0;
    for (Map.Entry<String, Integer> e : given.entrySet()) {
      String v = all.value.get(e.getKey());
      if (v == null) absent++;
      else if (Integer.decode(v).intValue() != e.getValue()) report.add(String.format("%s: R files 0x%08x, aapt %s", e.getKey(), e.getValue(), v));
    }
    report.add(absent + " names of the given R files have no resource yet");
    Files.write(build.resolve("aapt/r-check.txt"), report);
    return given.size() - absent;
  }

  /** public.xml pinning each id of the given R files that the table (aapt's first pass) has */
  static void writePublicXml(Path out, List<Path> resDirs, Symbols table) throws IOException {
    Map<String, String> dotted = new HashMap<>();
    Pattern named = Pattern.compile("<(\\w[\\w-]*)\\b[^>]*?\\bname=\"([^\":]+\\.[^\":]*)\"");
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = named.matcher(Files.readString(f));
          while (m.find()) {
            String type = m.group(1).equals("item") ? null : m.group(1);
            if (type != null) dotted.put(type + "/" + m.group(2).replace('.', '_'), m.group(2));
          }
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the given R files by tools/AndroidPrep.java -->\n<resources>\n");
    for (Map.Entry<String, Integer> e : givenR().entrySet()) {
      if (!table.value.containsKey(e.getKey())) continue;
      String type = e.getKey().split("/")[0];
      String name = dotted.getOrDefault(e.getKey(), e.getKey().split("/")[1]);
      // ids made by @+id/ in layouts are unknown when aapt v1 applies public.xml: declare them in values too
      if (type.equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\" />%n", name));
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, e.getValue()));
    }
    sb.append("</resources>\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
  }

  /** target/app-src: src/main/java less the excluded files and the given R files (the generated R is built) */
  static void syncSources() throws IOException {
    Path src = base.resolve("src/main/java"), out = build.resolve("app-src");
    deleteTree(out);
    List<PathMatcher> globs = new ArrayList<>();
    for (String x : excludes) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + (x.endsWith("/") ? x + "**" : x)));
    int n = 0, left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        if (givenRFile(rel)) continue;
        if (globs.stream().anyMatch(g -> g.matches(rel))) { left++; continue; }
        Path q = out.resolve(rel.toString());
        Files.createDirectories(q.getParent());
        Files.copy(f, q);
        n++;
      }
    }
    System.out.printf("android-prep: %d source files in the build, %d excluded (pom.xml app.excludes)%n", n, left);
  }

  static List<String> concat(String first, List<String> rest) {
    List<String> r = new ArrayList<>(List.of(first));
    r.addAll(rest);
    return r;
  }

  // ---------------------------------------------------------------- kotlinx.android.synthetic stand-in
  /**
   * The API of Kotlin Android Extensions' synthetic views as plain Kotlin source (the compiler plugin is not
   * usable with kotlin-maven-plugin): for every layout, package kotlinx.android.synthetic.main.<layout> gets an
   * extension property per view id on Activity, Dialog and androidx Fragment (and, in ...<layout>.view, on View),
   * typed by the view's tag, reading findViewById (no view cache); on a Fragment, as the plugin gives, the lookup is on
   * its view and the type is a platform one (null once the view is gone). Only layouts that a built source file
   * (target/app-src) imports get one, so a layout whose custom view classes are not written yet breaks nothing.
   */
  static void writeSyntheticViews(Path res, Path outRoot) throws Exception {
    Map<String, Map<String, String>> layouts = new TreeMap<>();
    if (!Files.isDirectory(res)) return;
    Set<String> imported = new HashSet<>();
    Pattern imp = Pattern.compile("kotlinx\\.android\\.synthetic\\.main\\.(\\w+)");
    try (Stream<Path> s = Files.walk(build.resolve("app-src"))) {
      for (Path f : s.filter(p -> p.toString().endsWith(".kt")).collect(Collectors.toList()))
        for (Matcher m = imp.matcher(Files.readString(f)); m.find(); ) imported.add(m.group(1));
    }
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.filter(p -> p.getFileName().toString().startsWith("layout")).collect(Collectors.toList())) {
        for (Path f : xmlFiles(d)) {
          String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
          if (!imported.contains(name)) continue;
          Map<String, String> ids = layouts.computeIfAbsent(name, k -> new TreeMap<>());
          collectViews(parse(f).getDocumentElement(), ids);
        }
      }
    }
    boolean fragments = Files.isRegularFile(classes.resolve("androidx/fragment/app/Fragment.class"));
    for (Map.Entry<String, Map<String, String>> l : layouts.entrySet()) {
      String pkg = "kotlinx.android.synthetic.main." + l.getKey();
      StringBuilder sb = new StringBuilder(), view = new StringBuilder();
      String head = "// generated by tools/AndroidPrep.java from res/layout*/" + l.getKey() + ".xml: do not edit\n"
          + "@file:Suppress(\"unused\")\n\npackage ";
      sb.append(head).append(pkg).append("\n\n");
      view.append(head).append(pkg).append(".view\n\n");
      for (Map.Entry<String, String> v : l.getValue().entrySet()) {
        String id = appPackage + ".R.id." + v.getKey(), name = "`" + v.getKey() + "`", t = v.getValue();
        sb.append("val android.app.Activity.").append(name).append(": ").append(t).append(" get() = findViewById<").append(t).append(">(").append(id).append(")!!\n");
        sb.append("val android.app.Dialog.").append(name).append(": ").append(t).append(" get() = findViewById<").append(t).append(">(").append(id).append(")!!\n");
        if (fragments)
          sb.append("val androidx.fragment.app.Fragment.").append(name).append(" get() = ").append(t).append("::class.java.cast(view?.findViewById<android.view.View>(").append(id).append("))\n");
        view.append("val android.view.View.").append(name).append(": ").append(t).append(" get() = findViewById<").append(t).append(">(").append(id).append(")!!\n");
      }
      Path dir = outRoot.resolve(pkg.replace('.', '/'));
      Files.createDirectories(dir.resolve("view"));
      Files.writeString(dir.resolve("SyntheticViews.kt"), sb);
      Files.writeString(dir.resolve("view/SyntheticViews.kt"), view);
    }
  }

  static final Set<String> VIEW_PKG = Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView");

  static void collectViews(Element e, Map<String, String> ids) {
    String id = e.getAttribute("android:id");
    String tag = e.getTagName();
    if ((id.startsWith("@+id/") || id.startsWith("@id/")) && !tag.equals("fragment") && !tag.equals("fragment-container")) {
      String type = tag.equals("view") ? e.getAttribute("class")
          : tag.equals("include") ? "android.view.View"
          : tag.contains(".") ? tag
          : VIEW_PKG.contains(tag) ? "android.view." + tag
          : tag.equals("WebView") ? "android.webkit.WebView"
          : "android.widget." + tag;
      String name = id.substring(id.indexOf('/') + 1);
      String old = ids.putIfAbsent(name, type);
      if (old != null && !old.equals(type)) ids.put(name, "android.view.View");   // differs between configurations
    }
    for (Element c : children(e, null)) collectViews(c, ids);
  }

  // ---------------------------------------------------------------- helpers
  static List<Element> children(Element e, String tag) {
    List<Element> r = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE && (tag == null || tag.equals(c.getNodeName()))) r.add((Element) c);
    return r;
  }

  static String text(Element e, String tag) {
    List<Element> c = children(e, tag);
    return c.isEmpty() ? "" : c.get(0).getTextContent().trim();
  }

  static List<Path> xmlFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
  }

  static Document parse(Path f) throws Exception { return DBF.newDocumentBuilder().parse(f.toFile()); }

  static void write(Document doc, Path f) throws Exception {
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream out = Files.newOutputStream(f)) { tr.transform(new DOMSource(doc), new StreamResult(out)); }
  }

  static List<String> run(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
    if (p.waitFor() != 0) fail(String.join(" ", cmd) + " failed: " + String.join("\n", lines.subList(0, Math.min(5, lines.size()))));
    return lines;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static void fail(String msg) {
    System.err.println("android-prep: ERROR " + msg);
    System.exit(1);
  }
}
