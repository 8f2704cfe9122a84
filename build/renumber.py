"""Gives each resource in target/res.apk the id that the first commit's R.java files hold for it (called by
build/prepare.sh after aapt, from the project root).

Debian's aapt v1 numbers the types in the order it meets them, with attr first, and the entries in name order; the
R.java files (build/own-r-packages.txt) hold aapt2's numbering. Where they differ, a resource takes the first id
that one of them gives it (in that file order) and no resource took before. This renumbers
the types (their chunks and the package's type strings, which the type id indexes) and the entries within them (a
type chunk's entry offsets and a typeSpec's flags, permuted; the entry data stays), and rewrites every reference to
the new ids: the values, bag parents and bag keys of resources.arsc (bags kept sorted by key) and the resource map,
attribute values and text values of every compiled XML (attributes kept sorted by id). A resource that no R.java
names, or whose ids others took, gets the lowest id of its type that no R.java names; a type that no R.java names,
the lowest free type id. The libraries' R classes that aapt wrote into target/gen-r get the new ids, their
styleable arrays sorted again with their indexes.
"""
import glob, re, struct, zipfile

APK = "target/res.apk"
NO_ENTRY = 0xFFFFFFFF
REFERENCES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def r_ids():
    """((type, name), id) for each field of the R.java files, in their order."""
    ids = []
    for pkg in open("build/own-r-packages.txt").read().split():
        kind = None
        for line in open(f"src/main/java/{pkg.replace('.', '/')}/R.java", encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids.append(((kind, m.group(1)), int(m.group(2), 0)))
    return ids


def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def strings(b, o):
    """The strings of the ResStringPool at o."""
    count, flags, start = u32(b, o + 8), u32(b, o + 16), u32(b, o + 20)
    out = []
    for i in range(count):
        p = o + start + u32(b, o + u16(b, o + 2) + 4 * i)
        if flags & 0x100:  # UTF-8: the UTF-16 length, then the byte length, each one or two bytes
            p += 2 if b[p] & 0x80 else 1
            n = b[p]
            p += 1
            if n & 0x80:
                n, p = (n & 0x7f) << 8 | b[p], p + 1
            out.append(b[p:p + n].decode("utf-8"))
        else:
            n, p = u16(b, p), p + 2
            if n & 0x8000:
                n, p = (n & 0x7fff) << 16 | u16(b, p), p + 2
            out.append(b[p:p + 2 * n].decode("utf-16-le"))
    return out


def pool(names):
    """A UTF-16 ResStringPool of short strings."""
    data = b"".join(struct.pack("<H", len(s)) + s.encode("utf-16-le") + b"\0\0" for s in names)
    data += b"\0" * (-len(data) % 4)
    offsets, o = [], 0
    for s in names:
        offsets.append(o)
        o += 4 + 2 * len(s)
    start = 28 + 4 * len(names)
    return struct.pack("<HHIIIIII", 1, 28, start + len(data), len(names), 0, 0, start, 0) + \
        struct.pack(f"<{len(names)}I", *offsets) + data


def chunks(b, o, end):
    while o < end:
        yield o, u16(b, o), u16(b, o + 2), u32(b, o + 4)
        o += u32(b, o + 4)


def fix_value(b, o, ids):
    """The Res_value at o, with a reference's new id."""
    if b[o + 3] in REFERENCES and u32(b, o + 4) in ids:
        struct.pack_into("<I", b, o + 4, ids[u32(b, o + 4)])


def numbering(b, pkg, r):
    """Old id -> new id for each resource of the package chunk at pkg."""
    types = strings(b, pkg + u32(b, pkg + 268))
    keys = strings(b, pkg + u32(b, pkg + 276))
    entries = {}  # type id -> {entry index: name}
    for o, kind, hs, size in chunks(b, pkg + u16(b, pkg + 2), pkg + u32(b, pkg + 4)):
        if kind == 0x0201:
            count, start = u32(b, o + 12), o + u32(b, o + 16)
            for e in range(count):
                offset = u32(b, o + hs + 4 * e)
                if offset != NO_ENTRY:
                    entries.setdefault(b[o + 8], {})[e] = keys[u32(b, start + offset + 4)]
    type_ids, taken = {}, {}  # type -> its R.java type id; type -> the entry ids that R.java gives
    for (kind, name), rid in r:
        type_ids.setdefault(kind, rid >> 16 & 0xff)
        taken.setdefault(kind, set()).add(rid & 0xffff)
    defined = {(types[t - 1], name.replace(".", "_")) for t in entries for name in entries[t].values()}
    given, used = {}, set()  # (type, name) -> new id
    for key, rid in r:
        if key in defined and key not in given and rid not in used and rid >> 16 & 0xff == type_ids[key[0]]:
            given[key] = rid
            used.add(rid)
    free_types = (t for t in range(1, 256) if t not in type_ids.values())
    ids = {}
    for t in sorted(entries):
        kind = types[t - 1]
        new_t = type_ids.get(kind) or next(free_types)
        type_ids[kind] = new_t
        free = (e for e in range(0x10000) if e not in taken.get(kind, ()))
        for e, name in sorted(entries[t].items()):
            new = given.get((kind, name.replace(".", "_")))
            ids[0x7f000000 | t << 16 | e] = new or 0x7f000000 | new_t << 16 | next(free)
    return ids, {t: type_ids[types[t - 1]] for t in entries}


def package(b, pkg, ids, new_type):
    """The package chunk at pkg, renumbered."""
    hs = u16(b, pkg + 2)
    old_names = strings(b, pkg + u32(b, pkg + 268))
    names = ["?"] * max(new_type.values())  # "?" for a type id that no type takes
    for t, n in new_type.items():
        names[n - 1] = old_names[t - 1]
    groups = {}
    for o, kind, chs, size in chunks(b, pkg + hs, pkg + u32(b, pkg + 4)):
        if kind == 0x0001 and o - pkg == u32(b, pkg + 276):
            key_pool = b[o:o + size]
        elif kind in (0x0201, 0x0202):
            t = b[o + 8]
            old_count = u32(b, o + 12)
            count = max([ids[0x7f000000 | t << 16 | e] & 0xffff for e in range(old_count)
                         if 0x7f000000 | t << 16 | e in ids] + [-1]) + 1
            slots = [NO_ENTRY if kind == 0x0201 else 0] * count
            for e in range(old_count):
                value = u32(b, o + chs + 4 * e)
                if 0x7f000000 | t << 16 | e in ids:
                    slots[ids[0x7f000000 | t << 16 | e] & 0xffff] = value
            head = bytearray(b[o:o + chs])
            head[8] = new_type[t]
            struct.pack_into("<I", head, 12, count)
            body = bytearray()
            if kind == 0x0201:
                assert head[9] == 0, "sparse type chunk"
                start = u32(b, o + 16)
                struct.pack_into("<I", head, 16, chs + 4 * count)
                body = bytearray(b[o + start:o + size])
                for e in range(old_count):
                    offset = u32(b, o + chs + 4 * e)
                    if offset != NO_ENTRY:
                        fix_entry(body, offset, ids)
            chunk = head + struct.pack(f"<{count}I", *slots) + body
            struct.pack_into("<I", chunk, 4, len(chunk))
            groups.setdefault(new_type[t], []).append(bytes(chunk))
    header = bytearray(b[pkg:pkg + hs])
    type_pool = pool(names)
    struct.pack_into("<IIII", header, 268, hs, len(names), hs + len(type_pool), u32(b, pkg + 280))
    out = header + type_pool + key_pool + b"".join(c for t in sorted(groups) for c in groups[t])
    struct.pack_into("<I", out, 4, len(out))
    return bytes(out)


def fix_entry(b, o, ids):
    """The ResTable_entry at o: its value, or its bag's parent and items, sorted by their new keys."""
    size, flags = u16(b, o), u16(b, o + 2)
    if not flags & 1:
        fix_value(b, o + size, ids)
        return
    parent, count = u32(b, o + 8), u32(b, o + 12)
    struct.pack_into("<I", b, o + 8, ids.get(parent, parent))
    items = []
    for i in range(count):
        p = o + size + 12 * i
        fix_value(b, p + 4, ids)
        name = u32(b, p)
        items.append(struct.pack("<I", ids.get(name, name)) + b[p + 4:p + 12])
    b[o + size:o + size + 12 * count] = b"".join(sorted(items, key=lambda item: u32(item, 0)))


def fix_xml(data, ids):
    """A compiled XML file: its resource map, attribute values (attributes sorted by id again) and text values."""
    b = bytearray(data)
    res_map = []
    for o, kind, hs, size in chunks(b, u16(b, 2), len(b)):
        if kind == 0x0180:
            for p in range(o + hs, o + size, 4):
                rid = u32(b, p)
                struct.pack_into("<I", b, p, ids.get(rid, rid))
            res_map = [u32(b, p) for p in range(o + hs, o + size, 4)]
        elif kind == 0x0102:
            ext = o + hs
            start, step, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            attrs = []
            for i in range(count):
                p = ext + start + step * i
                fix_value(b, p + 12, ids)
                name = u32(b, p + 4)
                rid = res_map[name] if name < len(res_map) else 0
                attrs.append((rid == 0, rid, i, bytes(b[p:p + step])))
            attrs.sort()
            b[ext + start:ext + start + step * count] = b"".join(a[3] for a in attrs)
            order = [a[2] for a in attrs]
            for field in (ext + 14, ext + 16, ext + 18):  # idIndex, classIndex, styleIndex, 1-based
                if u16(b, field):
                    struct.pack_into("<H", b, field, order.index(u16(b, field) - 1) + 1)
        elif kind == 0x0104:
            fix_value(b, o + hs + 4, ids)
    return bytes(b)


def fix_r(path, ids):
    """A library R class that aapt wrote: the new ids; each styleable array sorted, its index fields following."""
    text = open(path, encoding="utf-8").read()
    head, mark, styleable = text.partition("public static final class styleable {")
    head = re.sub(r"0x7f[0-9a-f]{6}", lambda m: "0x%08x" % ids[int(m.group(0), 16)], head)
    order = []

    def field(m):
        if m.group(1):
            new = [ids.get(int(x, 16), int(x, 16)) for x in re.findall(r"0x[0-9a-f]+", m.group(2))]
            order[:] = [sorted(new).index(x) for x in new]
            values = ", ".join("0x%08x" % x for x in sorted(new))
            return "int[] %s = {\n            %s\n        };" % (m.group(1), values)
        return "int %s = %d;" % (m.group(3), order[int(m.group(4))])

    styleable = re.sub(r"int\[\] (\w+) = \{([^}]*)\};|int (\w+) = (\d+);", field, styleable)
    open(path, "w", encoding="utf-8").write(head + mark + styleable)


def main():
    with zipfile.ZipFile(APK) as z:
        files = [(info, z.read(info)) for info in z.infolist()]
    arsc = next(data for info, data in files if info.filename == "resources.arsc")
    pkg = u16(arsc, 2)
    pkg += u32(arsc, pkg + 4)  # past the global string pool
    assert u16(arsc, pkg) == 0x0200 and u32(arsc, pkg + 8) == 0x7f and u32(arsc, 8) == 1, "one package, 0x7f"
    ids, new_type = numbering(arsc, pkg, r_ids())
    table = bytearray(arsc[:pkg]) + package(arsc, pkg, ids, new_type)
    struct.pack_into("<I", table, 4, len(table))
    with zipfile.ZipFile(APK, "w") as z:
        for info, data in files:
            if info.filename == "resources.arsc":
                data = bytes(table)
            elif data[:4] == b"\x03\x00\x08\x00":
                data = fix_xml(data, ids)
            z.writestr(info, data)
    for path in glob.glob("target/gen-r/**/R.java", recursive=True):
        fix_r(path, ids)


main()
