"""Resources for Debian's aapt (called by build/prepare.sh from the project root).

- target/aar-res/<aar>: each AAR's res, mended where aapt v1 reads it otherwise: <id name=x/> written as
  <item type="id" name=x/>, no format= on android: attributes, and every id of its R.txt declared (target/ids-res).
- target/app-res: src/main/res plus values/layout_ids.xml, which declares each id that a layout adds
  (build/renumber.py then gives every resource the id that the first commit's R.java files hold for it).
- target/aar-packages.txt: the AARs' packages, for aapt --extra-packages.
"""
import os, re, shutil, glob

T = "target"
APP_RES = "src/main/res"
OWN = set(open("build/own-r-packages.txt").read().split())


def mend_aars():
    packages, ids = [], set()
    for d in sorted(glob.glob(f"{T}/aar-x/*/")):
        name = os.path.basename(d.rstrip("/"))
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt):
            lines = open(rtxt, encoding="utf-8").read().splitlines()
            if lines and pkg not in OWN and pkg not in packages:
                packages.append(pkg)
            ids.update(l.split()[2] for l in lines if l.startswith("int id "))
        res = os.path.join(d, "res")
        # the old support library's resources are androidx core's under the same names, in older formats: core's stand
        if name.startswith("support-compat-") or not os.path.isdir(res) or not os.listdir(res):
            continue
        out = f"{T}/aar-res/{name}"
        if os.path.exists(out + ".done"):
            continue
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(res, out)
        for f in glob.glob(out + "/values*/*.xml"):
            text = open(f, encoding="utf-8").read()
            text = re.sub(r"<id(\s)", r'<item type="id"\1', text).replace("</id>", "</item>")
            text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            open(f, "w", encoding="utf-8").write(text)
        open(out + ".done", "w").close()
    os.makedirs(f"{T}/ids-res/values", exist_ok=True)
    with open(f"{T}/ids-res/values/ids.xml", "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")
    open(f"{T}/aar-packages.txt", "w").write(":".join(packages))


def layout_ids(res):
    """The ids that res's files (layouts, menus, ...) add with @+id/."""
    return sorted({i for d in os.listdir(res) if not d.startswith("values") for f in os.listdir(os.path.join(res, d))
                   if f.endswith(".xml") for i in re.findall(r"@\+id/(\w+)", open(os.path.join(res, d, f), encoding="utf-8").read())})


def app_res():
    out = f"{T}/app-res"
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, out)
    os.makedirs(out + "/values", exist_ok=True)
    with open(out + "/values/layout_ids.xml", "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(
            f'  <item type="id" name="{name}"/>\n' for name in layout_ids(out)) + "</resources>\n")


mend_aars()
app_res()
