#!/usr/bin/env bash
# Build step (called by pom.xml): puts the unpacked AARs' classes onto the classpath, links
# src/main/res with the AARs' res/ by Debian's aapt2 into R classes (the app's and each
# library package's) and the resource apk, and writes the test config that Robolectric reads.
set -euo pipefail
target=$1 base=$2
aars=$target/aars flat=$target/res-flat gen=$target/build-src
rm -rf "$flat"; mkdir -p "$flat" "$gen" "$target/classes"
links=() pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$(basename "$aar" .aar)
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    links+=(-R "$flat/$name.zip")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^io\.agora\.avc$' | sort -u | paste -sd: -)
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay "${links[@]}" -R "$flat/app.zip" \
  -A "$base/src/main/assets" --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=io.agora.avc
PROPS
