#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles (Kotlin then Java), by removing files with
errors and, between compiles, files that import or name what a removed file declares."""
import os, re, subprocess, sys, shutil, collections, time
ROOT = os.environ.get('FIX_ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
OUT = os.path.join(ROOT, 'target/fixpoint')
SRC = os.path.join(ROOT, 'src/main/java')
ITER = os.path.join(ROOT, 'target/iter-src')
os.chdir(ROOT)
os.makedirs(OUT, exist_ok=True)

def all_files():
    out = []
    for r, _, ns in os.walk(SRC):
        for n in ns:
            rel = os.path.relpath(os.path.join(r, n), SRC)
            if not n.endswith(('.kt', '.java')): continue
            if re.search(r'/R(\$\w+)?\.java$', '/' + rel): continue
            if re.search(r'\.\d+\.(kt|java)$', n): continue
            out.append(rel)
    return out

DECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|inner|annotation|value|final|static|expect|actual|fun|const|inline|suspend|operator|infix|lateinit|override)\s+)*(class|interface|object|typealias|fun|val|var|@interface)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?([A-Za-z_]\w*)', re.M)
def info(rel):
    text = open(os.path.join(SRC, rel), errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    # Inline comments such as /* synthetic */ may stand between a declaration's modifiers.
    names = set(n for _, n in DECL.findall(re.sub(r'/\*[^\n]*?\*/', ' ', text)))
    imports = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', text, re.M))
    words = set(re.findall(r'\b[A-Za-z_]\w*\b', text))
    return pkg, names, imports, words

def propagate(keep, removed, infos):
    # Names declared by removed files, less those that a kept file of the same package also declares.
    changed = True
    while changed:
        changed = False
        kept_decl = collections.defaultdict(set)
        for f in keep:
            pkg, names, _, _ = infos[f]
            for n in names: kept_decl[pkg].add(n)
        gone = collections.defaultdict(set)
        for f in removed:
            pkg, names, _, _ = infos[f]
            for n in names:
                if n not in kept_decl[pkg]: gone[pkg].add(n)
        gone_fq = set(p + '.' + n for p, ns in gone.items() for n in ns)
        # Same-package uses are matched by word for class-like (capitalised) names only; a lowercase
        # top-level name is too often a local name too, and the next compile finds its real users.
        gone_cap = {p: set(n for n in ns if n[:1].isupper()) for p, ns in gone.items()}
        drop = []
        for f in keep:
            pkg, names, imports, words = infos[f]
            if imports & gone_fq or (gone.get(pkg) and words & gone_cap.get(pkg, set())):
                drop.append(f)
        if drop:
            changed = True
            for f in drop: keep.discard(f); removed.add(f)
    return keep, removed

def compile_set(keep):
    shutil.rmtree(ITER, ignore_errors=True)
    for f in keep:
        d = os.path.join(ITER, os.path.dirname(f)); os.makedirs(d, exist_ok=True)
        shutil.copy2(os.path.join(SRC, f), os.path.join(ITER, f))
    shutil.rmtree(os.path.join(ROOT, 'target/kotlin-ic'), ignore_errors=True)
    log = subprocess.run(['mvn', '-B', '-o', '-Dbuild.src=' + ITER, '-Dmaven.resources.skip=true'] + os.environ.get('FIX_MVN_ARGS', '').split() + ['compile'],
                         capture_output=True, text=True).stdout
    open(os.path.join(OUT, 'last.log'), 'w').write(log)
    bad = set()
    for m in re.finditer(r'^\[ERROR\] (?:file://)?(\S+?\.(?:kt|java)):\[?\d+[:,]\d+\]? ', log, re.M):
        p = m.group(1)
        if '/iter-src/' in p: bad.add(p.split('/iter-src/', 1)[1])
    for m in re.finditer(r'While analysing (\S+?\.kt):', log):
        bad.add(m.group(1).split('/iter-src/', 1)[1])
    ok = 'BUILD SUCCESS' in log
    return ok, bad, log

def main():
    files = all_files()
    infos = {f: info(f) for f in files}
    keep = set(files)
    removed = set()
    if len(sys.argv) > 1 and os.path.exists(sys.argv[1]):   # start from a previous removal list
        for l in open(sys.argv[1]):
            l = l.strip()
            if l in keep: keep.discard(l); removed.add(l)
        keep, removed = propagate(keep, removed, infos)
    n = 0
    while True:
        n += 1
        t = time.time()
        ok, bad, log = compile_set(keep)
        print(f'round {n}: kept {len(keep)} ok={ok} bad={len(bad)} {time.time()-t:.0f}s', flush=True)
        open(os.path.join(OUT, f'round-{n}.log'), 'w').write(log)
        if ok: break
        if not bad:
            print(log[-3000:]); sys.exit(1)
        for f in bad:
            keep.discard(f); removed.add(f)
        keep, removed = propagate(keep, removed, infos)
        open(os.path.join(OUT, 'removed.txt'), 'w').write('\n'.join(sorted(removed)) + '\n')
    open(os.path.join(OUT, 'removed.txt'), 'w').write('\n'.join(sorted(removed)) + '\n')
    open(os.path.join(OUT, 'kept.txt'), 'w').write('\n'.join(sorted(keep)) + '\n')
    print('done', len(keep), len(removed))

main()
