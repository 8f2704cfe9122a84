"""Resources for Debian's aapt (called by build/prepare.sh from the project root).

- target/aar-res/<aar>: each AAR's res, mended where aapt v1 reads it otherwise: <id name=x/> written as
  <item type="id" name=x/>, no format= on android: attributes, and every id of its R.txt declared (target/ids-res).
- target/app-res: 001_com/src/main/res plus values/public.xml, which gives every app resource that exists the id
  that the first commit's com/melmero/smartparcel/R.java holds for it, so no id in the code changes.
- target/aar-packages.txt: the AARs' packages, for aapt --extra-packages.
"""
import os, re, shutil, glob

T = "target"
APP_RES = "001_com/src/main/res"
R_JAVA = "001_com/src/main/java/com/melmero/smartparcel/R.java"
OWN = set(open("build/own-r-packages.txt").read().split())
FILE_TYPES = {"layout", "drawable", "mipmap", "anim", "animator", "menu", "xml", "raw", "font", "color", "interpolator", "transition"}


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
        if not os.path.isdir(res) or not os.listdir(res):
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


def r_ids():
    """Name -> id from the first commit's R.java files: com.melmero.smartparcel's first, then the names that only
    the other app modules' R.java files hold (commonlibrary, parcelrequest, shopping, smartparcel.db)."""
    ids = {}
    for r_java in [R_JAVA] + [f"001_com/src/main/java/com/melmero/{m}/R.java"
                              for m in ("commonlibrary", "parcelrequest", "shopping", "smartparcel/db")]:
        kind = None
        for line in open(r_java, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return ids


def defined(res):
    """(type, name) of each resource that res defines."""
    found = set()
    for d in sorted(os.listdir(res)):
        kind = d.split("-")[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', text):
                    t = {"item": None, "string-array": "array", "integer-array": "array", "declare-styleable": None,
                         "plurals": "plurals", "public": None}.get(tag, tag)
                    if tag == "item":
                        m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"'
                                      % (re.escape(name), re.escape(name)), text)
                        t = m and (m.group(1) or m.group(2))
                    if t and t not in ("skip", "eat-comment", "enum", "flag"):
                        found.add((t, name))
                for name in re.findall(r'<attr\s[^>]*name="([^":]+)"', text):
                    found.add(("attr", name))
            else:
                if kind in FILE_TYPES:
                    found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    for i in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                        found.add(("id", i))
    return found


def app_res():
    out = f"{T}/app-res"
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, out)
    os.makedirs(out + "/values", exist_ok=True)
    ids = r_ids()
    entries, taken = [], set()
    for kind, name in sorted(defined(out)):
        rid = ids.get((kind, name.replace(".", "_")))
        # aapt v1 aborts ("First type is not attr!") when a type numbered below attr's (anim, array) is pinned
        if rid is not None and rid not in taken and kind not in ("anim", "array"):
            taken.add(rid)
            entries.append(f'  <public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    with open(out + "/values/layout_ids.xml", "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(
            f'  <item type="id" name="{name}"/>\n' for kind, name in sorted(defined(out)) if kind == "id") + "</resources>\n")
    with open(out + "/values/public.xml", "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(entries) + "\n</resources>\n")


mend_aars()
app_res()
