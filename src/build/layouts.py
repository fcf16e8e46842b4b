#!/usr/bin/env python3
"""Copies the app's res/ to a build folder, rewriting each DataBinding layout (root <layout>) into the
form the DataBinding compiler hands to aapt, which aapt v1 can read. Other files are copied unchanged.
Usage: layouts.py <res dir> <output res dir>

- <layout> and <data> go; the namespace declarations of <layout> move to the root view, which gets
  android:tag="layout/<name>_0" (DataBinderMapperImpl checks it; the root is bindings[0]).
- Attributes holding a binding expression (@{...} or @={...}) are dropped. Each view other than the
  root and <include> that held one gets android:tag="binding_N", N counted from 1 in document order,
  as the compiler numbers them: mapBindings puts it in bindings[N]. Views bound only through their id
  (and includes) take the slots after those, through sViewsWithIds / sIncludes of the *BindingImpl.
"""
import os
import shutil
import sys
from xml.dom import minidom

ANDROID = 'http://schemas.android.com/apk/res/android'


def convert(path, name):
    doc = minidom.parse(path)
    layout = doc.documentElement
    if layout.tagName != 'layout':
        return
    root = next(n for n in layout.childNodes if n.nodeType == n.ELEMENT_NODE and n.tagName != 'data')
    for key, value in list(layout.attributes.items()):
        if key.startswith('xmlns') and not root.hasAttribute(key):
            root.setAttribute(key, value)
    layout.removeChild(root)
    doc.replaceChild(root, layout)
    count = 0
    for view in [root] + root.getElementsByTagName('*'):
        bound = [k for k, v in view.attributes.items() if v.strip().startswith(('@{', '@={'))]
        for key in bound:
            view.removeAttribute(key)
        if view is root:
            view.setAttributeNS(ANDROID, 'android:tag', 'layout/%s_0' % name)
        elif bound and view.tagName != 'include':
            count += 1
            view.setAttributeNS(ANDROID, 'android:tag', 'binding_%d' % count)
    with open(path, 'wb') as f:
        f.write(doc.toxml(encoding='utf-8'))


def main(src, out):
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    for folder in os.listdir(out):
        if folder.startswith('layout'):
            for file in sorted(os.listdir(os.path.join(out, folder))):
                if file.endswith('.xml'):
                    convert(os.path.join(out, folder, file), file[:-4])


if __name__ == '__main__':
    main(*sys.argv[1:3])
