#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar (runtime) and target/aar-test (Robolectric's),
# puts their classes on the classpath and makes R and target/resources.ap_ with Debian's aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aars
RES=""
PKGS=""
for dir in aar aar-test; do
  [ -d $T/$dir ] || continue
  out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
  for a in $T/$dir/*.aar; do
    [ -e "$a" ] || continue
    [ $dir = aar-test ] && [ -e "$T/aar/$(basename "$a")" ] && continue
    x=$T/aars/$(basename "$a" .aar)
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -qo "$a" -d "$x"
      [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $out -x 'META-INF/*'
      for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
    fi
    [ $dir = aar ] || continue
    [ -d "$x/res" ] && RES="$RES -S $x/res"
    if [ -s "$x/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      PKGS="$PKGS:$p"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $RES --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
