#!/usr/bin/env bash
# Run by the pom in generate-sources, inside target/: unpacks the AARs that Maven copied into
# aars/ (main) and aars-test/ (all), puts their classes on the class path, and makes R and the
# resource apk with Debian's aapt, with the file that tells Robolectric where they are.
set -e
base=$1
framework=$2
mkdir -p aar classes test-classes generated-sources/r test-classes/com/android/tools

res=(-S "$base/src/main/res")
packages=com.alibaba.sdk.android.oss_android_sdk
for f in aars-test/*.aar; do
    name=$(basename "$f" .aar)
    dir=aar/$name
    out=test-classes
    if [ -f "aars/$name.aar" ]; then out=classes; fi
    if [ ! -f "$dir/.unpacked" ]; then
        mkdir -p "$dir"
        unzip -qo "$f" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # 11: the jar holds nothing but META-INF.
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
        done
        touch "$dir/.unpacked"
    fi
    if [ "$out" = classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            case ":$packages:" in *":$package:"*) ;; *) packages="$packages:$package" ;; esac
        fi
    fi
done

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$framework" -J generated-sources/r --extra-packages "$packages" -F resources.ap_

cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.evdevex.android
PROPS
