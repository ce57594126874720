/*
 * Prints a distinct module label for each report path, one line each.
 * Usage: ModuleNamesExample <base> <report path>...
 */
package org.jenkinsci.plugins.pitmutation;

import java.util.HashSet;
import java.util.Set;

public final class ModuleNamesExample {

    public static void main(String[] args) {
        String base = args[0];
        Set<String> used = new HashSet<String>();
        for (int i = 0; i < args.length - 1; i++) {
            String name = ModuleNames.deriveModuleName(args[i + 1], base, i);
            System.out.println(ModuleNames.makeUnique(name, used, i));
        }
    }
}
