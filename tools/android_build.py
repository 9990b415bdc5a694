#!/usr/bin/env python3
"""Android side of the Maven build, run by exec-maven-plugin in generate-sources.

- Unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes, or target/test-classes for test-only AARs,
  since Maven puts no AAR on a class path.
- Compiles src/main/AndroidManifest.xml and src/main/res with the AARs' res through Debian's aapt (v1) into the app's
  R, each library's R (same ids) and target/resources.ap_, after rewriting the aapt2-only syntax of the AARs' copies.
- Copies src/main/java into target/listed-src, where aapt writes the R classes beside them.
- Writes com/android/tools/test_config.properties, through which Robolectric finds the app's resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.gallatro.mobile"
L_STAR = "0x01010647"  # android.R.attr.lStar in android-all; framework-res.apk (API 29) lacks it

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
aar_dir = os.path.join(target, "aar")
listed = os.path.join(target, "listed-src")


def read_paths(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def aar_id(path):
    # .../repository/<group dirs>/<artifact>/<version>/<artifact>-<version>.aar
    parts = path.split(os.sep)
    i = parts.index("repository")
    return ".".join(parts[i + 1:-3]) + "_" + parts[-3]


def unpack_jar(data, dest, names):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename == "META-INF/MANIFEST.MF":
                continue
            names.append(entry.filename)
            out = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


NEWER_THAN_29 = re.compile(r"-v(\d+)(-|$)")


def rewrite_res(src_res, dest_res, aar):
    """Copies an AAR's res folder, rewriting what aapt v1 cannot read."""
    macros = {}
    files = []
    for folder in sorted(os.listdir(src_res)):
        m = NEWER_THAN_29.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in sorted(os.listdir(os.path.join(src_res, folder))):
            files.append((folder, name))
            if folder.startswith("values") and name.endswith(".xml"):
                text = open(os.path.join(src_res, folder, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder, name in files:
        src = os.path.join(src_res, folder, name)
        dest = os.path.join(dest_res, folder, name)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if not name.endswith(".xml"):
            shutil.copyfile(src, dest)
            continue
        text = open(src, encoding="utf-8").read()
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
            if aar == "androidx.core_core":
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if macros:
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        with open(dest, "w", encoding="utf-8") as f:
            f.write(text)


def add_lstar(r_java):
    """Puts android:lStar back into ColorStateListItem, as androidx.core reads it when it inflates colour lists."""
    text = open(r_java, encoding="utf-8").read()
    m = re.search(r"(public static (?:final )?int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)", text)
    if not m or L_STAR in m.group(2):
        return
    ids = [x.strip() for x in m.group(2).split(",") if x.strip()]
    pos = len([x for x in ids if x.lower().startswith("0x0101")])
    ids.insert(pos, L_STAR)
    text = text[:m.start(2)] + " " + ", ".join(ids) + " " + text[m.end(2):]

    def shift(mm):
        value = int(mm.group(2))
        return "%s%d;" % (mm.group(1), value + 1 if value >= pos else value)
    text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, text)
    decl = re.search(r"public static (final )?int ColorStateListItem_\w+\s*=", text)
    text = text[:decl.start()] + "public static %sint ColorStateListItem_android_lStar = %d;\n        " % (
        decl.group(1) or "", pos) + text[decl.start():]
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def clean_compiled(dest, kept):
    """Deletes what earlier builds compiled into dest, keeping the unpacked library classes, so that a class whose
    source left the listed set cannot linger on the class path."""
    for root, _, files in os.walk(dest):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, dest) not in kept:
                os.remove(path)


def main():
    main_aars = read_paths("aars-main.txt")
    test_aars = [p for p in read_paths("aars-all.txt") if p not in main_aars]
    res_dirs, packages = [], []
    kept = {classes: set(), test_classes: set()}
    for path in main_aars + test_aars:
        ident = aar_id(path)
        stamp = os.path.join(aar_dir, ident, ".unpacked")
        dest_classes = classes if path in main_aars else test_classes
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            if not os.path.exists(stamp) or not os.path.isdir(dest_classes + "/META-INF"):
                unpacked = []
                for name in names:
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        unpack_jar(aar.read(name), dest_classes, unpacked)
                shutil.rmtree(os.path.join(aar_dir, ident), ignore_errors=True)
                os.makedirs(os.path.join(aar_dir, ident))
                with open(os.path.join(aar_dir, ident, "classes.txt"), "w") as f:
                    f.write("\n".join(unpacked))
                raw = os.path.join(aar_dir, ident, "raw")
                for name in names:
                    if name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                        aar.extract(name, raw)
                if os.path.isdir(os.path.join(raw, "res")):
                    rewrite_res(os.path.join(raw, "res"), os.path.join(aar_dir, ident, "res"), ident)
                open(stamp, "w").close()
        with open(os.path.join(aar_dir, ident, "classes.txt")) as f:
            kept[dest_classes].update(f.read().split("\n"))
        if path not in main_aars:
            continue
        raw = os.path.join(aar_dir, ident, "raw")
        if os.path.isdir(os.path.join(aar_dir, ident, "res")):
            res_dirs.append(os.path.join(aar_dir, ident, "res"))
        r_txt = os.path.join(raw, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(raw, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages and package != APP_PACKAGE:
                packages.append(package)

    for dest, names in kept.items():
        clean_compiled(dest, names)

    # The sources, with the generated R classes beside them.
    shutil.rmtree(listed, ignore_errors=True)
    java_root = os.path.join(base, "src", "main", "java")
    for root, _, files in os.walk(java_root):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), java_root)
            os.makedirs(os.path.join(listed, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, name), os.path.join(listed, rel))

    # Resources: the app's first, then the libraries'.
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
               "-I", FRAMEWORK_RES, "-J", listed, "-F", os.path.join(target, "resources.ap_"),
               "--extra-packages", ":".join(packages)]
    app_res = os.path.join(base, "src", "main", "res")
    for res in [app_res] + res_dirs:
        if os.path.isdir(res):
            command += ["-S", res]
    for package in [APP_PACKAGE] + packages:
        os.makedirs(os.path.join(listed, *package.split(".")), exist_ok=True)
    subprocess.run(command, check=True)
    for package in [APP_PACKAGE] + packages:
        add_lstar(os.path.join(listed, *package.split("."), "R.java"))

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
