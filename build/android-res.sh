#!/usr/bin/env bash
# Android build steps Maven can't do itself; run by exec-maven-plugin in generate-sources.
# Needs: apt-get install -y aapt android-framework-res   (plus unzip)
#  1. unpack each .aar that maven-dependency-plugin copied to target/aar/{main,test}; its
#     classes.jar (+ libs/*.jar) goes into target/classes (main) or target/test-classes (test);
#  2. aapt: R.java for the app + a binary resource APK (resources.arsc, compiled XML,
#     binary manifest, assets) that Robolectric loads;
#  3. R classes for every AAR package that has resources;
#  4. com/android/tools/test_config.properties, which Robolectric reads from the class path.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
t="$base/target"
app_pkg=cn.lorrilia.aijia
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unpack() { # $1=.aar  $2=where its classes go
  local d="${1%.aar}" j
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$1" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt (v1) rejects: <id name=".."/>, a format on an android: attr
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # ... and a reference to an id that the same layout only creates further down
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }
  done
  return 0
}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
for a in "$t"/aar/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar/test/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done

res=(-S "$base/src/main/res")   # first -S wins: app resources override library ones
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")   # resources of the library stand-ins
pkgs=(cn.lorrilia.baselibrary)   # the base library shares the app's resources
for a in "$t"/aar/main/*.aar; do
  d="${a%.aar}"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -I "$fw" -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -J "$gen" -F "$t/resources.ap_"

# Library R classes. `--extra-packages p1:p2:..` also works but writes a full 2 MB copy of R per
# package (60 MB, +7 s javac here); instead each is an empty subclass of the app's R classes:
# library bytecode only does getstatic on them, which the JVM resolves through superclasses.
app_r="$gen/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for p in "${pkgs[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for ty in $types; do echo "  public static final class $ty extends $app_pkg.R.$ty {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: R for $app_pkg + ${#pkgs[@]} library packages; $(( ${#res[@]} / 2 - 1 )) AAR res dirs"
