#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts the classes of each into target/classes (Maven
# puts no AAR on a class path), and compiles the app's resources and those of the AARs with Debian's
# aapt: R.java for the app, the SDK and every AAR package, the resource apk, and the
# test_config.properties through which Robolectric finds manifest, resources and assets.
# Argument: Maven's target folder.
set -euo pipefail
target=$(realpath "$1")
project=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt > /dev/null || [ ! -f "$framework" ]; then
    sudo=$([ "$(id -u)" = 0 ] || echo sudo)
    $sudo apt-get update -qq
    $sudo apt-get install -y -qq aapt android-framework-res
fi

mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] && continue
    mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    (cd "$target/classes" && jar xf "$aar/classes.jar" && rm -rf META-INF)
done

res_dirs=(-S "$project/src/main/res")
packages=com.soldaro.muvilivestreamsdk
for aar in "$target"/aar/*/; do
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -d "$aar/res" ] || continue
    # aapt reads neither <id name="x"/> nor a format on an android: attribute inside a styleable
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    res_dirs+=(-S "${aar%/}/res")
done

mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M "$project/src/main/AndroidManifest.xml" "${res_dirs[@]}" -A "$project/src/main/assets" \
    -I "$framework" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$project/src/main/assets
android_custom_package=com.soldaro.muvilive
EOF
