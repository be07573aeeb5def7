#!/usr/bin/env bash
# Regenerates the flat dependency block of pom.xml (between BEGIN/END generated):
#   bash build-tools/resolve-deps.sh > deps.xml
# Plain Maven can't resolve the androidx POMs transitively; resolve-android-deps.py computes the
# closure the way Gradle would (highest version wins) and prints one <dependency> per artifact.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
python3 "$here/resolve-android-deps.py" \
  androidx.activity:activity-compose:1.12.0 \
  androidx.compose.ui:ui-android:1.10.0 \
  androidx.compose.foundation:foundation-android:1.10.0 \
  androidx.compose.animation:animation-android:1.10.0 \
  androidx.compose.material3:material3-android:1.4.0 \
  androidx.compose.material:material-icons-extended-android:1.7.8 \
  androidx.navigation:navigation-compose-android:2.9.0 \
  androidx.lifecycle:lifecycle-viewmodel-compose-android:2.9.4 \
  androidx.lifecycle:lifecycle-runtime-compose-android:2.9.4 \
  com.google.dagger:hilt-android:2.57.2 \
  androidx.hilt:hilt-navigation-compose:1.2.0 \
  androidx.hilt:hilt-work:1.3.0 \
  androidx.room:room-runtime-android:2.8.4 \
  androidx.datastore:datastore-preferences-android:1.1.1 \
  androidx.work:work-runtime:2.10.0 \
  androidx.credentials:credentials:1.3.0 \
  androidx.credentials:credentials-play-services-auth:1.3.0 \
  com.google.android.libraries.identity.googleid:googleid:1.1.1 \
  io.coil-kt:coil-compose:2.7.0 \
  com.vanniktech:android-image-cropper:4.6.0 \
  com.squareup.retrofit2:retrofit:2.11.0 \
  com.squareup.retrofit2:converter-gson:2.11.0 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 \
  org.jetbrains.kotlin:kotlin-stdlib:2.2.21 \
  org.apache.poi:poi:5.2.5 \
  org.apache.poi:poi-ooxml:5.2.5 \
  org.apache.poi:poi-ooxml-full:5.2.5 \
  org.apache.commons:commons-math3:3.6.1 \
  com.jsoizo:kotlin-csv-jvm:1.10.0 \
  com.opencsv:opencsv:5.9 \
  --pin org.jetbrains.kotlin:kotlin-stdlib:2.2.21 --pin androidx.databinding:viewbinding:8.7.0 \
  --exclude org.apache.poi:poi-ooxml-lite \
  "$@"
