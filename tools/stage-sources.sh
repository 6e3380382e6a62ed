#!/usr/bin/env bash
# stage-sources.sh BASEDIR LISTFILE: links the sources that compile (paths under src/main/java, one a line,
# from LISTFILE; a line "!path" leaves that path out) into target/staged-src, the build's source directory, while the rest is brought in.
set -euo pipefail
B=$(cd "$1" && pwd); D=$B/target/staged-src
rm -rf "$D"; mkdir -p "$D"
grep -v '^\s*\(#\|!\|$\)' "$2" | while read -r p; do
  (cd "$B/src/main/java" && find $p -type f \( -name '*.kt' -o -name '*.java' \) -exec cp --parents -l {} "$D" \;)
done
sed -n 's/^!//p' "$2" | while read -r p; do rm -rf "${D:?}/$p"; done   # "!path": left out for now
echo "stage-sources: $(find "$D" -type f | wc -l) files"
