#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths and
# makes R and the resource package with Debian's aapt, for the build and for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
out=target
unpacked=$out/aar-unpacked
rm -rf "$unpacked" "$out/generated-sources/r"
mkdir -p "$unpacked" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

unpack() { # aar, folder whose classes it joins
    local dir=$unpacked/$(basename "$1" .aar)
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
}

res_args=() packages=()
for aar in "$out"/aar/main/*.aar; do
    unpack "$aar" "$out/classes"
    dir=$unpacked/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$out"/aar/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$out/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"

root=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$out/resources.ap_
android_custom_package=com.draritra.thodu
EOF
