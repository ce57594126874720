/*
 * JUnit tests fix how ModuleNames labels a report path: the first segment below the base
 * directory, else the directory before the deepest build folder, else the index as text, with
 * makeUnique adding numeric suffixes against a shared set of taken labels.
 */
package org.jenkinsci.plugins.pitmutation;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ModuleNamesTest {

    @Test
    public void derivesFirstSegmentBelowBase() {
        assertEquals("core", ModuleNames.deriveModuleName("/ws/core/target/index.html", "/ws", 0));
    }

    @Test
    public void makesTakenLabelsUnique() {
        Set<String> used = new HashSet<String>();
        assertEquals("core", ModuleNames.makeUnique("core", used, 0));
        // The first call left "core" in the set, so this one gets a suffix starting at index 1.
        assertEquals("core-1", ModuleNames.makeUnique("core", used, 1));
    }

    @Test
    public void fallsBackToDirectoryBeforeDeepestBuildFolder() {
        // Both target and build are build folders; the later one wins, giving b rather than a.
        assertEquals("b", ModuleNames.deriveModuleName("/a/target/b/build/x.html", null, 0));
        // The path lies outside the base, so the build-folder fallback applies.
        assertEquals("api", ModuleNames.deriveModuleName("/other/api/build/index.html", "/ws", 0));
        // A build folder with no directory before it gives no name.
        assertEquals("4", ModuleNames.deriveModuleName("target/index.html", null, 4));
    }

    @Test
    public void fallsBackToIndex() {
        assertEquals("3", ModuleNames.deriveModuleName("/ws/index.html", "/ws", 3));
        // An empty base yields the index, not core.
        assertEquals("5", ModuleNames.deriveModuleName("/ws/core/index.html", "", 5));
        assertEquals("6", ModuleNames.deriveModuleName(null, "/ws", 6));
    }

    @Test
    public void acceptsBackSlashes() {
        assertEquals("core", ModuleNames.deriveModuleName("C:\\ws\\core\\target\\index.html", "C:/ws", 0));
    }

    @Test
    public void countsSuffixesUpFromIndex() {
        Set<String> used = new HashSet<String>();
        used.add("core");
        used.add("core-2");
        // Counting starts at index 2, skips the taken core-2 and lands on core-3.
        assertEquals("core-3", ModuleNames.makeUnique("core", used, 2));
    }
}
