#!/usr/bin/env bash
# Copies the AARs named in aars/pom.xml (with what they bring) and merges their classes.jar
# files into .aars/aar-classes.jar; their res/ folders go to .aars/res/NAME for aapt2.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
[ -f .aars/aar-classes.jar ] && [ aars/pom.xml -ot .aars/aar-classes.jar ] && exit 0
out=.aars.new
rm -rf $out && mkdir -p $out/raw $out/classes $out/res
mvn -q -B -f aars/pom.xml dependency:copy -DoutputDirectory="$PWD/$out/raw"
for f in $out/raw/*.aar; do
  name=$(basename "$f" .aar)
  tmp=$out/tmp/$name && mkdir -p "$tmp" && unzip -q -o "$f" -d "$tmp"
  [ ! -f "$tmp/classes.jar" ] || unzip -q -o "$tmp/classes.jar" -d $out/classes
  for j in "$tmp"/libs/*.jar; do unzip -q -o "$j" -d $out/classes; done
  [ ! -d "$tmp/res" ] || mv "$tmp/res" $out/res/$name
  [ ! -f "$tmp/R.txt" ] || cp "$tmp/R.txt" $out/res/$name.R.txt
  [ ! -f "$tmp/AndroidManifest.xml" ] || cp "$tmp/AndroidManifest.xml" $out/res/$name.manifest.xml
done
for j in $out/raw/*.jar; do unzip -q -o "$j" -d $out/classes; done
(cd $out/classes && rm -f META-INF/*.SF META-INF/*.RSA META-INF/*.DSA && jar cf ../aar-classes.jar .)
rm -rf $out/tmp $out/classes
python3 aars/prepare_res.py $out/res
rm -rf .aars && mv $out .aars
