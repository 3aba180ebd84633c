#!/usr/bin/env bash
# Makes R (for the app and for each AAR's package) and the resource apk that Robolectric loads,
# from src/main/res and the AARs' res/ folders, with Debian's aapt2. stable-ids.txt keeps the attr
# ids that the code names as numbers (AttrIds, ThemeAttributes).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
[ -f "$out/r/R.done" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml .aars/res aars/stable-ids.txt -newer "$out/r/R.done" | head -1)" ] && exit 0
libs=(); pkgs=()
rm -rf "$out/flat" "$out/r"; mkdir -p "$out/r" "$out/flat" "$out/classes/com/android/tools"
for m in .aars/res/*.manifest.xml; do pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"); done
for d in .aars/res/*/; do
  n=$(basename "$d"); aapt2 compile --dir "$d" -o "$out/flat/$n.zip" 2>/dev/null; libs+=(-R "$out/flat/$n.zip")
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" -R "$out/flat/app.zip" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --stable-ids aars/stable-ids.txt --java "$out/r" -o "$out/resources.ap_" 2> >(grep -v "warn: generated id" >&2)
python3 aars/fix_r.py "$out/r" .aars/res
touch "$out/r/R.done"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$out/resources.ap_")
android_custom_package=mobile.santander.de.smartsign
PROPS
