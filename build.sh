#!/bin/sh -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
npm ci
mkdir -p target && cd target
capacitor=../node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=.
java -jar ivy-2.5.2.jar -ivy ../ivy.xml -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]'
packages=com.getcapacitor.android
for aar in lib/*.aar; do
	unzip -qo $aar -d ${aar%.aar}
	mv ${aar%.aar}/classes.jar ${aar%.aar}.jar
	packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${aar%.aar}/AndroidManifest.xml)
done
for res in lib/*/res $capacitor/res; do
	aapt2 compile --dir $res -o $(echo $res | tr ./ _).zip
done
aapt2 link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $capacitor/assets *.zip -o app.apk --java gen --extra-packages $packages
rm gen/uk/co/zalvirix/app/R.java
javac -d classes -cp 'lib/*' $(find ../src $capacitor/java gen -name '*.java')
java -cp 'classes:../src/test/resources:lib/*' org.junit.runner.JUnitCore uk.co.zalvirix.app.MainActivityTest
