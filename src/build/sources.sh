#!/bin/bash
# Lays out the source files that are in the build: src/main/java less every path that
# src/build/out.txt names (a line is a file or a folder prefix; '#' starts a comment; a line
# '!path' brings a file or folder back in from under a folder that is out).
# BuildConfig's backend addresses are build settings: @NAME@ takes the value of the variable NAME.
# Usage: sources.sh <project basedir> <project build dir>
set -euo pipefail
base=$1; out=$2
src=$base/src/main/java
dst=$out/sources
rm -rf "$dst"; mkdir -p "$dst"
cd "$src"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  awk 'NR == FNR { sub(/#.*/, ""); gsub(/[ \t]+/, ""); if ($0 ~ /^!/) back[++m] = substr($0, 2); else if ($0 != "") out[++n] = $0; next }
       { for (i = 1; i <= m; i++) if (index($0, back[i]) == 1) { print; next }
         for (i = 1; i <= n; i++) if (index($0, out[i]) == 1) next; print }' "$base/src/build/out.txt" - |
  while read -r f; do
    mkdir -p "$dst/$(dirname "$f")"
    case "$f" in
      */BuildConfig.java)
        sed -e "s#@BASE_ADDRESS@#${BASE_ADDRESS}#" -e "s#@INS_ADDRESS@#${INS_ADDRESS}#" \
            -e "s#@CHAT_HOST@#${CHAT_HOST}#" -e "s#@CHAT_ADDRESS@#${CHAT_ADDRESS}#" \
            -e "s#@JUSO_ADDRESS@#${JUSO_ADDRESS}#" -e "s#@STORE_PAGE_ADDRESS@#${STORE_PAGE_ADDRESS}#" \
            -e "s#@HELP_ADDRESS@#${HELP_ADDRESS}#" "$f" > "$dst/$f";;
      *) ln -s "$src/$f" "$dst/$f";;
    esac
  done
# stand-ins for what can't be had here: each folder under stubs/ holds a package tree
for d in "$base"/stubs/*/; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
    mkdir -p "$dst/$(dirname "$f")"; ln -s "$d$f" "$dst/$f"
  done
done
echo "sources: $(find "$dst" \( -type l -o -type f \) | wc -l) files in the build"
