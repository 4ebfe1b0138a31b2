#!/usr/bin/env bash
# Unpack every AAR that maven-dependency-plugin:copy-dependencies put in $1/aar-files
# into $1/aars/<artifactId>/ (res/, AndroidManifest.xml, R.txt, classes.jar ...) and merge all
# classes.jar and libs/*.jar into $2 (this module's target/classes).
set -euo pipefail
target="$1"; classes="$2"
rm -rf "$target/aars"; mkdir -p "$target/aars" "$classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$classes" && jar xf "$j")
  done
done
rm -rf "$classes/META-INF/MANIFEST.MF"
echo "unpacked $(ls "$target/aars" | wc -l) AARs into $target/aars"

