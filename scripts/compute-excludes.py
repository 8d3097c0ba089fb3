#!/usr/bin/env python3
"""Developer tool (not run by the build or CI): compute the not-yet-compiling lists.

Usage: excludes.py REPO [--build DIR] [--start all|current] [--write]
 - needs `mvn generate-sources -DbuildDir=DIR` to have run (R.java + AAR classes in DIR/classes)
 - compiles (kotlinc then javac, directly) every first-commit source except R$*, A.2/A.3 pieces
   and what fails; iterates until both compilers pass; writes REPO/build-excludes/<area>.txt
"""
import os, re, subprocess, sys, glob, shutil, argparse, time

ap = argparse.ArgumentParser()
ap.add_argument('repo')
ap.add_argument('--build', default=None)
ap.add_argument('--start', default='all')
ap.add_argument('--write', action='store_true')
a = ap.parse_args()
REPO = os.path.abspath(a.repo)
BUILD = os.path.abspath(a.build or os.path.join(REPO, 'target'))
SRC = os.path.join(REPO, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.1.21'

def sh(cmd, **kw):
    kw.setdefault('cwd', REPO)
    return subprocess.run(cmd, capture_output=True, text=True, **kw)

# classpath of the project (deps) + AAR classes
cpfile = os.path.join(BUILD, 'cp.txt')
if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(os.path.join(REPO, 'pom.xml')):
    r = sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile, '-DbuildDir=' + BUILD], cwd=REPO)
    if r.returncode: print(r.stdout[-3000:]); sys.exit(1)
CP = open(cpfile).read().strip() + ':' + os.path.join(BUILD, 'classes')
android_all = [p for p in CP.split(':') if 'android-all' in p]
kjars = [f'{M2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/{KV}/kotlin-compiler-embeddable-{KV}.jar',
         f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar',
         f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/{KV}/kotlin-script-runtime-{KV}.jar',
         f'{M2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/{KV}/kotlin-daemon-embeddable-{KV}.jar']
kjars += glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar')
kjars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[:1]
kjars += glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar')
kjars += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar')

AREAS = os.environ.get('AREAS_TSV', os.path.join(os.path.dirname(REPO), 'shared/areas.tsv'))
first = [l.split('\t')[1] for l in open(AREAS)
         if not l.startswith('#') and '\t' in l]
area_of = {p.strip(): l for l, p in (x.split('\t') for x in open(AREAS) if not x.startswith('#'))}

def rel(p):
    return os.path.relpath(p, SRC)

allsrc = []
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            allsrc.append(os.path.join(root, f))
KEEP = os.path.join(REPO, 'build-excludes/keep-out.txt')
keep = [l.strip() for l in open(KEEP) if l.strip() and not l.startswith('#')] if os.path.exists(KEEP) else []
def kept_out(p):
    r = rel(p)
    return any(r == k or (k.endswith('/') and r.startswith(k)) or (k.endswith('/**') and r.startswith(k[:-2])) for k in keep)
def always_out(p):
    if kept_out(p): return True
    b = os.path.basename(p)
    return b.startswith('R$') or b == 'R.java' or re.search(r'\.\d\.(java|kt)$', b)
included = set(p for p in allsrc if not always_out(p))
if a.start == 'current':
    cur = set()
    for f in glob.glob(os.path.join(REPO, 'build-excludes/*.txt')):
        cur |= set(l.strip() for l in open(f) if l.strip() and not l.startswith('#'))
    included = set(p for p in included if rel(p) not in cur)
stubs = []
for root, _, fs in os.walk(os.path.join(REPO, 'stubs/java')):
    stubs += [os.path.join(root, f) for f in fs if f.endswith(('.java', '.kt'))]
rgen = []
for root, _, fs in os.walk(os.path.join(BUILD, 'generated-sources/r')):
    rgen += [os.path.join(root, f) for f in fs if f.endswith('.java')]

ERR_KT = re.compile(r'^(?:e: )?(?:file://)?([^: ][^:]*\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$')
ERR_J = re.compile(r'^([^: ][^:]*\.java):(\d+): error: (.*)$')
out = os.path.join(BUILD, 'excl-out')

