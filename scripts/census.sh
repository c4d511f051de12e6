#!/usr/bin/env bash
# Census: compiles every source file of src/main/java (less the given R copies and the pieces that
# wait to be merged) and writes the errors, grouped by part and by missing name, under target/census/.
# One census runs at a time; a caller that waited for another's run takes its result when that run
# began after the caller asked.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/census
asked=$(date +%s)
exec 9>target/census.lock
flock 9
if [ -f target/census/started ] && [ "$(cat target/census/started)" -ge "$asked" ]; then
    cat target/census/summary.txt
    exit 0
fi
date +%s > target/census/started.next
rm -rf target/census-build/census-src
mvn -B -Pcensus compile > target/census/log.txt 2>&1
mv target/census/started.next target/census/started
python3 scripts/census.py target/census/log.txt target/census
