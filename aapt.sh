#!/bin/sh
# Unpacks the AAR dependencies and makes R for the app, com.midanix and every AAR package with aapt.
set -e
cd target
res=""
pkgs="com.midanix"
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name"; mkdir -p "aar/$name"
  unzip -qo "$aar" -d "aar/$name"
  [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d classes
  for jar in aar/$name/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes; done
  [ -d "aar/$name/res" ] && res="$res -S target/aar/$name/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
rm -f classes/META-INF/MANIFEST.MF
mkdir -p generated-sources/r
cd ..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$pkgs" -F target/resources.ap_
