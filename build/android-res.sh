#!/usr/bin/env bash
# Compiles src/main/res with every AAR's res using Debian's aapt, writes R.java (app and libraries) and target/app.ap_,
# and puts each AAR's classes into target/classes (test AARs into target/test-classes). See README.md.
set -euo pipefail
base=$1; target=$2; pkg=$3; fwres=$4
command -v aapt >/dev/null || { echo "android-res.sh: Debian's aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fwres" ] || { echo "android-res.sh: $fwres is missing: apt-get install android-framework-res" >&2; exit 1; }
stamp="$target/android-res.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/pom.xml" "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$base/stubs/res" "$0" -newer "$stamp" -print -quit)" ] \
   && [ -d "$target/classes/androidx" ]; then
  echo "android-res.sh: up to date"; exit 0
fi
ex="$target/aar-x"; rm -rf "$ex" "$target/generated-sources/aapt"; mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"
resdirs=()
for kind in main test; do
  for aar in "$target/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d="$ex/$name"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    dest="$target/classes"; [ "$kind" = test ] && dest="$target/test-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 can't read some aapt2-only forms: rewrite them
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"/$1/g; s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      resdirs+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" -S "$base/src/main/res" -S "$base/stubs/res" "${resdirs[@]}" \
  -I "$fwres" -J "$target/generated-sources/aapt" --output-text-symbols "$target" -F "$target/app.ap_"
# Library R classes: each AAR's R.txt symbols with the ids of the merged app R.txt
python3 - "$ex" "$target/R.txt" "$target/generated-sources/aapt" <<'PY'
import os, re, sys, glob
ex, rtxt, out = sys.argv[1:4]
ids = {}
for ln in open(rtxt):
    p = ln.split(None, 3)
    if len(p) == 4: ids[(p[1], p[2])] = (p[0], p[3].strip())
missing = 0; done = set()
for d in sorted(glob.glob(ex + "/*")):
    man = os.path.join(d, "AndroidManifest.xml"); r = os.path.join(d, "R.txt")
    if not (os.path.exists(man) and os.path.exists(r)): continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8", errors="replace").read())
    if not m or m.group(1) in done: continue
    pkg = m.group(1); done.add(pkg)
    types = {}
    for ln in open(r):
        p = ln.split(None, 3)
        if len(p) < 3: continue
        key = (p[1], p[2])
        if key not in ids: missing += 1; continue
        types.setdefault(p[1], []).append((p[2],) + ids[key])
    lines = ["package %s;" % pkg, "public final class R {"]
    for t, items in sorted(types.items()):
        lines.append("  public static final class %s {" % t)
        for name, jt, val in items:
            lines.append("    public static %s %s = %s;" % (jt, name, val))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, *pkg.split(".")); os.makedirs(path, exist_ok=True)
    open(os.path.join(path, "R.java"), "w").write("\n".join(lines) + "\n")
print("android-res.sh: library R classes for %d packages; %d symbols not in the merge left out" % (len(done), missing))
PY
touch "$stamp"
