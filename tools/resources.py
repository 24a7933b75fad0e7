#!/usr/bin/env python3
"""Unpacks the AARs (their classes into target/classes, leaving out those a stand-in in stubs/ replaces) and links
the app's resources with theirs through Debian's aapt: writes R for the app and each library package
(target/generated-sources/r), the resource table target/resources.ap_, and Robolectric's test_config.properties.
aapt 1 cannot read three forms that newer AARs use, so their values XML is copied with those fixed first."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
fixed = os.path.join(target, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        seen = set()

        def attr(a):
            text = a.group(0)
            name = re.search(r'name="([^"]+)"', text).group(1)
            if name in seen and text.endswith("/>"):
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", text) if name.startswith("android:") else text

        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>', attr, match.group(0))

    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


classes = os.path.join(target, "classes")
for aar in sorted(os.listdir(os.path.join(target, "aar-files"))):
    out = os.path.join(aars, aar[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(os.path.join(target, "aar-files", aar)).extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                       and not os.path.exists(os.path.join(base, "stubs", re.sub(r"(\$.*)?\.class$", "", n) + ".java"))])

res_dirs, packages = [], []
shutil.rmtree(fixed, ignore_errors=True)
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, "res")
    manifest = os.path.join(aars, name, "AndroidManifest.xml")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(fixed, name)
    shutil.copytree(res, out)
    for folder in os.listdir(out):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(out, folder)):
                path = os.path.join(out, folder, f)
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(fix_values(text))
    res_dirs.append(out)
    with open(manifest, encoding="utf-8") as fh:
        packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
assets = os.path.join(base, "src", "main", "assets")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as fh:
    fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
             "android_custom_package=com.swastik.jainstavan.videostatus\n" % (manifest, apk, assets))
