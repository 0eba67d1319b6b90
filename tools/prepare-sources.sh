#!/usr/bin/env bash
# Before compiling: copies src/main/java less the files not yet built (argument 2, one a line) into
# target/app-src; makes R with Debian's aapt from src/main/res and each library's res; writes the
# libraries' R classes; writes Robolectric's test_config.properties and unpacks the test AARs.
set -euo pipefail
target=$(realpath -m "$1"); root=$(realpath ..)
libs="$root/libs/target"
src="$target/app-src"; gen="$target/generated-sources/r"
rm -rf "$src" "$gen"; mkdir -p "$src" "$gen" "$target/r-txt"
cp -r "$root/src/main/java/." "$src/"
while IFS= read -r path; do
  path=$(echo "$path" | xargs)
  [ -n "$path" ] && rm -rf "${src:?}/$path"
done <<< "$2"

framework=/usr/share/android-framework-res/framework-res.apk
args=(-S "$root/src/main/res")
for dir in "$libs"/aar-res/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages com.zt.commonlib \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$target/r-txt" -F "$target/resources.ap_"
python3 "$root/tools/library-r.py" "$target/r-txt/R.txt" "$gen" "$libs"/aar-res/*/

mkdir -p "$target/generated-test-resources/com/android/tools" "$target/test-aar-classes"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.alneza.huitun
PROPS
for aar in "$HOME"/.m2/repository/androidx/test/monitor/*/monitor-*.aar \
           "$HOME"/.m2/repository/androidx/test/espresso/espresso-idling-resource/*/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/test-classes.jar"
  unzip -q -o "$target/test-classes.jar" -x 'META-INF/*' -d "$target/test-aar-classes" || [ $? -eq 11 ]
done
rm -f "$target/test-classes.jar"
