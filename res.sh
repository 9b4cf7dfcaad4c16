#!/bin/bash
# Run by Maven at generate-sources: puts the AARs' classes in target/classes, packages the
# resources with appcompat's into target/app.ap_ and writes R for the library and for appcompat.
set -e
cd target
for aar in aar/*.aar; do
  rm -rf aar/x && unzip -qo "$aar" -d aar/x
  for jar in aar/x/classes.jar aar/x/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes
  done
done
rm -rf aar/appcompat && unzip -qo aar/appcompat-v7.aar 'res/*' -d aar/appcompat
lib=generated-sources/r/com/minevex/libtwopanelistapp
appcompat=generated-sources/r/android/support/v7/appcompat
mkdir -p $lib $appcompat
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S aar/appcompat/res \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.minevex.libtwopanelistapp -J $lib -F app.ap_
sed 's/^package .*;/package android.support.v7.appcompat;/' $lib/R.java > $appcompat/R.java
