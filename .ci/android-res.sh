#!/bin/bash
# Build step run by pom.xml (generate-sources): unpacks each AAR of aars/, puts its classes.jar into
# classes/ (test-classes/ for androidx.test AARs), runs one Debian aapt over the app's res and
# the AARs' res (writing com.garrelin.R and the libraries' R classes to generated-sources/r and
# the resource package resources.ap_), and writes Robolectric's test_config.properties.
# Args: <build dir> <AndroidManifest.xml> <app res dir> <app assets dir>
set -euo pipefail
T=$1; MANIFEST=$2; APP_RES=$3; ASSETS=$4
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=(); pkgs=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar); d=$T/aars/$name
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
        rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar") && touch "$d/.unpacked"
        rm -rf "$d"/res/values-en-rXC "$d"/res/values-ar-rXB   # pseudo-locales, left out as by Android's own build
    fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case $pkg in androidx.test*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
    if [ -f "$d/classes.jar" ] && [ ! -f "$d/.copied" ]; then
        (cd "$dest" && jar xf "$d/classes.jar" && rm -f META-INF/MANIFEST.MF)
        touch "$d/.copied"
    fi
    case $name in support-*) continue ;; esac      # old support AARs (for Glide): classes only
    case $pkg in androidx.test*) continue ;; esac
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    # an R class only for libraries whose code (or the app's) uses it: keeps generated sources small
    if grep -rqF "${pkg//.//}/R\$" "$T/classes" || grep -rqF "$pkg.R" src/main/java stubs/java 2>/dev/null; then
        pkgs+=("$pkg")
    fi
done

APK=$T/resources.ap_
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
inputs=("$MANIFEST" "$0")
[ -d "$APP_RES" ] && inputs+=("$APP_RES")
[ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$APK" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
    echo "aapt: up to date"
else
    rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
    extra=$(IFS=:; echo "${pkgs[*]}")
    aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res_args[@]}" -I "$FRAMEWORK" \
        --extra-packages "$extra" -J "$T/generated-sources/r" -F "$APK.tmp" "${asset_args[@]}"
    find "$T/generated-sources/r" -name Manifest.java -delete   # the app checks in its own Manifest.java
    mv "$APK.tmp" "$APK"
    echo "aapt: wrote $APK and R classes for com.garrelin:$extra"
fi

{
    echo "android_merged_manifest=$MANIFEST"
    echo "android_resource_apk=$APK"
    [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
    echo "android_custom_package=com.garrelin"
} > "$T/test-classes/com/android/tools/test_config.properties"
