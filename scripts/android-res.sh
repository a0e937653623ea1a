#!/usr/bin/env bash
# Makes the Android libraries usable by javac and Robolectric. Maven copies the AARs into
# target/aar (and, with the test-only ones, into target/aar-test); this unpacks their classes
# into target/classes (test-only ones into target/test-classes), then links the app's resources
# and every library's with Debian's aapt into R.java and one resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=(-S "$base/src/main/res")
pkgs=()
unpack() { # aar, folder its classes go to
    local name x jar
    name=$(basename "$1" .aar)
    x=$t/aar-x/$name
    mkdir -p "$x"
    (cd "$x" && jar xf "$1")
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        # Three rewrites that this aapt needs in the libraries' resources.
        find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
        find "$x/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$x/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$t"/aar/*.aar; do
    unpack "$aar" "$t/classes"
done
for aar in "$t"/aar-test/*.aar; do
    [ -f "$t/aar/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dravano.allgameinghub
PROPS
