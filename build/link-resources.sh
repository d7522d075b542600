#!/usr/bin/env bash
# Links the app's resources with the AARs' under Debian's aapt 1 into the resource apk that
# Robolectric loads, and puts the AARs' classes and their R classes on the class path.
# Maven runs it at generate-sources, after copy-dependencies has put the AARs in target/aar.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
work=$target/aar-unpacked
gen=$target/generated-sources/r
classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work" "$gen" "$target/lstar"
mkdir -p "$work" "$gen" "$classes"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 knows only the <item type="id"> form of an id declaration.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec \
            sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# androidx.core declares android:lStar (API 31), which framework-res (API 29) lacks: a tiny
# framework extension gives it its API 35 id.
mkdir -p "$target/lstar/res/values"
cat > "$target/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$target/lstar/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$target/lstar/AndroidManifest.xml" -S "$target/lstar/res" \
    -I "$framework" -F "$target/lstar/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
# aapt warns once per lookup of that id beyond framework-res's attrs; only those lines are dropped.
{ aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" -I "$target/lstar/lstar.apk" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_" 2>&1 1>&3 | { grep -v 'is beyond type entryCount' >&2 || true; }; } 3>&1

# aapt 1 makes attr the first type, 0x7f01, where src's R.java has anim: public.xml links anim
# at 0x7f02, and the two ids are traded back here.
python3 "$base/build/swap-types.py" "$target/resources.ap_" "$gen" 0x01 0x02

# The app's own R.java in src keeps its numbers (res/values/public.xml pins them); aapt's copy
# is only there to be compared with it.
mv "$gen/com/renrevan/freecall/R.java" "$target/R.aapt.java"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.renrevan.freecall
EOF
