#!/usr/bin/env python3
"""Rewrites exploded AAR res/ folders (never the app's own res) into what Debian's aapt 1
(framework API 29) parses: aapt2-only <macro> tags are inlined, <dimen> fractions ('30%') become
0dp (aapt 1 takes a fraction as <item type="dimen">, which keeps it: AppCompat's dialog widths),
and folders for API 31 and up (system colours, lStar) are left out."""
import os, re, shutil, sys

for res in sys.argv[1:]:
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    vdir = os.path.join(res, 'values')
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    for f in files:
        if not f.startswith(vdir + os.sep):
            continue
        t = open(f, encoding='utf-8').read()
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[name] = val.strip()
    for f in files:
        t = open(f, encoding='utf-8').read()
        o = t
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(3):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'(<dimen name="[^"]+">)[0-9.]+%(</dimen>)', r'\g<1>0dp\2', t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
