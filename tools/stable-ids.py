#!/usr/bin/env python3
"""Writes aapt2 --stable-ids lines for every field of the committed R.java files (run once; commit the output).
usage: tools/stable-ids.py > src/main/stable-ids.txt
Style fields lose the dots of their names; the app's themes named with dots are listed in DOTTED."""
import re
R = ["aistudio/aiphotoenhance/aiheadshot/R.java", "com/britenia/showcase/R.java",
     "com/callerix/cropimage/R.java", "com/android/billingclient/R.java"]
DOTTED = {"Theme_Callerix": "Theme.Callerix", "Theme_Callerix_AppBarOverlay": "Theme.Callerix.AppBarOverlay",
          "Theme_Callerix_NoActionBar": "Theme.Callerix.NoActionBar", "Theme_Callerix_PopupOverlay": "Theme.Callerix.PopupOverlay",
          "AppTheme_AdAttribution": "AppTheme.AdAttribution", "AppTheme_FullScreenDialog": "AppTheme.FullScreenDialog",
          "AppTheme_Slide": "AppTheme.Slide"}
seen = {}
for path in R:
    cls = None
    for line in open("src/main/java/" + path):
        m = re.search(r"static final class (\w+)", line)
        if m:
            cls = m.group(1)
            continue
        m = re.search(r"static int (\w+) = (\d+|0x[0-9a-fA-F]+);", line)
        if m and cls != "styleable":
            name, v = m.group(1), int(m.group(2), 0)
            if cls == "style":
                name = DOTTED.get(name, name)
            seen.setdefault("%s/%s" % (cls, name), v)
for k, v in sorted(seen.items(), key=lambda kv: kv[1]):
    print("aistudio.aiphotoenhance.aiheadshot:%s = 0x%08x" % (k, v))
