#!/bin/sh
# Links the manifest and res/ with aapt at R.java's ids and points Robolectric at the result.
# $1: Maven's local repository, which holds androidx.test:monitor's AAR.
set -e
mkdir -p target/public/values target/test-classes/com/android/tools
{
  echo '<resources>'
  awk '/ class /{type=$5} / int /{n=$4; if (type == "style") gsub("_", ".", n); sub(";", "", $6)
    print "  <public type=\"" type "\" name=\"" n "\" id=\"" $6 "\"/>"}' src/main/java/com/misalin/app/R.java
  echo '</resources>'
} > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
printf 'android_resource_apk=%s/target/app.ap_\nandroid_custom_package=com.misalin.app\n' "$PWD" \
  > target/test-classes/com/android/tools/test_config.properties
cd target && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
