#!/usr/bin/env bash
# Builds the shopping resolver plug-in that the app reads from its assets, resolver-shopping-0.0.29.dex.jar (the
# version that data/resolver/ResolverLocalRepository names): the compiled classes of com.melmero.commons.shopping.resolver, dexed with D8 (r8, which
# the pom copies to target/tools), go into target/res.apk under assets/. Run by the pom in process-classes with the
# Android library jar to dex against and the compile class path (colon-separated) that the classes refer to.
set -euo pipefail
T=target
JAR=$T/resolver-dex/resolver-shopping-0.0.29.dex.jar
rm -rf $T/resolver-dex; mkdir -p $T/resolver-dex
classes=()
classpath=()
IFS=: read -ra entries <<< "$2"
for e in "${entries[@]}"; do [ "$e" != "$1" ] && [ -e "$e" ] && classpath+=(--classpath "$e"); done
for src in $(cd src/main/java && find com/melmero/commons/shopping/resolver -name '*.java'); do
  for c in "$T/classes/${src%.java}.class" "$T/classes/${src%.java}"\$*.class; do [ -f "$c" ] && classes+=("$c"); done
done
java -cp $T/tools/r8.jar com.android.tools.r8.D8 --release --min-api 21 --lib "$1" "${classpath[@]}" --output $JAR "${classes[@]}"
python3 -c "
import zipfile
with zipfile.ZipFile('$T/res.apk', 'a') as apk:
    if 'assets/${JAR##*/}' not in apk.namelist(): apk.write('$JAR', 'assets/${JAR##*/}')
"
