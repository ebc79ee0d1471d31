#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from the project dir: copies src/main/java to target/java
# less every path that tools/excluded-sources.txt lists (a file, or a folder ending in /; '#' starts a note),
# so that kotlinc and javac both compile the same set. Nothing under src/main/java is moved, changed or deleted.
set -euo pipefail
list=tools/excluded-sources.txt
out=target/java
rm -rf "$out"
mkdir -p target
cp -a src/main/java "$out"
paths() { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' || true; }
paths | while read -r p; do
  [ -e "src/main/java/$p" ] || { echo "sources: $list names a path that src/main/java lacks: $p" >&2; exit 1; }
  rm -rf "${out:?}/$p"
done
echo "sources: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) files in the build, $(paths | wc -l) entries left out"
