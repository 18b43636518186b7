package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

/** Stand-in for the material file picker's filter (not served): leaves hidden files out. */
public class HiddenFilter implements FileFilter, Serializable {
    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }
}
