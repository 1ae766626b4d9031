#!/usr/bin/env python3
"""Finds the files of src/main/java that compile together (with stubs/ and R) and writes them to
build/compile.list and build/stubs.list, the files that the default build compiles:
python3 build/grow-list.py
With --report (what `mvn -Pall compile` runs) it compiles every file once instead and prints the
errors per part (../shared/gaps/*.files), writing them all to FOLDER/errors.txt.
With --check PART (a name from ../shared/gaps, e.g. P3_room) it compiles every file once and
prints that part's errors (all errors in FOLDER/errors.txt). Several can run side by side."""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app = os.path.join(root, "build", "app")
src = os.path.join(root, "src", "main", "java")
cp_file = os.path.join(app, "target", "classpath.txt")
check = sys.argv[sys.argv.index("--check") + 1] if "--check" in sys.argv else None
if not (check and os.path.exists(cp_file)):
  subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file],
               cwd=app, check=True)
cp = open(cp_file).read().strip()
excluded = {l.strip() for l in open(os.path.join(root, "build", "excluded.list")) if l.strip()}
files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src)
               for f in fs if f.endswith(".java"))
cand = [f for f in files if f not in excluded]
stubs = os.path.join(root, "stubs")
stub_files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(stubs)
                    for f in fs if f.endswith(".java"))
cand += stub_files
gen = tempfile.mkdtemp(prefix="check-%s-" % (check or "all"))
subprocess.run(["bash", os.path.join(root, "build", "aapt.sh"), root, gen], check=True)
extra = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(gen, "generated-sources", "r"))
         for f in fs if f.endswith(".java")]
err_re = re.compile(r"^(/[^:]+\.java):\d+: error:", re.M)
out = tempfile.mkdtemp()
report = "--report" in sys.argv or check
empty = tempfile.mkdtemp()
while True:
    args = ["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-Xmaxerrs", "1000000",
            "-d", out, "-cp", cp, "-sourcepath", empty] + [os.path.join(src, f) for f in cand] + extra
    with open(os.path.join(out, "args"), "w") as fh:
        fh.write("\n".join('"%s"' % a for a in args[1:]))
    r = subprocess.run(["javac", "@" + os.path.join(out, "args")], capture_output=True, text=True)
    bad = {os.path.relpath(m, src) for m in err_re.findall(r.stderr)}
    if report:
        open(os.path.join(gen, "errors.txt"), "w").write(r.stderr)
        counts = {}
        for m in err_re.findall(r.stderr):
            rel = os.path.relpath(m, src)
            counts[rel] = counts.get(rel, 0) + 1
        gaps = os.path.join(root, "..", "shared", "gaps")
        parts = {}
        for name in sorted(os.listdir(gaps)) if os.path.isdir(gaps) else []:
            if name.endswith(".files"):
                for l in open(os.path.join(gaps, name)):
                    parts[l.strip().replace("src/main/java/", "")] = name[:-6]
        per = {}
        for f in cand:
            p = parts.get(f, "other")
            n, e, b = per.get(p, (0, 0, 0))
            per[p] = (n + 1, e + counts.get(f, 0), b + (f in counts))
        if check:
            mine = {f for f, p in parts.items() if p == check}
            blocks = [b for b in re.split(r"(?m)^(?=/)", r.stderr) if b.startswith("/")]
            rel = lambda b: os.path.relpath(b.split(":")[0], src)
            sys.stdout.write("".join(b for b in blocks if rel(b) in mine or rel(b).startswith("..")))
        for p, (n, e, b) in sorted(per.items()):
            print("%-10s %5d files, %5d with errors, %6d errors" % (p, n, b, e))
        print("all: %d files, %d with errors; all errors in %s" % (len(cand), len(bad), os.path.join(gen, "errors.txt")))
        sys.exit(0)
    stray = [b for b in bad if b.startswith("..") and b not in cand]
    if stray:
        sys.stderr.write(r.stderr[-5000:])
        sys.exit("errors outside src/main/java: " + ", ".join(stray[:5]))
    if r.returncode == 0 and not bad:
        break
    if not bad:
        sys.stderr.write(r.stderr[-5000:])
        sys.exit("javac failed without a file to drop")
    cand = [f for f in cand if f not in bad]
    print("dropped %d, %d left" % (len(bad), len(cand)), flush=True)
mains = [f for f in cand if not f.startswith("..")]
with open(os.path.join(root, "build", "compile.list"), "w") as fh:
    fh.write("".join(f + "\n" for f in mains) if mains else "-none-\n")
with open(os.path.join(root, "build", "stubs.list"), "w") as fh:
    fh.write("".join(os.path.relpath(os.path.join(src, f), stubs) + "\n"
                     for f in cand if f.startswith("..")) or "-none-\n")
print("%d of %d files compile, %d of %d stubs" % (len(mains), len(files), len(cand) - len(mains),
                                                   len(stub_files)))
