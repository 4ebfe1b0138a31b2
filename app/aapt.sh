#!/usr/bin/env bash
# Compile resources with Debian's aapt (apt-get install aapt android-framework-res):
#  - R.java for the app package, for every extra R package of the app, and for every AAR package with resources
#  - target/aapt/resources.ap_ (resources.arsc + compiled manifest + res/) for Robolectric's binary resource mode
# usage: aapt.sh <basedir> <builddir> <aars-dir> <extra-packages colon-separated>
set -euo pipefail
base="$1"; build="$2"; aars="$3"; extra="$4"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen="$build/generated-sources/r"; out="$build/aapt"
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"
args=(-S "$base/src/main/res")          # first -S wins on conflicts (app overrides libraries)
pkgs="$extra"
if [ -d "$aars" ]; then
  for d in "$aars"/*/; do
    [ -s "$d/R.txt" ] || continue           # AAR without resources: no R class needed
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    [ -d "$d/res" ] && args+=(-S "$d/res")
    pkgs="$pkgs:$pkg"
  done
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$gen" --extra-packages "${pkgs#:}" -F "$out/resources.ap_"
# ButterKnife's R2 (library modules bind with it): a copy of R under the name R2, for the app's own R packages
for p in ${extra//:/ }; do
  r="$gen/${p//.//}/R.java"
  [ -f "$r" ] && sed -e 's/public final class R {/public final class R2 {/' -e 's/private R() {}//' "$r" > "${r%R.java}R2.java"
done
echo "aapt: $(find "$gen" -name R.java | wc -l) R classes, $(( ${#args[@]} / 2 )) res dirs -> $out/resources.ap_"

