#!/usr/bin/env bash
# Smoke test of the local replacement of the Seltenia server (stubs/server/server.js):
# start it on a free port, register a device, bind a phone (SMS code read from the server's log),
# run initial/auth_v2, one authenticated call, one call that must answer 495, then stop it.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
log="$(mktemp)"
node "$here/server.js" --port 0 >"$log" 2>&1 &
pid=$!
trap 'kill "$pid" 2>/dev/null || true; rm -f "$log"' EXIT

for _ in $(seq 50); do grep -q '^listening on ' "$log" && break; sleep 0.1; done
port="$(sed -n 's/^listening on 127\.0\.0\.1:\([0-9]*\)$/\1/p' "$log")"
[ -n "$port" ] || { echo "server did not start"; cat "$log"; exit 1; }
base="http://127.0.0.1:$port/"
common='version=1.80&phone_type=Android&country=TW&lang=en'

post() { curl -sS -X POST -H 'Content-Type: application/x-www-form-urlencoded' --data "$common&$2" "$base$1"; }
field() { node -e 'let s="";process.stdin.on("data",d=>s+=d).on("end",()=>{let v=JSON.parse(s);for(const k of process.argv[1].split("."))v=v==null?v:v[k];process.stdout.write(v==null?"":String(v))})' "$1"; }
expect() { # name, json, path, wanted
  local got; got="$(printf '%s' "$2" | field "$3")"
  if [ "$got" != "$4" ]; then echo "FAIL $1: $3 is '$got', wanted '$4'"; echo "$2"; exit 1; fi
  echo "ok   $1 ($3=$got)"
}

r="$(post Initial/RegisterDevice 'app_version=1.80&os=14&device_name=smoke')"
expect register "$r" code 500
did="$(printf '%s' "$r" | field data.did)"

phone="9$(date +%s | tail -c 9)"
r="$(post Initial/BindDevice "did=$did&nation_n=886&phone_n=$phone&recaptcha=")"
expect bind "$r" code 500
uid="$(printf '%s' "$r" | field data.uid)"
sleep 0.2
sms="$(grep "SMS to +886$phone:" "$log" | tail -1 | grep -o '[0-9]\{4\}$')"
[ -n "$sms" ] || { echo "FAIL no SMS code in the log"; cat "$log"; exit 1; }
echo "ok   sms code $sms read from the log"

r="$(post Initial/VerifyCode "uid=$uid&did=$did&serial=$sms")"
expect verify "$r" code 500

pkey="$(printf '%s' "$did" | md5sum | cut -d' ' -f1)"
r="$(post initial/auth_v2 "uid=$uid&pkey=$pkey&app_version=1.80&os=14&fcm_push_token=x&id=aaid")"
expect auth_v2 "$r" code 500
token="$(printf '%s' "$r" | field data.token)"
utk="$(printf '%s' "$r" | field data.utk)"
auth="auth=$token&uid=$uid&utk=$utk&lat=0&lng=0"

r="$(post user/setting "$auth")"
expect setting "$r" code 500
expect setting-cell "$r" data.user.cell "+886$phone"

r="$(post ocoin/redeemSerial "$auth&serial=NO-SUCH-CODE")"
expect error-495 "$r" code 495

r="$(post user/setting "auth=expired&uid=$uid&utk=$utk")"
expect expired-token "$r" code 305

echo "smoke test passed (server log: $(wc -l <"$log") lines)"
