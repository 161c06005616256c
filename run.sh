#!/usr/bin/env bash
# The start command: builds the app and runs it on the phone stand-in, with the stand-in server,
# reading commands on standard input (README). The app's log goes to target/phone.log.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/cp.txt)" phone.Main 2>target/phone.log
