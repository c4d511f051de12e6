#!/usr/bin/env python3
"""Writes the exclude list into pom.xml from target/fixpoint/removed.txt (scripts/fixpoint.py), folding whole folders into dir/**."""
import os, re, sys, collections
ROOT=os.environ.get('FIX_ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC=ROOT+'/src/main/java'; POM=os.environ.get('FIX_POM',ROOT+'/pom.xml')
removed=set(l.strip() for l in open(os.environ.get('FIX_REMOVED',ROOT+'/target/fixpoint/removed.txt')) if l.strip())
allf=[]
for r,_,ns in os.walk(SRC):
    for n in ns:
        if n.endswith(('.kt','.java')): allf.append(os.path.relpath(os.path.join(r,n),SRC))
def always(rel):   # left out by the fixed patterns (R copies, pieces)
    n=os.path.basename(rel)
    return bool(re.match(r'R(\$\w+)?\.java$',n) or re.search(r'\.\d{1,2}\.(kt|java)$',n))
out=set(f for f in allf if f in removed or always(f))
# fold folders whose every file is out
dirs=collections.defaultdict(lambda:[0,0])
for f in allf:
    d=os.path.dirname(f)
    while d:
        dirs[d][0]+=1; dirs[d][1]+= f in out
        d=os.path.dirname(d)
full=sorted(d for d,(a,b) in dirs.items() if a==b)
top=[]
for d in full:
    if not any(d.startswith(t+'/') for t in top): top.append(d)
pats=[t+'/**' for t in top]
for f in sorted(out):
    if always(f): continue
    if any(f.startswith(t+'/') for t in top): continue
    pats.append(f)
lines=''.join(f'                    <exclude>{p}</exclude>\n' for p in pats)
pom=open(POM).read()
pom=re.sub(r'(<!-- pieces \(A\.2\.kt \.\.\.\) wait to be merged into A -->\n(?:\s*<exclude>[^<]*</exclude>\n){3})(.*?)(\s*<!-- exclude:end -->)',
           lambda m: m.group(1)+'                    <!-- files that do not compile yet: README, "Left out" -->\n'+lines.rstrip('\n')+m.group(3), pom, flags=re.S)
open(POM,'w').write(pom)
print(len(pats),'patterns for',len(out),'files')
