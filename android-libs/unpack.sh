#!/usr/bin/env bash
# Unpacks every copied AAR to target/aar/<name>/, merges their classes.jar and libs/*.jar into
# target/android-libs-classes.jar (test AARs, androidx.test*, into ...-test-classes.jar) and lists
# "<name> <manifest package>" in target/aar-packages.txt for aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar merged merged-test aar-packages.txt
mkdir -p aar merged merged-test
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aar/$name"
  case "$name" in androidx.test*) dest=merged-test ;; *) dest=merged ;; esac
  for j in "aar/$name/classes.jar" aar/$name/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  pkg=$(grep -o 'package="[^"]*"' "aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$name" in androidx.test*) ;; *) echo "$name $pkg" >> aar-packages.txt ;; esac
done
rm -rf merged/META-INF merged-test/META-INF
jar cf android-libs-classes.jar -C merged .
jar cf android-libs-test-classes.jar -C merged-test .
