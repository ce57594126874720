/*
 * Turns a report file's path into a module label, then keeps labels distinct within a shared set.
 * deriveModuleName tries the first path segment below the base, then the directory before a target
 * or build folder, and finally the index; makeUnique adds numeric suffixes when a label is taken.
 */
package org.jenkinsci.plugins.pitmutation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Names and disambiguates modules for the per-module aggregate report. The
 * name is derived from the module's report path relative to the workspace
 * base, falling back to the directory above a build output folder (target/ or
 * build/), and finally to the module's index.
 */
final class ModuleNames {

    private static final String[] BUILD_OUTPUT_FOLDERS = { "target", "build" };

    private ModuleNames() {
    }

    static String deriveModuleName(String reportRemote, String base, int index) {
        List<String> segments = segments(reportRemote);
        List<String> baseSegments = segments(base);

        if (!baseSegments.isEmpty() && startsWith(segments, baseSegments)) {
            List<String> relative = segments.subList(baseSegments.size(), segments.size());
            // A directory plus a file name are needed, so a report lying directly in the base
            // falls through; e.g. base /ws with report /ws/core/target/index.html gives "core".
            if (relative.size() >= 2) {
                return relative.get(0);
            }
        }

        List<String> dirs = segments.size() > 1
                ? segments.subList(0, segments.size() - 1)
                : new ArrayList<String>();
        // Walks from the deepest directory and stops at i > 0 so a preceding segment exists;
        // /a/target/b/build/x.html yields "b".
        for (int i = dirs.size() - 1; i > 0; i--) {
            if (isBuildOutputFolder(dirs.get(i))) {
                return dirs.get(i - 1);
            }
        }
        return String.valueOf(index);
    }

    static String makeUnique(String name, Set<String> used, int index) {
        String candidate = name;
        int suffix = index;
        // Set.add returns false for a taken label; the suffix counts up from index, e.g. index 2
        // gives "core-2", then "core-3".
        while (!used.add(candidate)) {
            candidate = name + "-" + suffix++;
        }
        return candidate;
    }

    private static boolean isBuildOutputFolder(String segment) {
        for (String folder : BUILD_OUTPUT_FOLDERS) {
            if (folder.equals(segment)) {
                return true;
            }
        }
        return false;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        if (prefix.size() > path.size()) {
            return false;
        }
        for (int i = 0; i < prefix.size(); i++) {
            if (!prefix.get(i).equals(path.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static List<String> segments(String path) {
        List<String> result = new ArrayList<String>();
        if (path == null) {
            return result;
        }
        // Accepts forward and back slashes and drops empty parts, so doubled or leading separators
        // compare alike.
        for (String part : path.split("[/\\\\]")) {
            if (!part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }
}
