#!/bin/bash
# Maven puts no AAR on a class path. This unpacks the AARs that maven-dependency-plugin listed
# (target/aar-compile.txt, target/aar-test.txt), puts their classes into target/classes (test-only
# ones into target/test-classes), and links src/main/res with every AAR's res/ through Debian's
# aapt, which writes the R classes and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
RES="-S src/main/res"
PACKAGES=""
unpack() { # aar, classes dir
    local dir=$T/aar/$(basename "$1" .aar)
    rm -rf "$dir" && unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
}
for aar in $(tr ':' ' ' < $T/aar-compile.txt); do
    unpack "$aar" $T/classes
    dir=$T/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then RES="$RES -S $dir/res"; fi
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
for aar in $(tr ':' ' ' < $T/aar-test.txt); do
    if ! tr ':' '\n' < $T/aar-compile.txt | grep -qx "$aar"; then unpack "$aar" $T/test-classes; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -I $FRAMEWORK \
    --extra-packages "${PACKAGES#:}" -J $T/generated-sources/r -F $T/resources.apk
