#!/usr/bin/env bash
# Makes the Android libraries usable by javac and Robolectric, then links the resources with aapt:
# unzips each AAR (target/aar, copied there by maven-dependency-plugin), puts its classes into
# target/classes, rewrites its resources for aapt 1, and writes R for com.valneria and every library.
# Usage: bash build/android-res.sh <framework-res.apk>
set -euo pipefail
framework=$1
root=$(pwd)
t=$root/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
if [ ! -f "$t/aar-x/.done" ]; then
  rm -rf "$t/aar-x"
  for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$t/classes"; fi
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -name '*-v3?*' -exec rm -rf {} +
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$t/aar-x/.done"
fi
res=(); pkgs=()
for d in "$t"/aar-x/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
if ! aapt package -f -m --auto-add-overlay -I "$framework" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/app.ap_" 2> "$t/aapt.log"; then
  cat "$t/aapt.log" >&2
  exit 1
fi
{
  echo "android_resource_apk=$t/app.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$t/test-classes/com/android/tools/test_config.properties"
