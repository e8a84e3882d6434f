#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and every unpacked AAR's res: writes R.java for
# com.alverel.app, for every R package the sources import and for every AAR package
# (target/generated-sources/r), and the resource package Robolectric loads (target/resources.ap_).
set -euo pipefail
app="$(cd "$(dirname "$0")" && pwd)"
root="$(dirname "$app")"
libs="$root/android-libs/target"
out="${1:-$app/target}"
mkdir -p "$out/generated-sources/r" "$root/src/main/assets"
res_args=(-S "$root/src/main/res")
for d in "$libs"/aar/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
pkgs="com.alverel.app.common:com.alverel.app.custom:com.alverel.app.exclusive:com.alverel.app.framework"
pkgs="$pkgs:com.alverel.app.guide:com.alverel.app.main:com.alverel.app.mall:com.alverel.app.mine"
pkgs="$pkgs:com.alverel.app.news:com.sellelio.paysdk"
while read -r _ pkg; do [ -n "$pkg" ] && pkgs="$pkgs:$pkg"; done < "$libs/aar-packages.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
