#!/bin/bash
# Links every source file of src/main/java into target/src-main, less what build-out.txt names
# (a path relative to src/main/java; one ending in / names a whole folder; '#' starts a comment).
set -euo pipefail
BASEDIR=$1; TARGET=$2
SRC=$BASEDIR/src/main/java; OUT=$TARGET/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/build-out.txt" > "$TARGET/build-out.list"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) |
  awk 'NR==FNR { if ($0 ~ /\/$/) dirs[++n]=$0; else files[$0]=1; next }
       { if ($0 in files) next; for (i=1;i<=n;i++) if (index($0,dirs[i])==1) next; print }' "$TARGET/build-out.list" - > "$TARGET/build-in.list"
while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"; done < "$TARGET/build-in.list"
echo "build-sources: $(wc -l < "$TARGET/build-in.list") files in the build, $(wc -l < "$TARGET/build-out.list") entries in build-out.txt"
