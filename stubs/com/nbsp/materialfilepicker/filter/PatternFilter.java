package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Stand-in for the material file picker's filter (not served): keeps names the pattern matches;
 * folders pass unless filterDirectories is set, so they can still be browsed.
 */
public class PatternFilter implements FileFilter, Serializable {
    private final Pattern pattern;
    private final boolean filterDirectories;

    public PatternFilter(Pattern pattern, boolean filterDirectories) {
        this.pattern = pattern;
        this.filterDirectories = filterDirectories;
    }

    @Override
    public boolean accept(File file) {
        return (file.isDirectory() && !filterDirectories) || pattern.matcher(file.getName()).matches();
    }
}
