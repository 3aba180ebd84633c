"""Gives each AAR's R class the fields that its R.txt names and aapt2 left out, where prepare_res.py
dropped a resource that Debian's aapt2 can't read: a styleable index for android:X takes the index
of the styleable's own X, other missing ids take fresh ids that no resource has."""
import os, re, sys

gen, res = sys.argv[1], sys.argv[2]
fresh = 0x7f7f0000
CLASS = re.compile(r'^( *)public static final class (\w+) \{\n(.*?)^\1\}', re.S | re.M)
for txt in sorted(f for f in os.listdir(res) if f.endswith('.R.txt')):
    manifest = os.path.join(res, txt[:-len('.R.txt')] + '.manifest.xml')
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    path = os.path.join(gen, *package.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    java = open(path).read()
    classes = {m.group(2): m for m in CLASS.finditer(java)}
    have = {t: dict(re.findall(r'public static final int(?:\[\])? (\w+)\s*=\s*([^;]+);', m.group(3))) for t, m in classes.items()}
    added = {}
    for line in open(os.path.join(res, txt)):
        parts = line.split()
        if len(parts) < 4:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        known = have.setdefault(rtype, {})
        if name in known:
            continue
        if kind == 'int[]':
            known[name] = '{ }'
        elif rtype == 'styleable':
            known[name] = known.get(name.replace('_android_', '_'), '0').strip()
        else:
            fresh += 1
            known[name] = hex(fresh)
        added.setdefault(rtype, []).append('    public static final %s %s=%s;\n' % (kind, name, known[name]))
    for rtype, lines in added.items():
        if rtype in classes:
            at = classes[rtype].end(3)
            java = java[:at] + ''.join(lines) + java[at:]
            classes = {m.group(2): m for m in CLASS.finditer(java)}
        else:
            java = java.rstrip()[:-1] + '  public static final class %s {\n%s  }\n}\n' % (rtype, ''.join(lines))
    open(path, 'w').write(java)
