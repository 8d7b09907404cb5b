#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aars and target/test-aars on the class path and runs
# Debian's aapt once over src/main/res and every AAR's res, giving R and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p unpacked generated-sources/r
res=() packages=()
for aar in aars/*.aar test-aars/*.aar; do
  dir=unpacked/$(basename "$aar" .aar)
  classes=classes
  [[ $aar == test-aars/* ]] && classes=test-classes
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [[ $aar == aars/* ]]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F resources.ap_
