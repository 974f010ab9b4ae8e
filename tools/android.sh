#!/usr/bin/env bash
# The Android part of the build, which Gradle's Android plugin does elsewhere: puts the classes of the
# libraries' aars (copied to target/aars by Maven) into target/classes, and compiles the app's and the
# libraries' resources with Debian's aapt into target/resources.ap_ plus the libraries' R classes.
# The app's own R is src/main/java/com/lorrovik/tv30nama/R.java; res/values/public.xml keeps its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
work=$target/aar
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$work" "$gen"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$work/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads neither <id name=…/> nor the API 31 attribute android:lStar
        find "$dir/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"
rm -rf "$gen/com/lorrovik/tv30nama"