def kotlinc(files):
    kt = [f for f in files if f.endswith('.kt')] + [f for f in stubs if f.endswith('.kt')]
    if not kt: return set(), ''
    d = os.path.join(out, 'kt'); shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
    javaroots = [f for f in files if f.endswith('.java')] + [f for f in stubs if f.endswith('.java')] + rgen
    argf = os.path.join(out, 'kargs')
    with open(argf, 'w') as fh:
        fh.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xskip-prerelease-check', '-Xnullability-annotations=@android.annotation:warn',
                            '-Xplugin=' + f'{M2}/org/jetbrains/kotlin/kotlin-parcelize-compiler/{KV}/kotlin-parcelize-compiler-{KV}.jar',
                            '-classpath', CP, '-d', d] + ['"%s"' % x for x in kt + javaroots]))
    r = sh(['java', '-Xmx12g', '-Xss8m', '-cp', ':'.join(kjars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf])
    bad = set(); msgs = []
    for line in (r.stdout + r.stderr).splitlines():
        m = ERR_KT.match(line.strip())
        if m and ('error' in line or line.startswith('e:')):
            bad.add(os.path.normpath(os.path.join(REPO, m.group(1)))); msgs.append(line)
    if r.returncode and not bad:
        print((r.stdout + r.stderr)[-4000:]); sys.exit(2)
    return bad, '\n'.join(msgs)

def javac(files):
    js = [f for f in files if f.endswith('.java')] + [f for f in stubs if f.endswith('.java')] + rgen
    d = os.path.join(out, 'java'); shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
    argf = os.path.join(out, 'jargs')
    with open(argf, 'w') as fh:
        fh.write('\n'.join('"%s"' % x for x in js))
    r = sh(['javac', '-J-Xmx12g', '-J-Xss8m', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '--release', '17',
            '-cp', CP + ':' + os.path.join(out, 'kt'), '-d', d, '@' + argf])
    bad = set(); msgs = []
    for line in (r.stdout + r.stderr).splitlines():
        m = ERR_J.match(line)
        if m: bad.add(os.path.normpath(os.path.join(REPO, m.group(1)))); msgs.append(line)
    if r.returncode and not bad:
        print((r.stdout + r.stderr)[-4000:]); sys.exit(3)
    return bad, '\n'.join(msgs)

os.makedirs(out, exist_ok=True)
log = open(os.path.join(out, 'errors.log'), 'w')
rnd = 0
while True:
    rnd += 1
    t = time.time(); bad, msgs = kotlinc(sorted(included)); log.write(msgs + '\n'); log.flush()
    sb = [b for b in bad if b.startswith(os.path.join(REPO, 'stubs'))]
    if sb: print('errors in stubs:', sb); print(msgs[:5000]); sys.exit(4)
    bad &= included
    print(f'round {rnd} kotlinc: {len(bad)} failing, {time.time()-t:.0f}s', flush=True)
    if bad: included -= bad; continue
    t = time.time(); bad, msgs = javac(sorted(included)); log.write(msgs + '\n'); log.flush()
    sb = [b for b in bad if not b.startswith(SRC)]
    if sb: print('errors outside src:', sb[:20]); print(msgs[:5000]); sys.exit(5)
    print(f'round {rnd} javac: {len(bad)} failing, {time.time()-t:.0f}s', flush=True)
    if not bad: break
    included -= bad

firstset = set(p.strip() for p in first)
is_r = lambda p: os.path.basename(p).startswith('R$') or os.path.basename(p) == 'R.java'
excl = sorted(rel(p) for p in allsrc if p not in included and not is_r(p) and not kept_out(p))
n_first = len([p for p in firstset if not os.path.basename(p).startswith('R$')])
n_comp = len([p for p in included if 'src/main/java/' + rel(p) in firstset])
print(f'compiled first-commit sources: {n_comp}; left out: {len(excl)}')
if a.write:
    d = os.path.join(REPO, 'build-excludes')
    for f in glob.glob(os.path.join(d, '*.txt')):
        if os.path.basename(f) != 'keep-out.txt': os.remove(f)
    per = {}
    for e in excl:
        per.setdefault(area_of.get('src/main/java/' + e, 'core'), []).append(e)
    for k, v in per.items():
        open(os.path.join(d, k + '.txt'), 'w').write('\n'.join(v) + '\n')
