#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files, puts their classes on the class path, links the app's resources with theirs
# through Debian's aapt v1 and writes the files Robolectric reads.
# Usage: build/resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/fixups/values

# Unpack each AAR once into its own folder; its classes go to classes (main) or test-classes (test only)
unpack() { # aar-file classes-dir
    local dir=$T/aar/$(basename "$1" .aar)
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    # aapt v1 rejects three aapt2-era spellings; these rewrites keep their meaning
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
}
for f in $T/aar-files/main/*.aar; do unpack "$f" $T/classes; done
for f in $T/aar-files/test/*.aar; do
    [ -f "$T/aar-files/main/$(basename "$f")" ] || unpack "$f" $T/test-classes
done

# Layouts that use @id/x before their @+id/x: declare every @+id of the libraries up front
main_aars=$(for f in $T/aar-files/main/*.aar; do echo $T/aar/$(basename "$f" .aar); done | sort)
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    cat $(for d in $main_aars; do [ -d $d/res ] && find $d/res -path '*/layout*' -name '*.xml'; done) /dev/null \
        | grep -oE '@\+id/[A-Za-z0-9_]+' | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $T/fixups/values/ids.xml

# Assets: those of the AARs first, then the app's own
rm -rf $T/assets && mkdir -p $T/assets
for d in $main_aars; do [ -d $d/assets ] && cp -r $d/assets/. $T/assets/; done
cp -r src/main/assets/. $T/assets/

res_args=(-S src/main/res -S $T/fixups)
packages=()
for d in $main_aars; do
    [ -d $d/res ] && res_args+=(-S $d/res)
    if [ -s $d/R.txt ]; then
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf $T/r-new && mkdir -p $T/r-new
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
        "${res_args[@]}" -A $T/assets --extra-packages "$extra" -J $T/r-new -F $T/resources.ap_ \
        2> $T/aapt.log; then
    cat $T/aapt.log >&2
    echo "aapt failed" >&2
    exit 1
fi

# Copy each R.java only when it changed, so that a rerun does not recompile everything
(cd $T/r-new && find . -name R.java) | while read -r r; do
    cmp -s "$T/r-new/$r" "$T/generated-sources/r/$r" || install -D "$T/r-new/$r" "$T/generated-sources/r/$r"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=garbedor.linger
EOF
