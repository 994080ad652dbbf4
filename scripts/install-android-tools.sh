#!/usr/bin/env bash
# Installs what the Maven build needs besides Maven Central: Debian's aapt (v1) and the
# Android 10 (API 29) framework-res.apk that aapt links against (-I).
set -euo pipefail
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq --no-install-recommends aapt android-framework-res
