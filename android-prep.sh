#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin has copied every AAR the
# project needs, transitively, into target/aar/ (compile+runtime) and target/aar-test/ (test).
#  1. Explode each AAR and put its classes.jar (+ libs/*.jar) contents into target/classes
#     (main) or target/test-classes (test): kotlinc, javac and surefire all have those
#     directories on their classpath already, so no further classpath wiring is needed.
#  2. aapt: app res + every AAR's res -> R.java for app.proto and for each AAR package
#     (target/generated-sources/r) and target/resources.ap_ (binary resources, Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep.sh: needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

explode() { # $1 = dir of *.aar, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode "$T/aar" "$T/classes"
explode "$T/aar-test" "$T/test-classes"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt (v1) does not know the <id name=".."/> shorthand that newer AARs use
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  # nor a format on a framework attr that a styleable re-declares (constraintlayout 2.x)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[a-z|]+" name="android:#<attr name="android:#g' {} +
done
for aar in "$T"/aar/*.aar; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
set -x
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" \
  --extra-packages "$extra" \
  -m -J "$T/generated-sources/r" -F "$T/resources.ap_"
