#!/usr/bin/env bash
# Installs Debian's aapt, android-framework-res and unzip when missing, then runs Maven with the given goals.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res unzip
fi
exec mvn -B "$@"
