#!/usr/bin/env python3
"""Writes each library's R class with only the names in its AAR's R.txt, valued from the app's R.txt."""
import os
import sys

app_r, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)

by_package = {}
for d in dirs:
    r_txt, pkg_file = os.path.join(d, "R.txt"), os.path.join(d, "package")
    if not (os.path.exists(r_txt) and os.path.exists(pkg_file)):
        continue
    package = open(pkg_file).read().strip()
    if not package or package in ("com.alneza.huitun", "com.zt.commonlib"):
        continue
    names = by_package.setdefault(package, set())
    for line in open(r_txt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            names.add((parts[1], parts[2]))

for package, names in by_package.items():
    if not names:
        continue
    types = {}
    for rtype, name in sorted(names):
        types.setdefault(rtype, []).append(name)
    path = os.path.join(out, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, rnames in types.items():
            f.write(f"  public static final class {rtype} {{\n")
            for name in rnames:
                kind, value = values[(rtype, name)]
                f.write(f"    public static {kind} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")
