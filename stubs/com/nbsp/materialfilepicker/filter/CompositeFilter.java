package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the material file picker's filter (not served): accepts what every filter accepts. */
public class CompositeFilter implements FileFilter, Serializable {
    private final ArrayList<FileFilter> filters;

    public CompositeFilter(ArrayList<FileFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (FileFilter filter : filters) {
            if (!filter.accept(file)) {
                return false;
            }
        }
        return true;
    }
}
