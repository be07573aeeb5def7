#!/usr/bin/env bash
# Copies the sources under src/main/java into $STAGE, leaving out every path that left-out.txt
# names (one repo-relative path a line; '#' lines are the reasons). The build compiles $STAGE.
# Env: BASEDIR (repo root), STAGE (output dir)
set -euo pipefail
cd "$BASEDIR"
rm -rf "$STAGE"; mkdir -p "$STAGE"
{ grep -vE '^[[:space:]]*(#|$)' left-out.txt || true; } | sed 's#^src/main/java/##' | sort -u > "$STAGE.excluded"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$STAGE.all"
comm -23 "$STAGE.all" "$STAGE.excluded" > "$STAGE.files"
missing=$(comm -13 "$STAGE.all" "$STAGE.excluded")
[ -z "$missing" ] || { echo "left-out.txt names files that don't exist:"; echo "$missing"; exit 1; }
tar -C src/main/java -cf - -T "$STAGE.files" | tar -C "$STAGE" -xf -
echo "sources: $(wc -l < "$STAGE.files") built, $(wc -l < "$STAGE.excluded") left out (left-out.txt)"
