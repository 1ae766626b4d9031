#!/bin/bash
# Makes R (for the app, com.telvavan.yindui and each linked AAR's package) with Debian's aapt and
# packs the resources that Robolectric loads. Called by build/app at generate-sources.
# $1: the project's root; $2: build/app's target directory.
set -e
root="$1"; out="$2"
aars="$root/target/aar"
args=()
pkgs="com.telvavan.yindui"
for d in "$aars"/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -d "$d/res" ] && [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
    $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$pkgs"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.brarito.echat
PROPS
