#!/usr/bin/env bash
# Lays out what Maven compiles, run by the pom in generate-sources (from the project root):
#  1. the classes of every AAR that maven-dependency-plugin copied to target/aar go into target/classes;
#  2. the resources: src/main/res and the AARs' res (mended for Debian's aapt), compiled into target/res.apk,
#     with the R classes of the libraries' packages in target/gen-r (the first commit's R.java files stay the R of
#     their packages); build/renumber.py then gives each resource the id that those R.java files hold for it;
#  3. the sources: src/main/java into target/src, less what left-out.txt names;
#  4. the stand-in's certificate and trust store (target/stubs), which the test JVM reads once, as it starts.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
mkdir -p $T/classes $T/aar-x

# 1. AAR classes
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
done
# the Kotlin module files, through which kotlinc finds the libraries' top-level functions (core-ktx's isVisible)
for jar in $T/aar-x/*/classes.jar $T/aar-x/*/libs/*.jar; do
  [ -f "$jar" ] && { unzip -q -n "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
done

# 2. resources
python3 build/resources.py
aapt_args=()
for d in $T/aar-res/*/; do aapt_args+=(-S "$d"); done
rm -rf $T/gen-r; mkdir -p $T/gen-r
aapt package -f -m --auto-add-overlay --no-version-vectors -M $MANIFEST -A src/main/assets -S $T/app-res "${aapt_args[@]}" -S $T/ids-res \
  -I $FRAMEWORK -J $T/gen-r -F $T/res.apk --extra-packages "$(cat $T/aar-packages.txt)"
# the first commit's R.java files are the R classes of their packages
while read -r pkg; do rm -f "$T/gen-r/${pkg//.//}/R.java"; done < build/own-r-packages.txt
python3 build/renumber.py

# 3. sources
python3 build/sources.py

# 4. the stand-in's certificate (made again only when the names it covers change)
java stubs/StubServer.java --certificate
