#!/usr/bin/env python3
"""Build step run by Maven (exec, generate-sources), standing in for Gradle's Android plug-in.

prepare.py BASEDIR TARGET APP_PACKAGE [EXCLUDED...]
- unpacks each library .aar that Maven listed (target/aars.txt, target/test-aars.txt): its classes.jar and libs/*.jar
  into target/classes (test ones into target/test-classes), its res/ compiled once by aapt2;
- links the libraries' and the app's resources with Debian's aapt2 against framework-res.apk: the app's R, R.txt and
  target/resources.ap_ (with src/main/assets), then one small R class per library package from that library's R.txt;
- lays target/src-main: src/main/java as symbolic links, less the files the pom leaves out;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

base, target, app_package = sys.argv[1], sys.argv[2], sys.argv[3]
excluded = set(" ".join(sys.argv[4:]).split())
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")


def listed(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar):
    dest = os.path.join(aar_dir, os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest + ".tmp")
        os.rename(dest + ".tmp", dest)
    return dest


def copy_jars(dest, into):
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.endswith("/") and not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", n):
                        z.extract(n, into)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest).read()).group(1)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + r.stdout + r.stderr)
        sys.exit(1)


shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes)
os.makedirs(test_classes, exist_ok=True)
main_aars = listed("aars.txt")
libraries = []
for aar in main_aars:
    dest = unpack(aar)
    copy_jars(dest, classes)
    libraries.append(dest)
for aar in listed("test-aars.txt"):
    if aar not in main_aars:
        copy_jars(unpack(aar), test_classes)

# Resources: compile each library once, the app each time, then link.
flat = []
for lib in libraries:
    res = os.path.join(lib, "res")
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(lib, "res.zip")
        if not os.path.exists(out):
            # Resources for API levels past Debian's framework-res (API 29) name attributes it lacks: left out.
            newer = [d for d in os.listdir(res) if re.search(r"-v(3\d|[4-9]\d)$", d)]
            if newer:
                shutil.copytree(res, res + "-api29", ignore=lambda folder, names: newer if folder == res else [])
                res += "-api29"
            run(["aapt2", "compile", "--dir", res, "-o", out])
        flat.append(out)
app_res = os.path.join(base, "src", "main", "res")
app_flat = os.path.join(target, "app-res.zip")
if os.path.exists(app_flat):
    os.remove(app_flat)
run(["aapt2", "compile", "--dir", app_res, "-o", app_flat])
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
r_txt = os.path.join(target, "R.txt")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
link = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
        "--java", gen, "--output-text-symbols", r_txt, "-o", os.path.join(target, "resources.ap_")]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    link += ["-A", assets]
for f in flat:
    link += ["-R", f]
run(link + ["-R", app_flat])

# One R per library package, with the ids the app's link gave.
ids = {}
for line in open(r_txt):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
symbols = {}
for lib in libraries:
    lib_r = os.path.join(lib, "R.txt")
    if not os.path.exists(lib_r):
        continue
    pkg = package_of(os.path.join(lib, "AndroidManifest.xml"))
    if pkg == app_package:
        continue
    for line in open(lib_r):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            symbols.setdefault(pkg, set()).add((parts[1], parts[2]))
for pkg, names in symbols.items():
    by_type = {}
    for typ, name in sorted(names):
        by_type.setdefault(typ, []).append(name)
    out = ["package %s;\n\npublic final class R {" % pkg]
    for typ, entries in by_type.items():
        out.append("  public static final class %s {" % typ)
        for name in entries:
            kind, value = ids[(typ, name)]
            if kind == "int[]":
                out.append("    public static final int[] %s = %s;" % (name, value))
            else:
                out.append("    public static final int %s = %s;" % (name, value))
        out.append("  }")
    out.append("}\n")
    folder = os.path.join(gen, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(out))

# Sources: src/main/java less the files the pom leaves out.
src = os.path.join(base, "src", "main", "java")
tree = os.path.join(target, "src-main")
shutil.rmtree(tree, ignore_errors=True)
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.join(folder, name)
        rel = os.path.relpath(path, src)
        if any(fnmatch.fnmatch(rel, pattern) for pattern in excluded):
            continue
        link_path = os.path.join(tree, rel)
        os.makedirs(os.path.dirname(link_path), exist_ok=True)
        os.symlink(path, link_path)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
    f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
    f.write("android_custom_package=%s\n" % app_package)
