#!/usr/bin/env bash
# Puts the Android libraries' classes on the class path, links their resources with the app's
# (Debian's aapt writes R for the app and each library package), tells Robolectric where they are,
# and makes the certificate that the server stand-in (stubs/server) serves.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res"
args=() pkgs=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar) aar="$T/aars/$name/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  dest="$T/classes"; [[ $name == monitor-* || $name == espresso-* ]] && dest="$T/test-libs"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "$T/res/$name"; cp -r "$aar/res" "$T/res/$name"
    find "$T/res/$name" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    args+=(-S "$T/res/$name")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# Merged assets: src/main/assets, and each src/main/db/NAME.sql built into the SQLite database assets/NAME.
rm -rf "$T/assets"; mkdir -p "$T/assets"; [ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
for sql in src/main/db/*.sql; do
  [ -f "$sql" ] && python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1], encoding="utf-8").read())' \
    "$sql" "$T/assets/$(basename "$sql" .sql)"
done
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A "$T/assets" --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=brinoria.tamil.talretec.trees.plants.forest
PROPS
S="$T/stubs"
if [ ! -f "$S/truststore.p12" ]; then
  mkdir -p "$S"
  san=$(awk '/^[^#]/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$san" \
    -storetype PKCS12 -keystore "$S/keystore.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$S/keystore.p12" -storepass changeit -file "$S/stub.cer"
  keytool -importcert -noprompt -alias stub -file "$S/stub.cer" -storetype PKCS12 -keystore "$S/truststore.p12" -storepass changeit
fi
