#!/usr/bin/env bash
# Starts the program (README): builds it, then runs src/test/java/com/melmero/smartparcel/ProgramStart.java,
# which launches SplashActivity under Robolectric with the stand-in server of stubs/ running.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
