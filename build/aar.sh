#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the build's class folders), then makes R.java
# for the app and for each AAR package with resources, and the resource apk that Robolectric
# reads, with Debian's aapt. Usage: aar.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1 framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # aar folder, class folder
  for aar in "$target/$1"/*.aar; do
    dir="$target/${1%-files}/$(basename "$aar" .aar)"
    mkdir -p "$dir" "$target/$2" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$target/$2" && jar xf "$jar"); fi
    done
  done
}
unpack aar-files classes
unpack test-aar-files test-classes
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
res=(-S "$root/src/main/res" -S "$root/stubs/res")
packages=com.parse.ui
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
