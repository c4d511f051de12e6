#!/usr/bin/env python3
"""Census of the whole tree: compiles every source file (scripts/census.sh) and groups the compiler's
errors by part (the table of shared/GUIDE.md) and by missing name, with totals per part.

Usage: python3 scripts/census.py LOG [OUT_DIR]   (census.sh calls it)
Writes OUT_DIR/summary.txt, OUT_DIR/part-N.txt (each file's errors) and OUT_DIR/missing.txt.
"""
import collections
import os
import re
import sys

PARTS = [
    ("1 atoms", ["com/zomato/ui/atomiclib", "com/zomato/ui/init", "com/zomato/ui/snippet", "com/zomato/sushilib",
                 "com/zomato/sushi", "com/zomato/commons", "com/zomato/lifecycle", "com/zomato/zimageloader",
                 "com/zomato/performance"]),
    ("2 snippets", ["com/zomato/ui/lib/organisms/snippets"]),
    ("3 uilib", ["com/zomato/ui/lib"]),
    ("4 commons", ["com/zomato/android"]),
    ("5 chat", ["com/zomato/chatsdk", "com/zomato/mqtt"]),
    ("6 payments", ["payments/zomato/paymentkit", "com/zomato/walletkit", "com/amazon"]),
    ("7 baselibs", ["com/calvizo/base", "com/calvizo/network", "com/calvizo/preferences", "com/calvizo/analytics",
                    "com/calvizo/monitoring", "com/calvizo/droidflux", "com/calvizo/droiddex",
                    "com/calvizo/performance", "com/calvizo/devicedetails", "com/calvizo/deviceadministrator",
                    "com/calvizo/appupdate", "com/library/zomato", "com/daldelia/blinkitanalytics",
                    "com/daldelia/analyticsnotifier"]),
    ("8 commonskit", ["com/calvizo/calvizoCommonsKit"]),
    ("9 widgets", ["com/calvizo/commonWidgetizedUiKit", "com/daldelia/quickdelivery"]),
    ("10 app", ["com/calvizo/consumerappsdk", "com/calvizo/bistro", "com/application/zomato", "com/ralvovio"]),
    ("11 library pieces", ["androidx", "kotlin", "org", "DrabeLio", "com/google", "com/squareup"]),
]
PREFIXES = sorted(((p, name) for name, ps in PARTS for p in ps), key=lambda x: -len(x[0]))
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? (.*)$")
MISSING = re.compile(r"Unresolved reference '([^']+)'|cannot find symbol.*symbol:\s+\w+ (\S+)")


def part_of(rel):
    for prefix, name in PREFIXES:
        if rel.startswith(prefix + "/"):
            return name
    return "other"


def main():
    log, out = sys.argv[1], sys.argv[2] if len(sys.argv) > 2 else "target/census"
    os.makedirs(out, exist_ok=True)
    per_file = collections.defaultdict(list)
    missing = collections.Counter()
    missing_by_part = collections.defaultdict(collections.Counter)
    seen = set()
    for line in open(log, errors="replace"):
        m = ERROR.match(line.rstrip("\n"))
        if not m:
            continue
        path, row, col, msg = m.groups()
        rel = re.sub(r"^.*?/(census-src|build-src|stubs)/", "", path)
        key = (rel, row, col, msg)
        if key in seen:
            continue
        seen.add(key)
        per_file[rel].append(f"{row}:{col} {msg}")
        name = MISSING.search(msg)
        if name:
            missing[name.group(1) or name.group(2)] += 1
            missing_by_part[part_of(rel)][name.group(1) or name.group(2)] += 1
    totals = collections.Counter()
    files_with_errors = collections.Counter()
    by_part = collections.defaultdict(list)
    for rel, errs in sorted(per_file.items()):
        part = part_of(rel)
        totals[part] += len(errs)
        files_with_errors[part] += 1
        by_part[part].append((rel, errs))
    all_files = collections.Counter()
    for root, _, names in os.walk("src/main/java"):
        for n in names:
            if n.endswith((".kt", ".java")):
                all_files[part_of(os.path.relpath(os.path.join(root, n), "src/main/java"))] += 1
    with open(os.path.join(out, "summary.txt"), "w") as f:
        f.write(f"{'part':<20}{'files':>8}{'with errors':>13}{'errors':>10}  most missing names\n")
        for name, _ in PARTS + [("other", [])]:
            top = ", ".join(f"{n} {c}" for n, c in missing_by_part[name].most_common(6))
            f.write(f"{name:<20}{all_files[name]:>8}{files_with_errors[name]:>13}{totals[name]:>10}  {top}\n")
        f.write(f"{'total':<20}{sum(all_files.values()):>8}{sum(files_with_errors.values()):>13}"
                f"{sum(totals.values()):>10}\n")
    for name, files in by_part.items():
        with open(os.path.join(out, "part-" + name.split()[0] + ".txt"), "w") as f:
            for rel, errs in files:
                f.write(f"== {rel} ({len(errs)})\n")
                f.writelines(f"  {e}\n" for e in errs)
    with open(os.path.join(out, "missing.txt"), "w") as f:
        f.writelines(f"{c}\t{n}\n" for n, c in missing.most_common())
    print(open(os.path.join(out, "summary.txt")).read(), end="")


if __name__ == "__main__":
    main()
