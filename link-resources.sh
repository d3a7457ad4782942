#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes, and
# links the app's resources with theirs through Debian's aapt: R for every package, and the
# resource table target/resources.ap_ that Robolectric loads.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir"
	unzip -qo "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
	if [ -d "$dir/res" ]; then
		# Debian's aapt (v1) does not take <id name="..."/>.
		find "$dir/res" -name '*.xml' -exec sed -i 's/<id \(name="[^"]*"\) *\/>/<item type="id" \1\/>/g' {} +
		res+=(-S "$dir/res")
	fi
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
	-F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
