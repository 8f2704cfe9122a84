"""Lays the sources that the build compiles into target/src: src/main/java, less each file that left-out.txt names
(the older copies in 003_resolver and 004_crawler are all on it; a class that src/main/java holds is taken from there).
Called by build/prepare.sh from the project root."""
import os, shutil

ROOTS = ["src/main/java", "004_crawler/src/main/java", "003_resolver/src/main/java"]
OUT = "target/src"


def left_out():
    names = set()
    for line in open("left-out.txt", encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            names.add(line.split()[0])
    return names


def main():
    skip = left_out()
    shutil.rmtree(OUT, ignore_errors=True)
    taken = {}
    for root in ROOTS:
        for d, _, files in os.walk(root):
            for f in sorted(files):
                if not f.endswith((".java", ".kt")):
                    continue
                path = os.path.join(d, f)
                rel = os.path.relpath(path, root)
                if path in skip or rel in taken:
                    continue
                taken[rel] = path
                os.makedirs(os.path.dirname(os.path.join(OUT, rel)), exist_ok=True)
                shutil.copyfile(path, os.path.join(OUT, rel))
    with open("target/src-map.txt", "w") as f:
        for rel, path in sorted(taken.items()):
            f.write(f"{rel}\t{path}\n")


main()
