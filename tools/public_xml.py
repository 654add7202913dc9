#!/usr/bin/env python3
"""Pins every resource that res/ defines to the number R.java gives it.

Writes BUILD_DIR/generated-res/values/public.xml (and ids.xml, declaring every id of R), which aapt
reads beside src/main/res, so that R.java stays the one table of numbers.
"""
import os, re, glob, sys
from xml.etree import ElementTree

R_JAVA = 'src/main/java/com/torletor/tyg/R.java'
RES = 'src/main/res'
VALUE_TYPES = {'string', 'color', 'dimen', 'style', 'array', 'string-array', 'integer-array', 'attr',
               'bool', 'integer', 'drawable', 'plurals'}


def read_r():
    table, kind = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            table[kind] = {}
        m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
        if m and kind:
            table[kind][m.group(1)] = int(m.group(2))
    return table


def defined():
    found = {}
    for folder in glob.glob(os.path.join(RES, '*')):
        kind = os.path.basename(folder).split('-')[0]
        if kind == 'values':
            for path in glob.glob(os.path.join(folder, '*.xml')):
                for el in ElementTree.parse(path).getroot():
                    tag = el.get('type') if el.tag == 'item' else el.tag
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    if el.tag == 'declare-styleable':
                        for attr in el.findall('attr'):
                            if ':' not in attr.get('name'):
                                found.setdefault('attr', set()).add(attr.get('name'))
                    elif tag in VALUE_TYPES or el.tag == 'item':
                        found.setdefault(tag, set()).add(el.get('name'))
        else:
            for path in glob.glob(os.path.join(folder, '*')):
                found.setdefault(kind, set()).add(os.path.basename(path).split('.')[0])
    return found


def main():
    out = os.path.join(sys.argv[1] if len(sys.argv) > 1 else 'target', 'generated-res', 'values')
    table = read_r()
    os.makedirs(out, exist_ok=True)
    lines, ids = [], []
    for kind, names in sorted(defined().items()):
        for name in sorted(names):
            number = table.get(kind, {}).get(name.replace('.', '_'))
            if number is not None and kind != 'id':
                lines.append(f'  <public type="{kind}" name="{name}" id="0x{number:08x}"/>')
    for name, number in sorted(table.get('id', {}).items()):
        ids.append(f'  <item type="id" name="{name}"/>')
        lines.append(f'  <public type="id" name="{name}" id="0x{number:08x}"/>')
    with open(os.path.join(out, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    with open(os.path.join(out, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids) + '\n</resources>\n')


if __name__ == '__main__':
    main()
