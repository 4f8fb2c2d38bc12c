#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <project.build.directory>
# 1. puts every unpacked aar's classes.jar (+ libs/*.jar) into target/classes (compile + test classpath)
# 2. runs aapt: R.java for the app package and for every aar package whose classes read its own R,
#    merged res (app first, then aars, --auto-add-overlay), assets, compiled resources apk target/resources.ap_
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars; GEN=$OUT/generated-sources/aapt; CLASSES=$OUT/classes
ASSETS=$OUT/merged-assets; APK=$OUT/resources.ap_
TESTRES=$OUT/generated-test-resources/aapt/com/android/tools
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$CLASSES" "$ASSETS" "$TESTRES" "$AARS"
shopt -s nullglob

# 0. unzip each target/aar-files/<group>.<artifact>-<version>.aar to target/aars/<same name>/
for a in "$OUT"/aar-files/*.aar; do
  d=$AARS/$(basename "$a" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    # aapt (v1) rejects a format= on a framework attr re-declared in a styleable (aapt2 ignores it):
    # constraintlayout 2.x has <attr format="dimension" name="android:translationZ"/>;
    # and it does not know the <id name=".."/> shorthand (lifecycle, savedstate): use <item type="id" ../>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
# drop unpacked aars that are no longer dependencies
for d in "$AARS"/*/; do d=${d%/}; [ -f "$OUT/aar-files/$(basename "$d").aar" ] || rm -rf "$d"; done

# 1. aar classes -> target/aars/<aar>/classes/ -> target/classes (skipped when no aar was unpacked since the last run)
STAMP=$CLASSES/.aar-classes.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$AARS" -newer "$STAMP" -print -quit)" ]; then
  for d in "$AARS"/*/; do
    if [ ! -d "$d/classes" ]; then
      mkdir -p "$d/classes"
      for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && (cd "$d/classes" && jar xf "$j")
      done
      rm -rf "$d/classes/META-INF/MANIFEST.MF"
    fi
    cp -R "$d/classes/." "$CLASSES/"
  done
  touch "$STAMP"
fi

# 2. aapt
resdirs=(-S "$BASE/src/main/res"); pkgs=()
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$AARS"/*/; do
  d=${d%/}
  # old support-library aars (needed by SmartRefreshLayout's MaterialHeader 2.x) bring classes only:
  # their res re-declares androidx core's attrs in formats aapt rejects
  case $(basename "$d") in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -R "$d/assets/." "$ASSETS/"
  # an R class only for aars whose code reads its own R (saves compiling MBs of unused R.java)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && grep -rqaF "${pkg//.//}/R\$" "$d/classes"; then pkgs+=("$pkg"); fi
done
[ -d "$BASE/src/main/assets" ] && cp -R "$BASE/src/main/assets/." "$ASSETS/"
# R classes for bundled SDK packages whose sources read their own R (src/main/r-packages, one per line)
[ -f "$BASE/src/main/r-packages" ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$BASE/src/main/r-packages"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
if [ ! -f "$APK" ] || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/r-packages" "$MANIFEST" "$AARS" -newer "$APK" -print -quit 2>/dev/null)" ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" "${resdirs[@]}" -A "$ASSETS" \
    -I "$FRAMEWORK" \
    -J "$GEN" --output-text-symbols "$OUT" \
    --extra-packages "$extra" \
    -F "$APK"
  { set +x; } 2>/dev/null
fi

# 3. Robolectric build-system API config (read from the test classpath)
cat > "$TESTRES/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
