#!/usr/bin/env bash
# Copies the sources that build (src/main/java less the files named in build/not-built.txt)
# into target/app-src, the compile source root. build/not-built.txt only shrinks: a file leaves it when it compiles.
set -euo pipefail
base=$1; target=$2
src="$base/src/main/java"; out="$target/app-src"; list="$base/build/not-built.txt"
rm -rf "$out"; mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$list" | sed 's/\s*#.*$//' | sort -u > "$target/not-built.sorted" || true
comm -23 "$target/all-sources.txt" "$target/not-built.sorted" > "$target/built-sources.txt"
while IFS= read -r f; do mkdir -p "$out/$(dirname "$f")"; cp "$f" "$out/$f"; done < "$target/built-sources.txt"
echo "sources.sh: $(wc -l < "$target/built-sources.txt") of $(wc -l < "$target/all-sources.txt") source files build"
