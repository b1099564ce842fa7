#!/usr/bin/env python3
"""The Android build steps Maven has no plugin for; exec-maven-plugin runs this in generate-sources.

  android_build.py BASEDIR TARGET FRAMEWORK_RES_APK VERSION_NAME BACKEND_URL

1. Sources: every source of src/main/java is linked into TARGET/staged-src, less the files that
   README.md lists under "Not yet built".
2. AARs (copied by maven-dependency-plugin to TARGET/aar/{main,test}): classes.jar and libs/*.jar
   are unpacked into TARGET/classes, those of test-only AARs into TARGET/test-classes.
3. Resources: Debian's aapt (API 29) links src/main/res with every AAR's res against the framework,
   writes the R classes of the app and of each library package, TARGET/android/resources.ap_ and the
   merged manifest TARGET/android/AndroidManifest.xml (read by Robolectric through test_config).
   A library resource aapt cannot link is left out, with a note.
4. BuildConfig (VERSION_NAME, VERSION_CODE, BACKEND_URL).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE, TARGET, FRAMEWORK, VERSION_NAME, BACKEND_URL = sys.argv[1:6]
VERSION_CODE = 50
PACKAGE = "com.quanebex.acg"
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
GEN = os.path.join(TARGET, "generated-sources", "android")
OUT = os.path.join(TARGET, "android")


def staged_sources():
    readme = open(os.path.join(BASE, "README.md"), encoding="utf-8").read()
    block = readme.split("<!-- not-yet-built:begin -->")[1].split("<!-- not-yet-built:end -->")[0]
    left_out = {l.split("#")[0].strip() for l in block.splitlines() if l.strip().startswith("src/")}
    dest = os.path.join(TARGET, "staged-src")
    shutil.rmtree(dest, ignore_errors=True)
    root = os.path.join(BASE, "src", "main", "java")
    for folder, _, files in os.walk(root):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, BASE)
            if rel in left_out or not name.endswith((".kt", ".java")):
                continue
            link = os.path.join(dest, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)
    missing = left_out - {os.path.relpath(os.path.join(f, n), BASE) for f, _, ns in os.walk(root) for n in ns}
    for rel in sorted(missing):
        print(f"[android_build] README lists a file that is not there: {rel}")


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for inner in [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            with zipfile.ZipFile(z.open(inner)) as jar:
                for entry in jar.infolist():
                    n = entry.filename
                    if entry.is_dir() or n.endswith("module-info.class") or n.startswith("META-INF/versions/") \
                            or n == "META-INF/MANIFEST.MF":
                        continue
                    jar.extract(entry, dest)


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))


def copy_library_res(aar, dest, known_attrs, private_attrs):
    """Copies an AAR's res in the form aapt v1 reads: aapt2's <id name/> shorthand spelled out, and
    framework attributes newer than API 29 turned into private attrs (same R field name) or dropped."""
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if not n.startswith("res/") or n.endswith("/"):
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', text)

                def attr(m):
                    if m.group(1) in known_attrs:
                        return m.group(0)
                    private_attrs.add(m.group(1))
                    return f'<attr name="android_{m.group(1)}"/>'
                text = re.sub(r"<attr\s+name=\"android:(\w+)\"[^>]*?/>", attr, text)
                text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*?(/>|>.*?</item>)",
                              lambda m: m.group(0) if m.group(1) in known_attrs else "", text, flags=re.S)
                text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                              lambda m: m.group(0) if m.group(1) in known_attrs else "", text)
                data = text.encode("utf-8")
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, "wb").write(data)


def merge_manifests(app_manifest, library_manifests, dest):
    """The app's manifest with the components, meta-data and permissions of the libraries; an element
    the app marks tools:node="remove" stays out."""
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    name = "{%s}name" % ANDROID
    app = ET.parse(app_manifest).getroot()
    application = app.find("application")
    removed = {e.get(name) for e in app.iter() if e.get("{%s}node" % TOOLS) == "remove"}
    have = {(e.tag, e.get(name)): e for e in list(app) + list(application)}
    for lib in library_manifests:
        root = ET.fromstring(lib.replace("${applicationId}", PACKAGE))
        for e in root:
            if e.tag in ("uses-permission", "permission") and (e.tag, e.get(name)) not in have:
                app.insert(0, e)
                have[(e.tag, e.get(name))] = e
        for e in root.findall("application/*"):
            key = (e.tag, e.get(name))
            if e.get(name) in removed:
                continue
            if key in have:
                for child in e:
                    if child.get(name) not in removed and child.get(name) not in {c.get(name) for c in have[key]}:
                        have[key].append(child)
                continue
            application.append(e)
            have[key] = e
    for e in list(app.iter()):
        for child in list(e):
            if child.get("{%s}node" % TOOLS) == "remove":
                e.remove(child)
    ET.ElementTree(app).write(dest, encoding="utf-8", xml_declaration=True)


def resources():
    aars = sorted(os.path.join(d, f) for d in (os.path.join(TARGET, "aar", "main"), os.path.join(TARGET, "aar", "test"))
                  for f in os.listdir(d) if f.endswith(".aar"))
    app_res = os.path.join(BASE, "src", "main", "res")
    app_manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    digest = hashlib.sha256()
    for f in aars + [app_manifest, __file__] + sorted(os.path.join(d, n) for d, _, ns in os.walk(app_res) for n in ns):
        digest.update(f.encode() + open(f, "rb").read())
    stamp = os.path.join(OUT, "stamp")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    shutil.rmtree(OUT, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(OUT)
    main = {f for f in os.listdir(os.path.join(TARGET, "aar", "main"))}
    known = framework_attrs()
    private_attrs, res_dirs, packages, manifests = set(), [], [], []
    for aar in aars:
        seen_in_main = os.path.basename(aar) in main
        if os.path.dirname(aar).endswith("test") and seen_in_main:
            continue
        unpack_classes(aar, os.path.join(TARGET, "classes" if seen_in_main else "test-classes"))
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            manifests.append(manifest)
            names = z.namelist()
            has_r = "R.txt" in names and z.read("R.txt").strip()
        if has_r:
            packages.append(re.search(r"package=\"([^\"]+)\"", manifest).group(1))
        if any(n.startswith("res/") and not n.endswith("/") for n in names):
            dest = os.path.join(OUT, "res", os.path.basename(aar)[:-4])
            copy_library_res(aar, dest, known, private_attrs)
            res_dirs.append(os.path.join(dest, "res"))
    extra = os.path.join(OUT, "res", "private-attrs", "res")
    os.makedirs(os.path.join(extra, "values"))
    with open(os.path.join(extra, "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(
            f'  <attr name="android_{a}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
            for a in sorted(private_attrs)) + "</resources>\n")
    res_dirs.insert(0, extra)
    merged = os.path.join(OUT, "AndroidManifest.xml")
    merge_manifests(app_manifest, manifests, merged)
    os.makedirs(GEN, exist_ok=True)
    packages = sorted(set(packages) - {PACKAGE})
    for attempt in range(50):
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", merged, "-S", app_res]
        for d in res_dirs:
            cmd += ["-S", d]
        cmd += ["-I", FRAMEWORK, "--custom-package", PACKAGE, "--extra-packages", ":".join(packages),
                "-J", GEN, "-F", os.path.join(OUT, "resources.ap_")]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode == 0:
            break
        bad = set(re.findall(r"^(" + re.escape(os.path.join(OUT, "res")) + r"[^:]+):\d*:? ?(?:error|ERROR)", run.stderr, re.M))
        if not bad:
            sys.exit("aapt failed:\n" + run.stderr)
        for path in bad:
            print(f"[android_build] aapt cannot link it at API 29, left out: {os.path.relpath(path, OUT)}")
            os.remove(path)
    open(stamp, "w").write(digest.hexdigest())


def build_config():
    folder = os.path.join(GEN, *PACKAGE.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "BuildConfig.java"), "w") as f:
        f.write(f"""package {PACKAGE};

/** Generated by scripts/android_build.py. */
public final class BuildConfig {{
    public static final String APPLICATION_ID = "{PACKAGE}";
    public static final String VERSION_NAME = "{VERSION_NAME}";
    public static final int VERSION_CODE = {VERSION_CODE};
    /** The backend's base URL: the Maven property backend.url. */
    public static final String BACKEND_URL = "{BACKEND_URL}";
}}
""")


staged_sources()
resources()
build_config()
