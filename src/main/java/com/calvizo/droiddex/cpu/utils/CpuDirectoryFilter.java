/*
 * Accepts only files whose whole name is cpu followed by one or more digits, such as cpu0 or
 * cpu12; cpu and cpufreq are rejected.
 */
package com.calvizo.droiddex.cpu.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        int i2 = CpuInfoModel.DEFAULT_VALUE;
        String name = file.getName();
        return Pattern.matches("cpu[0-9]+", name);
    }
}
