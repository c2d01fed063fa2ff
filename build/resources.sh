#!/usr/bin/env bash
# Run by the pom (exec-maven-plugin) from the project's root.
#   unpack: unzips each AAR of the class path into its own folder, puts its classes into
#           target/classes (test-scope AARs into target/test-classes), then runs Debian's aapt once
#           to make R.java and target/resources.ap_.
#   twins:  drops each ButterKnife binding generated for a class whose *_ViewBinding.java is committed.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN_R=$T/generated-sources/r
GEN_BK=$T/generated-sources/butterknife
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "${1:-}" = twins ]; then
  [ -d "$GEN_BK" ] || exit 0
  (cd "$GEN_BK" && find . -name '*_ViewBinding.java') | while read -r f; do
    if [ -f "src/main/java/$f" ]; then rm -f "$GEN_BK/$f"; fi
  done
  exit 0
fi

rm -rf "$T/aars" "$GEN_R" "$GEN_BK"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$GEN_R" "$GEN_BK"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split "$T/aars-compile.txt" > "$T/aars-compile.lst"
split "$T/aars-test.txt" | grep -vxF -f "$T/aars-compile.lst" > "$T/aars-test.lst" || true

res_dirs=()
n=0
unpack() { # aar, classes dir
  n=$((n + 1))
  local dir="$T/aars/$n"
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qqo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ] # 11: an empty jar
      unzip -p "$jar" | grep -ao '[a-z][a-z0-9_]*\(/[A-Za-z0-9_]*\)*/R\$[a-z]*' >> "$T/aars/rrefs.txt" || true
    fi
  done
  case "$1" in
    */androidx/*) ;; # twins of support 28: aapt v1 refuses their attrs twice
    *) [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res") ;;
  esac
  return 0
}
while read -r aar; do unpack "$aar" "$T/classes"; done < "$T/aars-compile.lst"
while read -r aar; do unpack "$aar" "$T/test-classes"; done < "$T/aars-test.lst"

# library packages whose R the library bytecode uses
extra=$(sed 's#/R\$.*##; s#/#.#g' "$T/aars/rrefs.txt" | grep -vxE 'com.evladex.ruixiang|android' | sort -u | paste -sd: -)
extra="$extra:com.zaaach.cityselect" # the in-tree city selector reads its own R

aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -m -J "$GEN_R" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"

# the local TLS certificate of the backend stand-in and the trust store the test JVM starts with
TLS=$T/tls
if [ ! -f "$TLS/trust.p12" ]; then
  mkdir -p "$TLS"
  keytool -genkeypair -alias rx -keyalg RSA -keysize 2048 -validity 365 -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1 \
    -keystore "$TLS/server.p12" -storetype PKCS12 -storepass rxlocal -keypass rxlocal
  keytool -exportcert -alias rx -keystore "$TLS/server.p12" -storepass rxlocal -file "$TLS/rx.cer"
  keytool -importcert -noprompt -alias rx -file "$TLS/rx.cer" -keystore "$TLS/trust.p12" -storetype PKCS12 -storepass rxlocal
fi
