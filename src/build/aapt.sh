#!/bin/bash
# Compiles the app's resources (plus every unpacked AAR's res/) with Debian's aapt v1.
# Usage: aapt.sh <project basedir> <project build dir>
set -euo pipefail
base=$1; out=$2
aars=$out/aars
gen=$out/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
# The build installs Debian's aapt and framework-res.apk itself where they are missing (as root).
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  fi
fi
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$gen"; mkdir -p "$gen" "$aars"
# unpack each AAR once (jar is always there with the JDK; unzip may not be)
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    # aapt v1 cannot read three aapt2-era idioms found in AARs: <id name=".."/> and a format= on a
    # redeclared android: attr inside declare-styleable (values), and "@id/x" in a layout before the
    # "@+id/x" that creates it (forward reference). Rewrite all three.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unpacked"
  fi
done
# DataBinding layouts are written <layout>-wrapped; aapt reads processed copies (see layouts.py)
python3 "$base/src/build/layouts.py" "$base/src/main/res" "$out/res-processed"
res_args=(-S "$out/res-processed")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  case "$(basename "$d")" in monitor-*) continue;; esac   # test-only AAR
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f --auto-add-overlay -m -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -F "$out/resources.ap_"
# Tells Robolectric where the compiled resources and the manifest are.
cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_resource_apk=$out/resources.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_merged_assets=$base/src/main/assets"
} > "$cfg/test_config.properties"
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $out/resources.ap_"
