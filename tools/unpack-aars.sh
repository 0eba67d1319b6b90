#!/usr/bin/env bash
# Unzips each copied AAR: classes.jar and libs/*.jar into classes/, res/, R.txt and the manifest's
# package into aar-res/<artifact>/ (aapt links them; tools/library-r.py writes their R classes).
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-res/$name"
  [ -f "$out/.done" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$out" 2>/dev/null || [ $? -eq 11 ]
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; }
    # Kotlin finds top-level functions (viewModelScope, lifecycleScope...) through the module files.
    [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
  # Debian's aapt (Android 10) reads no <id> tag in values: write it as an id item.
  find "$out" -path '*/res/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
  # nor a format on a framework attr, nor a forward @id/ reference in a layout.
  find "$out" -path '*/res/values*/*.xml' -exec sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$out" -path '*/res/layout*/*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1 > "$out/package"
  touch "$out/.done"
done
# SmartRefreshLayout 2.1.0 still names the android.support classes: point them at AndroidX.
python3 "$(dirname "$0")/jetify.py" "$target/classes/com/scwang"
