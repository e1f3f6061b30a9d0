#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes onto the class
# path, resources for aapt), then runs Debian's aapt once: R.java for the app (com.stalinani),
# its own modules and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
stamp=$(ls $T/aars | md5sum | cut -d' ' -f1)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar); d=$T/aar/$n
    mkdir -p "$d" && (cd "$d" && jar xf "../../aars/$n.aar")
    case "$n" in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$(realpath "../../$j")")
    done
    rm -rf "$out/META-INF/"*.SF "$out/META-INF/"*.RSA
  done
  # aapt (Android 10) can't read three forms that newer AAR resources use.
  find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  echo "$stamp" > $T/aar/.stamp
fi
res=() pkgs=com.master.exoplayer:com.valdebex.codescanner
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.stalinani --extra-packages "$pkgs" -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { grep -v 'Invalid ID 0x00000000' $T/aapt.log; exit 1; }
