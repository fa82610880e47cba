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
# The count of each heading of build-out.txt (a comment line after a blank line starts one): the files its entries name,
# a folder entry counting each file in it; an entry that names no file is reported.
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) |
  awk 'BEGIN { blank=1 }
       NR==FNR { all[++m]=$0; next }
       /^#/ { if (blank) { h++; head[h]=substr($0,3); cnt[h]=0 } blank=0; next }
       { sub(/#.*/, ""); sub(/[[:space:]]+$/, "") }
       /^$/ { blank=1; next }
       { blank=0; n=0
         if ($0 ~ /\/$/) { for (i=1;i<=m;i++) if (index(all[i],$0)==1) n++ } else { for (i=1;i<=m;i++) if (all[i]==$0) { n=1; break } }
         if (n==0) print "build-sources: build-out.txt names no file: " $0
         cnt[h]+=n; out+=n }
       END { for (i=1;i<=h;i++) if (cnt[i]>0) printf "  %5d  %s\n", cnt[i], substr(head[i],1,100)
             printf "build-sources: %d of %d files out of the build\n", out, m }' - "$BASEDIR/build-out.txt"
echo "build-sources: $(wc -l < "$TARGET/build-in.list") files in the build, $(wc -l < "$TARGET/build-out.list") entries in build-out.txt"
