#!/usr/bin/env bash
# Makes R (for the app and for each AAR's package) and the resource apk that Robolectric loads,
# from src/main/res and the AARs' res/ folders, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
[ -f "$out/r/R.done" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml .aars/res -newer "$out/r/R.done" | head -1)" ] && exit 0
libs=(); pkgs=()
for d in .aars/res/*/; do libs+=(-S "$d"); done
for m in .aars/res/*.manifest.xml; do pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"); done
mkdir -p "$out/r" "$out/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/r" -F "$out/resources.ap_"
python3 aars/fix_r.py "$out/r" .aars/res
touch "$out/r/R.done"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$out/resources.ap_")
android_custom_package=mobile.santander.de.smartsign
PROPS
