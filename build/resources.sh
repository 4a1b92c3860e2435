#!/usr/bin/env bash
# The resource step of the Maven build (run in generate-sources): unpacks the AARs that Maven
# resolved, puts their classes where javac and Robolectric see them, rewrites their resources
# for Debian's aapt, and has aapt make R.java for the app and each library package and the
# resource apk that Robolectric reads.
#   $1: file listing the compile-scope AARs, $2: file listing every AAR (test scope included),
#   $3: framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" target/generated-sources/aapt
mkdir -p "$out" target/classes target/test-classes target/generated-sources/aapt

res_args=()
packages=()
for aar in $(tr ':' '\n' < "$2"); do
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    unzip -q -o "$aar" -d "$dir"
    # Compile-scope classes go beside the app's own; test-only ones (androidx.test) beside the tests.
    if tr ':' '\n' < "$1" | grep -qxF "$aar"; then classes=target/classes; else classes=target/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview keeps the R class of the app's own sources (src/main/java/androidx/cardview).
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$3" -S src/main/res "${res_args[@]}" \
    -J target/generated-sources/aapt --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F target/resources.ap_
