"""Gives each AAR's R class the fields that its R.txt names and aapt2 left out, where prepare_res.py
dropped a resource that Debian's aapt2 can't read: a styleable index for android:X takes the index
of the styleable's own X, other missing ids take fresh ids that no resource has."""
import os, re, sys

gen, res = sys.argv[1], sys.argv[2]
fresh = 0x7f7f0000
for txt in sorted(f for f in os.listdir(res) if f.endswith('.R.txt')):
    manifest = os.path.join(res, txt[:-len('.R.txt')] + '.manifest.xml')
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    path = os.path.join(gen, *package.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    java = open(path).read()
    classes = {m.group(1): m for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', java, re.S)}
    have = {t: dict(re.findall(r'(\w+)\s*=\s*([^;{]+);', m.group(2))) for t, m in classes.items()}
    added = {}
    for line in open(os.path.join(res, txt)):
        parts = line.split()
        if len(parts) < 4:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        known = have.setdefault(rtype, {})
        if name in known or re.search(r'\b%s\s*=' % name, classes[rtype].group(2) if rtype in classes else ''):
            continue
        if kind == 'int[]':
            decl = 'int[] %s = { }' % name
        elif rtype == 'styleable':
            decl = 'int %s = %s' % (name, known.get(name.replace('_android_', '_'), '0').strip())
        else:
            fresh += 1
            decl = 'int %s = %s' % (name, hex(fresh))
        known[name] = decl
        added.setdefault(rtype, []).append('        public static final %s;\n' % decl)
    for rtype, lines in added.items():
        if rtype in classes:
            at = classes[rtype].end() - len('\n    }')
            java = java[:at] + '\n' + ''.join(lines) + java[at:]
            classes = {m.group(1): m for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', java, re.S)}
        else:
            java = java.rstrip()[:-1] + '    public static final class %s {\n%s    }\n}\n' % (rtype, ''.join(lines))
    open(path, 'w').write(java)
