#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) from the project's root.

1. Copies src/main/java, less the paths on left-out.txt, into target/app-src (the compiled source root).
2. Unpacks every AAR that Maven copied into target/aar-files and puts its classes on the class path (target/classes).
3. Rewrites each AAR's res/ so that Debian's aapt (v1, framework of API 29) reads it, then runs aapt for the
   app's R, the R of every library package, and the resource package that Robolectric loads
   (com/android/tools/test_config.properties on the test class path).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
APP_SRC = os.path.join(T, "app-src")
AAR = os.path.join(T, "aar")
AAR_RES = os.path.join(T, "aar-res")
CLASSES = os.path.join(T, "classes")
R_SRC = os.path.join(T, "generated-sources/r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def left_out():
    """Paths (files, or folders ending in /) of src/main/java that the build leaves out, one a line,
    each followed by its reason."""
    paths = []
    with open(os.path.join(ROOT, "left-out.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                paths.append(line.split()[0])
    return paths


def copy_sources():
    out = left_out()
    files = set(p for p in out if not p.endswith("/"))
    folders = tuple(p for p in out if p.endswith("/"))
    if os.path.isdir(APP_SRC):
        shutil.rmtree(APP_SRC)
    count = 0
    for dirpath, _, names in os.walk(SRC):
        for n in names:
            full = os.path.join(dirpath, n)
            rel = os.path.relpath(full, SRC)
            if rel in files or rel.startswith(folders):
                continue
            dest = os.path.join(APP_SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)
            count += 1
    print(f"android_build: {count} source files in the build, {len(out)} entries left out")


def unpack_aars():
    files = os.path.join(T, "aar-files")
    present = set(n[:-4] for n in os.listdir(files) if n.endswith(".aar"))
    stale = [d for d in aars() if d not in present]
    for d in stale:  # a library version that the pom no longer names
        shutil.rmtree(os.path.join(AAR, d))
        shutil.rmtree(os.path.join(AAR_RES, d), ignore_errors=True)
    if stale:
        shutil.rmtree(CLASSES, ignore_errors=True)
        for d in aars():
            if os.path.exists(os.path.join(AAR, d, ".classes-unpacked")):
                os.remove(os.path.join(AAR, d, ".classes-unpacked"))
    for n in sorted(os.listdir(files)):
        dest = os.path.join(AAR, n[:-4])
        if n.endswith(".aar") and not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files, n)) as z:
                z.extractall(dest)


def aars():
    return sorted(d for d in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, d))) if os.path.isdir(AAR) else []


def unpack_classes():
    os.makedirs(CLASSES, exist_ok=True)
    for name in aars():
        stamp = os.path.join(AAR, name, ".classes-unpacked")
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(AAR, name, "classes.jar")]
        libs = os.path.join(AAR, name, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith("MANIFEST.MF") or member.startswith("META-INF/versions/"):
                            continue
                        z.extract(member, CLASSES)
        open(stamp, "w").close()


# --- resources -------------------------------------------------------------------------------------------

def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)

    def dedupe(m):
        seen = set()

        def one(a):
            key = a.group(1)
            if key in seen:
                return ""
            seen.add(key)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*/>', one, m.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_layout(text):
    return text.replace('"@id/', '"@+id/')


def macros_of(src):
    """<macro name="x">value</macro> of the AAR's values (aapt v1 has no macros: references are expanded)."""
    found = {}
    for dirpath, _, names in os.walk(src):
        for n in names:
            if n.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                with open(os.path.join(dirpath, n), encoding="utf-8") as f:
                    found.update(re.findall(r'<macro\s+name="([^"]+)"\s*>\s*([^<]*?)\s*</macro>', f.read()))
    return found


def expand_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def prepare_res(name):
    src = os.path.join(AAR, name, "res")
    dest = os.path.join(AAR_RES, name)
    if os.path.isdir(dest):
        return dest
    macros = macros_of(src)
    for dirpath, _, names in os.walk(src):
        for n in names:
            full = os.path.join(dirpath, n)
            rel = os.path.relpath(full, src)
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            folder = rel.split(os.sep)[0]
            api = re.search(r"-v(\d+)$", folder)
            if api and int(api.group(1)) > 29:
                continue  # resources for APIs newer than aapt's framework (29) fall back to their defaults
            if n.endswith(".xml") and not folder.startswith("raw"):
                with open(full, encoding="utf-8") as f:
                    text = expand_macros(f.read(), macros)
                if folder.startswith("values"):
                    text = fix_values(text)
                elif folder.startswith("layout"):
                    text = fix_layout(text)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copy2(full, out)
    return dest


def package_of(name):
    with open(os.path.join(AAR, name, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def reads_own_r(name, pkg):
    """Whether the AAR's classes use their package's R (only those need an R class)."""
    needle = (pkg.replace(".", "/") + "/R$").encode()
    jar = os.path.join(AAR, name, "classes.jar")
    if not os.path.exists(jar):
        return False
    with zipfile.ZipFile(jar) as z:
        return any(needle in z.read(n) for n in z.namelist() if n.endswith(".class"))


def run_aapt():
    res_dirs, packages = [], []
    for name in aars():
        if not os.path.exists(os.path.join(AAR, name, "AndroidManifest.xml")):
            continue
        pkg = package_of(name)
        if pkg not in packages and reads_own_r(name, pkg):
            packages.append(pkg)
        if os.path.isdir(os.path.join(AAR, name, "res")) and os.listdir(os.path.join(AAR, name, "res")):
            res_dirs.append(prepare_res(name))
    if os.path.isdir(R_SRC):
        shutil.rmtree(R_SRC)
    os.makedirs(R_SRC)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-J", R_SRC, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("android_build: aapt failed")
    add_lstar()
    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n"
                "android_custom_package=com.raldator.androidapp\n")


LSTAR = 16844359  # android.R.attr.lStar at sdk 35; the framework aapt reads (API 29) lacks it


def add_lstar():
    """core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar: add the attribute
    to that styleable in every R that has it, keeping the array's ids in ascending order."""
    for dirpath, _, names in os.walk(R_SRC):
        for n in names:
            path = os.path.join(dirpath, n)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
            if not m or "ColorStateListItem_android_lStar" in text:
                continue
            ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
            fields = re.findall(r"public static final int (ColorStateListItem_\w+) = (\d+);", text)
            by_index = dict((int(v), k) for k, v in fields)
            pairs = sorted(zip(ids + [LSTAR], [by_index[i] for i in range(len(ids))] + ["ColorStateListItem_android_lStar"]))
            array = ", ".join("0x%08x" % i for i, _ in pairs)
            decl = "public static final int[] ColorStateListItem = {" + array + "};"
            text = text.replace(m.group(0), decl + "\n        public static final int ColorStateListItem_android_lStar = 0;")
            for idx, (_, field) in enumerate(pairs):
                text = re.sub(r"public static final int %s = \d+;" % field, "public static final int %s = %d;" % (field, idx), text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


if __name__ == "__main__":
    copy_sources()
    unpack_aars()
    unpack_classes()
    run_aapt()
