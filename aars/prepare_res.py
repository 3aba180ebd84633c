"""Rewrites the AARs' res/ folders (in .aars/res) into forms that Debian's aapt2 reads:
<id name=".."/> becomes <item type="id" name=".."/>, <macro> values are put in place of
their @macro/ references, an attribute declared twice in one styleable keeps its first, a fraction in a <dimen> becomes an <item>, forward
@id/ references in layouts become @+id/, and what needs a framework newer than API 29 (folders
for v30 and up, android:lStar) is dropped. fix_r.py then gives the dropped names ids again."""
import os, re, shutil, sys

root = sys.argv[1]
for dirpath, dirs, _ in os.walk(root):
    for d in list(dirs):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(dirpath, d))
            dirs.remove(d)
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f)).read()):
                macros[m.group(1)] = m.group(2)


def unmacro(text):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def dedupe_styleables(text):
    def fix(m):
        seen = set()
        def keep(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(dirpath, f)
        text = open(p).read()
        new = unmacro(text)
        new = re.sub(r'\s(android:)?lStar="[^"]*"', '', new)
        if os.path.basename(dirpath).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if os.path.basename(dirpath).startswith('values'):
            new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
            new = dedupe_styleables(new)
        if new != text:
            open(p, 'w').write(new)
