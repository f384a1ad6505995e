#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. puts their classes.jar (+ libs/*.jar) on the class path: main AARs into target/classes,
#     test-only AARs (androidx.test:monitor, ...) into target/test-classes,
#  3. runs aapt (aapt1, Debian package `aapt`) over src/main/res + every AAR's res against the
#     API 29 framework-res.apk: writes R.java for the app package, the extra packages and every
#     AAR package (same ids everywhere) and the resource APK that Robolectric loads,
#
# usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES FRAMEWORK_APK AAR_MAIN_LIST AAR_TEST_LIST JAVA_HOME
set -euo pipefail

BASEDIR=$1 BUILD=$2 APP_PACKAGE=$3 EXTRA_PACKAGES=$4 FRAMEWORK=$5 MAIN_LIST=$6 TEST_LIST=$7 JDK=$8

AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

AAR_DIR=$BUILD/aar
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
mkdir -p "$AAR_DIR" "$GEN" "$OUT" "$BUILD/classes" "$BUILD/test-classes"

# dependency:build-classpath writes one line, entries separated by ':' (Maven's resolution order:
# a library comes before the libraries it pulled in, so its resources win in aapt's -S order).
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_list "$MAIN_LIST")
mapfile -t ALL_TEST_AARS < <(read_list "$TEST_LIST")
TEST_AARS=()
for a in "${ALL_TEST_AARS[@]}"; do
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$a" || TEST_AARS+=("$a")
done

# AARs are built with aapt2, which accepts things aapt1 rejects. Rewrite them (same meaning):
#   <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
#   a layout that uses @id/x before its @+id/x  -> x also declared in values/aapt1-ids.xml ("No resource found that matches the given name")
normalize_res() {
  local res=$1 ids
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  ids=$(comm -23 \
    <(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$res" --include='*.xml' | sed 's#@+id/##' | sort -u) \
    <(grep -rhoE '<item [^>]*>' "$res"/values* 2>/dev/null | grep 'type="id"' | sed -E 's/.*name="([^"]*)".*/\1/' | sort -u))
  if [ -n "$ids" ]; then
    mkdir -p "$res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      printf '    <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } > "$res/values/aapt1-ids.xml"
  fi
}

# unpack: target/aar/<groupId>_<artifactId>_<version>  (path in the local repository, flattened)
unpack() {
  local aar=$1 v a g dir
  v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
  g=$(dirname "$(dirname "$(dirname "$aar")")"); g=${g#*repository/}; g=${g//\//.}
  dir=$AAR_DIR/${g}_${a}_${v}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    normalize_res "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}
# classes.jar and libs/*.jar of an AAR, extracted into a class directory (no R classes are in them)
extract_classes() {
  local dir=$1 dest=$2 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

RES_ARGS=()
[ -d "$BASEDIR/src/main/res" ] && RES_ARGS+=(-S "$BASEDIR/src/main/res")
PACKAGES=()
IFS=: read -r -a PACKAGES <<< "$EXTRA_PACKAGES"
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack "$aar")
  extract_classes "$dir" "$BUILD/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg")
  fi
done
for aar in "${TEST_AARS[@]}"; do
  extract_classes "$(unpack "$aar")" "$BUILD/test-classes"
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=("$AAPT" package -f -m --auto-add-overlay
     -M "$BASEDIR/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK"
     "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
     -J "$GEN" --output-text-symbols "$OUT"
     --extra-packages "$EXTRA"
     -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${CMD[@]}" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; echo "android-res: aapt failed (command in $OUT/aapt-command.txt)" >&2; exit 1; }

# Robolectric reads the manifest as text: there is no manifest merger here, the app's own is used.
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

# The hand-written R$<type> classes in src/main/java stay out of the build (build-exclude.txt): the generated
# R of their package is built, and res/values/public.xml pins the numbers they hard-code.
