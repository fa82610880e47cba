#!/bin/bash
# Maven-driven Android resource step (run by exec-maven-plugin in generate-sources).
#  1. explode the AARs that maven-dependency-plugin copied (target/aar-files/{main,test}/*.aar)
#  2. put their classes.jar (+ libs/*.jar) on the class path by unzipping them into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. patch AAR resources that Debian's aapt 1 (10.x, framework API 29) cannot parse
#  4. run aapt: app res first, AAR res as auto-added overlays; R.java for the app package and
#     for every AAR package + the extra packages given; binary resources -> target/app-resources.ap_
#  5. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PKG=$3; EXTRA_PKGS=${4:-}; FRAMEWORK_RES=${5:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/app-resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# the AARs are unpacked and fixed up again only when the set of AAR files changes
stamp=$(ls -l "$TARGET"/aar-files/*/*.aar | awk '{print $5, $NF}' | md5sum | cut -d' ' -f1)
fresh=1; [ -f "$TARGET/aar/.stamp" ] && [ "$(cat "$TARGET/aar/.stamp")" = "$stamp" ] && [ -d "$TARGET/classes/androidx" ] && fresh=0
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes"
[ $fresh = 1 ] && rm -rf "$TARGET/aar" && mkdir -p "$TARGET/aar/main" "$TARGET/aar/test"

explode() {  # $1 = main|test, $2 = class output dir
  local kind=$1 out=$2 f n d
  shopt -s nullglob
  for f in "$TARGET/aar-files/$kind"/*.aar; do
    n=$(basename "$f" .aar); d=$TARGET/aar/$kind/$n
    mkdir -p "$d"; (cd "$d" && jar xf "$f")
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
    for j in "$d"/libs/*.jar; do (cd "$out" && jar xf "$j"); done
  done
  rm -rf "$out/META-INF/MANIFEST.MF"
}
if [ $fresh = 1 ]; then
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# --- AAR resource fix-ups for aapt 1 --------------------------------------------------------
shopt -s nullglob
for x in "$TARGET"/aar/main/*/res/values*/*.xml; do
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
    "$x"
done
for x in "$TARGET"/aar/main/*/res/layout*/*.xml; do sed -i -E 's#"@id/#"@+id/#g' "$x"; done
python3 "$BASEDIR/tools/aar-res-fix.py" "$TARGET"/aar/main/*/res
echo "$stamp" > "$TARGET/aar/.stamp"
fi

# --- aapt -------------------------------------------------------------------------------
args=(); pkgs=()
for d in "$TARGET"/aar/main/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
[ -n "$EXTRA_PKGS" ] && IFS=: read -r -a extra <<<"$EXTRA_PKGS" && pkgs+=("${extra[@]}")
assets=(); [ -d "$ASSETS" ] && assets=(-A "$ASSETS")
extra_opt=(); [ ${#pkgs[@]} -gt 0 ] && extra_opt=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
"$AAPT" package -f -m --no-crunch --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" "${extra_opt[@]}" -F "$APK"

# androidx.core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar; the attr (API 31)
# was dropped above, so alias the field to the library's own app:lStar index.
for r in $(grep -rl 'ColorStateListItem_lStar' "$GEN" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' "$r"
done

# --- Robolectric build-system config --------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
P
echo "android-res: $(ls "$TARGET"/aar/main | wc -l) main AARs, $(ls "$TARGET"/aar/test | wc -l) test AARs, R packages: $APP_PKG ${pkgs[*]:-}"
