#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar and
# target/aar-test, puts their classes on the class path and makes R and the resource package
# with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/aar-unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=(com.bratevo.app.common com.lanvalio.library com.chaychan.library)
for scope in aar aar-test; do
    dest=$t/classes
    [ $scope = aar-test ] && dest=$t/test-classes
    for a in $t/$scope/*.aar; do
        [ -f "$a" ] || continue
        name=$(basename "$a" .aar)
        d=$t/aar-unpacked/$name
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            # 11: the jar has no META-INF to leave out
            unzip -qo "$j" -d $dest -x 'META-INF/*' || [ $? = 11 ]
        done
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        pkgs+=("$pkg")
        # The old support library's attributes clash with androidx.core's; its R still comes
        # from the same names through --extra-packages.
        if [ $scope = aar ] && [ -d "$d/res" ] && [[ $pkg != android.* ]]; then
            # aapt 1 does not take <id name="x"/>.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$d/res")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.bratevo.app.reader
EOF
