"""Finds which sources compile: runs the Maven compile, puts each file that the compilers report an error in on
left-out.txt ("does not compile yet", with its first error), and repeats until the build compiles.
With --retry, first takes every "does not compile yet" file off the list, so that files that a new class lets
compile come back in. Run from the project root: python3 build/fixpoint.py [--retry]"""
import re, subprocess, sys

LIST = "left-out.txt"
ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?/\S*?/target/src/(\S+?\.(?:kt|java))(?::\[(\d+),\d+\]|: \((\d+), \d+\)) ?(.*)$")


def src_map():
    return dict(l.rstrip("\n").split("\t") for l in open("target/src-map.txt"))


def fqn(path):
    rel = path.split("src/main/java/", 1)[1]
    return rel.rsplit(".", 1)[0].replace("/", ".")


def importers(out_paths):
    """Files in the build that import a class whose only file is left out: they cannot compile either."""
    built = {}
    for rel, path in src_map().items():
        if path not in out_paths:
            built[path] = fqn(path)
    present = set(built.values())
    for path in built:
        text = open(path, encoding="utf-8").read()
        package = re.search(r"^package\s+([\w.]+)", text, re.M)
        for name in re.findall(r"\b(?:class|interface|object|typealias)\s+(\w+)", text):
            present.add((package.group(1) + "." if package else "") + name)
    gone = {fqn(p) for p in out_paths if "src/main/java/" in p} - present
    by_package = {}
    for g in gone:
        by_package.setdefault(g.rsplit(".", 1)[0], []).append(g.rsplit(".", 1)[1])
    found = {}
    for path, name in built.items():
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r"^import\s+([\w.]+)", text, re.M):
            if m.group(1) in gone:
                found[path] = "imports " + m.group(1)
                break
        else:
            code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', "", text, flags=re.S)
            dotted = set(re.findall(r"[A-Za-z_]\w*(?:\.[A-Za-z_]\w*)+", code)) & gone
            if dotted:
                found[path] = "uses " + min(dotted)
                continue
            for simple in by_package.get(name.rsplit(".", 1)[0], []):
                if re.search(r"\b%s\b" % re.escape(simple), code):
                    found[path] = "uses " + simple + " of its package"
                    break
    return found


def main():
    lines = open(LIST, encoding="utf-8").read().splitlines()
    if "--retry" in sys.argv:
        lines = [l for l in lines if "does not compile yet" not in l]
        open(LIST, "w", encoding="utf-8").write("\n".join(lines) + "\n")
    for round_ in range(1, 100):
        out = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True).stdout
        if "BUILD SUCCESS" in out:
            print(f"round {round_}: the build compiles")
            return 0
        paths = src_map()
        failing = {}
        for line in out.splitlines():
            m = ERR.match(line)
            if m and m.group(1) in paths:
                failing.setdefault(paths[m.group(1)], m.group(4).strip()[:140])
        if not failing:
            print(out[-4000:])
            print("the build fails with no error in a source file")
            return 1
        with open(LIST, "a", encoding="utf-8") as f:
            for path, msg in sorted(failing.items()):
                f.write(f"{path}  does not compile yet: {msg}\n")
        while True:
            out_paths = {l.split()[0] for l in open(LIST, encoding="utf-8") if l.strip() and not l.startswith("#")}
            more = importers(out_paths)
            if not more:
                break
            failing.update(more)
            with open(LIST, "a", encoding="utf-8") as f:
                for path, msg in sorted(more.items()):
                    f.write(f"{path}  does not compile yet: {msg}\n")
        print(f"round {round_}: {len(failing)} files left out", flush=True)
    return 1


sys.exit(main())
