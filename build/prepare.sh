#!/usr/bin/env bash
# Prepares the build (called by pom.xml in generate-sources with the build folder):
# 1. copies src/main/java and the stand-ins' stubs/java into $T/src, less the files that build/out-of-build/*.txt list
#    (a line is a path under src/main/java, or stubs/java/...: a file, or a folder when it ends in /) and the
#    A.N.kt / A.N.java pieces not yet merged;
# 2. unpacks each AAR that Maven copied to $T/aars: classes.jar (and libs/*.jar) into $T/classes,
#    res into $T/aar-res/NAME, mending what Debian's aapt 1 refuses in their values files;
# 3. runs aapt: R.java for the app's package and every AAR's package into $T/src, and $T/app.ap_;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SRC=$ROOT/src/main/java
mkdir -p "$T/src" "$T/classes" "$T/aar-res" "$T/test-classes/com/android/tools"

# 1. the sources in the build
# ALL=1 (mvn -Dall) takes every file in, to see the compiler's errors for all of them
if [ -n "${ALL:-}" ]; then : > "$T/out-of-build.lst"; else
# WITH=a,b (mvn -Dwith=a,b) ignores the lists build/out-of-build/a.txt and b.txt, to see those files' errors together
for f in "$ROOT"/build/out-of-build/*.txt; do case ",${WITH:-}," in *",$(basename "$f" .txt),"*) ;; *) cat "$f";; esac; done | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' > "$T/out-of-build.lst" || true; fi
{ (cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||')
  if [ -d "$ROOT/stubs/java" ]; then (cd "$ROOT" && find stubs/java -type f \( -name '*.kt' -o -name '*.java' \)); fi; } | awk -v L="$T/out-of-build.lst" '
  BEGIN { while ((getline l < L) > 0) { if (l ~ /\/$/) dirs[l] = 1; else files[l] = 1 } }
  {
    if ($0 ~ /\.[0-9]+\.(kt|java)$/ || ($0 in files)) next
    p = $0
    while (match(p, /\/[^\/]*$/)) { p = substr(p, 1, RSTART); if (p in dirs) next; p = substr(p, 1, length(p) - 1) }
    print
  }' | sort > "$T/in-build.lst"
rm -rf "$T/src.new" && mkdir -p "$T/src.new"
{ grep -v '^stubs/java/' "$T/in-build.lst" || true; } | tar -C "$SRC" -cf - -T - | tar -C "$T/src.new" -xf -
{ grep '^stubs/java/' "$T/in-build.lst" || true; } | sed 's|^stubs/java/||' | tar -C "$ROOT/stubs/java" -cf - -T - | tar -C "$T/src.new" -xf -
rm -rf "$T/src" && mv "$T/src.new" "$T/src"
echo "prepare: $(wc -l < "$T/in-build.lst") source files in the build"

# 2. the AARs
PKGS=()
RES_ARGS=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -f "$dir/.done-km" ] || [ "$aar" -nt "$dir/.done-km" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
      # kotlinc finds the top-level (extension) functions of a jar through its META-INF/*.kotlin_module
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" 'META-INF/*.kotlin_module' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      for v in "$dir"/res/values*/*.xml; do
        [ -f "$v" ] || continue
        sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g;
                   s#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g;
                   s#(<attr name="android:[^"]+") format="[^"]*"#\1#g;
                   s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g;
                   /<attr name="android:lStar"\s*\/>/d' "$v"
      done
      # nor what is newer than Debian's framework-res: drop v30+ folders and android:lStar
      rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v3[0-9]*-*
      { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i -E 's#android:lStar="[^"]*"##g'
      # ids that a layout refers to before (or without) declaring them
      { grep -rl '"@id/' "$dir"/res/layout* 2>/dev/null || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
      # aapt 1 has no <macro>: put each macro's value where it is used
      python3 - "$dir/res" <<'PY'
import glob, re, sys
files = glob.glob(sys.argv[1] + '/**/*.xml', recursive=True)
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[n] = v
if macros:
    for f in files:
        t = open(f, encoding='utf-8').read()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
        if u != t:
            open(f, 'w', encoding='utf-8').write(u)
PY
    fi
    touch "$dir/.done-km"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$pkg" ]; then
    PKGS+=("$pkg")
    RES_ARGS+=(-S "$dir/res")
  fi
done

# 3. R
MANIFEST=$ROOT/src/main/AndroidManifest.xml
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk \
  "${ASSETS[@]}" -J "$T/src" -F "$T/app.ap_" >/dev/null
# androidx.core's colour-state-list inflater reads android:lStar (dropped above, newer than framework-res):
# its index takes the slot of the library's own lStar attribute
{ grep -rl 'ColorStateListItem_lStar' "$T/src" --include=R.java || true; } | xargs -r sed -i -E \
  's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \3;#'

# 4. Robolectric
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
