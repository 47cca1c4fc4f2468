#!/bin/sh
# Run by Maven (exec-maven-plugin) before compiling: unpacks the support library AARs that
# dependency:copy-dependencies left in target/aars, puts their classes in target/classes, runs
# Debian's aapt over the app's resources and assets and the libraries' resources, keeps only the
# generated R.java files as sources, and tells Robolectric where the resource APK is.
set -e
t=$PWD/target
rm -rf "$t/aar" "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aapt" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=""
ignore='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
packages=""
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
    if [ -s "$d/R.txt" ]; then
        if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "${packages#:}" -A src/main/assets --ignore-assets "$ignore:!sans.TTF" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/aapt" -F "$t/app.apk"
# aapt refuses sans.TTF beside sans.ttf when it reads the folder, and its ignore pattern drops
# every sans.ttf whatever the case, but it adds them one by one.
(cd src/main && aapt add "$t/app.apk" assets/sans.ttf assets/sans.TTF assets/font/sans.ttf >/dev/null)
(cd "$t/aapt" && find . -name R.java -exec cp --parents {} "$t/generated-sources/r" \;)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=ir.zenrotra.arbaeen
PROPS
