#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts each library AAR's classes on the class path,
# compiles the resources of the project and of the AARs with Debian's aapt into R sources and a
# resource package, and points Robolectric at them.
set -euo pipefail
keep_going=${1:-}
cd "$(dirname "$0")/.."
# The census builds in its own folder (the pom's census profile), so that it can run beside a build.
target=$(realpath -m "${PREPARE_TARGET:-target}")
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR copied by the pom is unpacked once into target/aars/<name> (target/test-aars for
# androidx.test, which the tests alone use).
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in monitor-*|espresso-*) dest="$target/test-aars/$name" ;; *) dest="$target/aars/$name" ;; esac
    [ -d "$dest" ] && [ "$dest" -nt "$aar" ] && continue
    rm -rf "$dest"; mkdir -p "$dest"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'assets/*' -d "$dest" 2>/dev/null || true
    # A styleable that gives a framework attribute a format (constraintlayout 2) defines it a second
    # time for this aapt, which aapt2 lets pass: the format goes, the reference stays.
    [ -f "$dest/res/values/values.xml" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dest/res/values/values.xml"
    # Newer AARs declare ids as <id name="..."/>, which this aapt reads only as <item type="id">.
    [ -f "$dest/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' "$dest/res/values/values.xml"
done

# AAR classes: unzipped into target/classes (compile and run time) and, for androidx.test,
# target/test-aar-classes (tests only).
unpack() { # dir-of-aars destination
    mkdir -p "$2"
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        [ -f "$jar" ] || continue
        stamp="$2/.unpacked-meta-$(echo "$jar" | md5sum | cut -c1-12)"
        [ "$stamp" -nt "$jar" ] && continue
        # META-INF stays (its *.kotlin_module files name Kotlin's top-level functions) but for the manifest.
        unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
        touch "$stamp"
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-aar-classes"

# Resources: the project's own, then each AAR's, overlaid; R for every package that names one.
res_args=(-S src/main/res)
packages=()
for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && ! grep -qx "$(basename "$dir")" scripts/res-skip.txt; then
        res_args+=(-S "$dir/res")
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
packages+=($(grep -v '^#' scripts/r-packages.txt))
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r" "$target/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
mkdir -p "$target/manifest"; cp src/main/AndroidManifest.xml "$target/manifest/AndroidManifest.xml"
# The framework attributes that Debian's framework-res lacks, as a second framework package.
aapt package -f -x -M scripts/framework-extra/AndroidManifest.xml -S scripts/framework-extra/res \
    -F "$target/framework-extra.apk"
aapt package -f --auto-add-overlay -I "$framework" -I "$target/framework-extra.apk" \
    -M "$target/manifest/AndroidManifest.xml" "${res_args[@]}" -A "$target/assets" \
    --extra-packages "$extra" -m -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    || [ "$keep_going" = --keep-going ]  # the census goes on with the R it has

# Robolectric reads the compiled resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.calvizo.bistro
PROPS
