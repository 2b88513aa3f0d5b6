#!/usr/bin/env bash
# Starts the stand-in servers and launches the app in Robolectric from its manifest, then prints
# what the first screen shows (src/test/java/.../AppStart.kt).
cd "$(dirname "$0")" && mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
