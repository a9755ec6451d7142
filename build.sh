set -e
npm ci
mvn -q dependency:copy-dependencies
c=node_modules/@capacitor/android/capacitor/src/main
d=target/dependency
for a in $d/*.aar; do
  x=${a%.aar}
  unzip -qo $a -d $x
  unzip -qo $x/classes.jar -d target/classes
  [ ! -d $x/res ] || aapt2 compile --dir $x/res -o $x.zip
  p=$p:$(grep -Po 'package="\K[^"]*' $x/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o $d/capacitor.zip
aapt2 link -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml $d/*.zip -A $c/assets -A src/main/assets -o target/app.apk --java $d --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -d target/classes -cp "target/classes:$d/*" $(find $c/java $d -name '*.java')
mvn test
