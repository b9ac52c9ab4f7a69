#!/usr/bin/env bash
# Run by Maven in generate-sources: Maven puts no AAR on a class path, so this unpacks the AARs that
# maven-dependency-plugin copied (classes.jar and libs/*.jar into target/classes, test-only AARs into
# target/test-classes) and runs Debian's aapt over the app's and the AARs' resources, writing the R
# sources (the app's and every library package's) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; x=$t/aar/x
rm -rf "$x"; mkdir -p "$x" $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aar/test/*.aar; do
  n=$(basename "$aar" .aar); d=$x/$n
  unzip -qo "$aar" -d "$d"
  out=$t/test-classes; [ -f "$t/aar/main/$n.aar" ] && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = $t/classes ] || continue
  if [ -d "$d/res" ]; then
    # aapt 1 rejects <id name="x"/> in values and a format on a redeclared android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    res+=(-S "$d/res")
  fi
  [ -f "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
