#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes the resource APK and the R classes with Debian's aapt.
# Called by Maven (exec-maven-plugin, generate-sources): android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES EXTRA_PACKAGES
set -euo pipefail
base=$1 build=$2 framework=$3 extra=$4
unpack() { # $1: folder of .aar files, $2: class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
      done
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g; s#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
      fi
    fi
  done
}
unpack "$build/aar" "$build/classes"
unpack "$build/test-aar" "$build/test-classes"

# ARouter 1.5.2 calls android.support.v4 classes: point those calls at their androidx twins.
arouter=$(ls "$build"/aar/com.alibaba.arouter-api-*/classes.jar)
java -cp "$(ls "$build"/tools/*.jar | paste -sd:)" org.pantsbuild.jarjar.Main process \
  "$base/tools/arouter-relocation.txt" "$arouter" "$build/tools/arouter-relocated.jar"
unzip -q -o "$build/tools/arouter-relocated.jar" -d "$build/classes"

res_args=(-S "$base/src/main/res")
packages=$extra
for dir in "$build"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
out="$build/generated-sources/r"
rm -rf "$out" && mkdir -p "$out"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" "${res_args[@]}" -A "$base/src/main/assets" -J "$out" -F "$build/resources.ap_" --extra-packages "$packages"
find "$out" -name R.java -exec perl -0pi -e 's#/[*].*?[*]/##gs' {} +
