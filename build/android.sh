#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun at generate-sources):
# unpacks the library AARs that maven-dependency copied, compiles all resources with Debian's aapt
# into R classes and a resource apk, puts the AARs' classes on the class path and tells
# Robolectric where the manifest, apk and R package are.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() asset_args=() packages=()
unpack() { # unpack <aar folder> <classes dir> <add resources?>
    local aar name dir pkg
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$target/aar/x/$name"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ] # 11: no META-INF to leave out
        done
        [ "$3" = yes ] || continue
        if [ -d "$dir/res" ]; then
            # aapt v1 does not know the short <id name="x"/> tag
            # and a format given again for a framework attr (constraintlayout) is a redefinition to it
            { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$dir/res" || true; } | xargs -r sed -i \
                -e 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
            res_args+=(-S "$dir/res")
        fi
        [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        case "$pkg" in
            ""|com.ambianji.zsy|com.alsano.six|com.huantansheng.easyphotos|wseemann.media) ;;
            *) packages+=("$pkg") ;;
        esac
    done
}
unpack "$target/aar/main" "$target/classes" yes
unpack "$target/aar/test" "$target/test-classes" no

app_assets=()
[ -d "$base/src/main/assets" ] && app_assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    "${app_assets[@]}" "${asset_args[@]}" -I "$framework" \
    --custom-package com.ambianji.zsy --extra-packages "$extra" \
    -J "$gen" -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.ambianji.zsy
PROPS
