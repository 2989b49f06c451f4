#!/usr/bin/env bash
# Run by Maven in generate-sources: puts each AAR's classes into target/classes and links the app's
# and the AARs' resources with aapt into target/resources.ap_ and R.java (target/generated-sources/r).
set -e
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
    rm -rf "$t/classes/META-INF"
    if [ -d "$d/res" ]; then
        # aapt reads no aapt2 <id name="..."/>
        find "$d/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
