#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the aars that Maven copied to target/aars,
# puts their classes into target/classes, and has aapt make R.java for the app and its libraries
# and the resource apk (with the assets) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar classes generated-sources/r test-classes/com/android/tools
res=()
for file in aars/*.aar; do
  dir=aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ \
  --extra-packages com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview:androidx.coordinatorlayout:androidx.cardview
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
