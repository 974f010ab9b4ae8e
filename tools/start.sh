#!/usr/bin/env bash
# Builds the app and its runner, then starts the app under Robolectric against the stub server.
# Steps come on standard input (see tools/runner/Start.kt); the arguments go to the runner.
# With --stub it starts only the stub server.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile dependency:build-classpath \
    -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test < /dev/null
if [ "${1:-}" = "--stub" ]; then
    exec java -cp "target/test-classes:$(cat target/test-classpath.txt)" stubs.server.StubServer
fi
exec java ${RUNNER_JAVA_OPTS:-} -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" runner.Start "$@"
