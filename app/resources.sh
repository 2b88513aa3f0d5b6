#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R.java for the app, for cn.com.soltenia.android.common
# and for each library package that has resources, the resource APK that Robolectric loads, and the
# test_config.properties that points Robolectric at it. Run by Maven from app/ (generate-sources).
set -euo pipefail
root=$(cd .. && pwd); target=$PWD/target; aars=$root/libs/target/aar
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"
res_args=(-S "$root/src/main/res"); pkgs=cn.com.soltenia.android.common
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  res_args+=(-S "$d/res")
  pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=cn.com.soltenia.android.furniture
PROPS
