#!/usr/bin/env bash
# Starts the local servers the app talks to: PostgreSQL with PostGIS (Debian's) and, in one Node
# process, Parse Server with the stand-ins for the mail, video and admin hosts (server/server.js).
# Makes a self-signed certificate for localhost and a Java trust store with it (run/truststore.jks).
# Usage: stubs/start.sh [stop]
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
run=$here/run
strings=$here/../src/main/res/values/strings.xml
string() { sed -n "s:.*<string name=\"$1\">\(.*\)</string>.*:\1:p" "$strings"; }
port=$(string parse_api_host); port=${port##*:}
cluster=$(pg_lsclusters -h | awk 'NR==1 {print $1, $2}')
if [ -z "$cluster" ]; then
  pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main >/dev/null
  cluster=$(pg_lsclusters -h | awk 'NR==1 {print $1, $2}')
fi

if [ "${1:-}" = stop ]; then
  [ -f "$run/server.pid" ] && kill "$(cat "$run/server.pid")" 2>/dev/null || true
  rm -f "$run/server.pid"
  pg_ctlcluster $cluster stop 2>/dev/null || true
  exit 0
fi

mkdir -p "$run"
pg_ctlcluster $cluster start >/dev/null 2>&1 || true
as_postgres() { runuser -u postgres -- "$@"; }
as_postgres psql -qtAc "select 1 from pg_roles where rolname = 'parse'" | grep -q 1 ||
  as_postgres psql -qc "create role parse login superuser password 'parse'"
as_postgres psql -qtAc "select 1 from pg_database where datname = 'parse'" | grep -q 1 ||
  as_postgres createdb -O parse parse

if [ ! -f "$run/cert.pem" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 365 -subj /CN=localhost \
    -addext "subjectAltName=DNS:localhost,IP:127.0.0.1" -keyout "$run/key.pem" -out "$run/cert.pem" 2>/dev/null
  rm -f "$run/truststore.jks"
  keytool -importcert -noprompt -alias stubs -file "$run/cert.pem" -keystore "$run/truststore.jks" \
    -storepass changeit >/dev/null
fi

[ -d "$here/server/node_modules" ] || (cd "$here/server" && npm ci --no-audit --no-fund >/dev/null)
[ -f "$run/server.pid" ] && kill "$(cat "$run/server.pid")" 2>/dev/null || true
cd "$run"
PORT=$port APP_ID=$(string parse_app_id) DATABASE_URI=postgres://parse:parse@localhost:5432/parse \
  CREDENTIALS_FILE=45e5219259042c1ad7977b574f775bf4_crud \
  nohup node "$here/server/server.js" > "$run/server.log" 2>&1 &
echo $! > "$run/server.pid"
for _ in $(seq 60); do
  curl -skf "https://localhost:$port/parse/health" >/dev/null && exit 0
  sleep 1
done
cat "$run/server.log" >&2
exit 1
