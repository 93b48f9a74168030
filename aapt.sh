#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes go to target/classes), then runs
# aapt over the app's resources and theirs: R and BuildConfig sources, and target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
res=() pkgs=
for aar in $(find aar -name '*.aar'); do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
manifest=../src/main/AndroidManifest.xml
out=generated-sources/r
mkdir -p $out/com/jaldafen/sarthdict
aapt package -f -m --auto-add-overlay -M $manifest -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" -A ../src/main/assets -J $out -F resources.ap_ \
  --custom-package com.jaldafen.sarthdict --extra-packages "${pkgs#:}"
# The version is declared once, in the manifest.
version=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' $manifest)
printf 'package com.jaldafen.sarthdict;\n\npublic final class BuildConfig {\n    public static final String VERSION_NAME = "%s";\n}\n' \
  "$version" > $out/com/jaldafen/sarthdict/BuildConfig.java
