#!/bin/bash
# Build step (run by maven-antrun in generate-sources): unpacks the aar libraries into target/classes,
# remaps SmartRefreshLayout's android.support references to androidx, runs aapt v1 (R classes and
# target/resources.ap_; the test libraries' aars go into target/test-classes) and writes Robolectric's test_config.properties. See shared/BUILD.md.
set -euo pipefail
FRAMEWORK_RES="$1"
BASE="$(pwd)"
T="$BASE/target"
U="$T/aar-unpacked"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
if [ ! -f "$U/.done" ] || [ "$BASE/pom.xml" -nt "$U/.done" ]; then
  rm -rf "$U"; mkdir -p "$U"
  for aar in "$T"/aar/*.aar; do
    d="$U/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  done
  for aar in "$T"/aar-test/*.aar; do
    unzip -q -o -j "$aar" classes.jar -d "$T/aar-test-jar" && unzip -q -o "$T/aar-test-jar/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
  done
  java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar" build/Jetify.java "$T/classes/com/scwang"
  touch "$U/.done"
fi
RES=(); PKGS=()
for d in "$U"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.ralverel.tool.module"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.ralverel.tool
PROPS
