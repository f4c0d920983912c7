#!/usr/bin/env bash
# Starts the stand-in server (stubs/server/StandInServer.java) on a fresh database:
# PostgreSQL running, role TG_DB_USER with TG_DB_PASSWORD, database TG_DB dropped and recreated,
# schema.sql then stubs/seed/*.sql loaded in name order, the server started in the background on
# TG_PORT (pid /tmp/tg-server-$TG_PORT.pid, log /tmp/tg-server-$TG_PORT.log).
# Needs: apt-get install -y postgresql libpostgresql-jdbc-java (and a JDK).
set -euo pipefail
cd "$(dirname "$0")"
export TG_PORT="${TG_PORT:-7007}" TG_DB="${TG_DB:-tgsugar}" TG_DB_USER="${TG_DB_USER:-tg}" TG_DB_PASSWORD="${TG_DB_PASSWORD:-tg}"
export TG_JDBC_URL="${TG_JDBC_URL:-jdbc:postgresql://localhost:5432/$TG_DB}"
PID=/tmp/tg-server-$TG_PORT.pid LOG=/tmp/tg-server-$TG_PORT.log
export PGOPTIONS="-c client_min_messages=warning"

as_pg() { if [ "$(id -un)" = postgres ]; then "$@"; elif [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi; }

# PostgreSQL: Debian's newest installed version, cluster main
ver=$(ls /usr/lib/postgresql | sort -V | tail -1)
pg_lsclusters -h | grep -q "^$ver  *main " || as_pg pg_createcluster "$ver" main >/dev/null
pg_ctlcluster "$ver" main status >/dev/null 2>&1 || pg_ctlcluster "$ver" main start
for i in $(seq 30); do as_pg pg_isready -q && break; sleep 1; done

sql() { as_pg psql -q -v ON_ERROR_STOP=1 -d postgres "$@"; }
sql -v u="$TG_DB_USER" -v p="$TG_DB_PASSWORD" <<'EOF'
SELECT format('CREATE ROLE %I LOGIN', :'u') WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'u') \gexec
SELECT format('ALTER ROLE %I LOGIN PASSWORD %L', :'u', :'p') \gexec
EOF

# a previous server on this port holds connections to the database: stop it first
if [ -f "$PID" ]; then kill "$(cat "$PID")" 2>/dev/null || true; rm -f "$PID"; sleep 1; fi
sql -v d="$TG_DB" -v u="$TG_DB_USER" <<'EOF'
SELECT format('DROP DATABASE IF EXISTS %I WITH (FORCE)', :'d') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'d', :'u') \gexec
EOF

# load as the owner, over TCP with the password, as the server connects
load() { PGPASSWORD="$TG_DB_PASSWORD" psql -q -v ON_ERROR_STOP=1 -h localhost -U "$TG_DB_USER" -d "$TG_DB" "$@"; }
load -f schema.sql
for f in seed/*.sql; do [ -e "$f" ] && load -f "$f"; done
# seeds give explicit ids: move every bigserial past the largest id
load <<'EOF'
DO $$ DECLARE r record; BEGIN
  FOR r IN SELECT table_name t, column_name c FROM information_schema.columns
           WHERE table_schema = 'trueguide' AND column_default LIKE 'nextval%' LOOP
    EXECUTE format('SELECT setval(pg_get_serial_sequence(%L, %L), coalesce((SELECT max(%I) FROM trueguide.%I), 0) + 1, false)',
                   'trueguide.' || r.t, r.c, r.c, r.t);
  END LOOP;
END $$;
EOF

jar=/usr/share/java/postgresql.jar
nohup java -cp "$jar" server/StandInServer.java >"$LOG" 2>&1 &
echo $! >"$PID"
for i in $(seq 60); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$TG_PORT") 2>/dev/null; then echo "stand-in server on port $TG_PORT (pid $(cat "$PID"), log $LOG, db $TG_DB)"; exit 0; fi
  kill -0 "$(cat "$PID")" 2>/dev/null || break
  sleep 1
done
echo "stand-in server did not start; see $LOG" >&2; cat "$LOG" >&2; exit 1
